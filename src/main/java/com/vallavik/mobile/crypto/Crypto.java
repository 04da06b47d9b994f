/*
 * Derives symmetric keys from a passphrase and salt, encrypts UTF-8 text into Base64 fields joined
 * by "]", and reverses the PBE form. Both derivation methods and both PBE cipher calls share the
 * static iterationCount and keyLength, so a token only decrypts under the values it was encrypted
 * with. decryptToken is the inverse of encryptPbe: it splits the salt back out of the token,
 * derives the key again from it and decrypts.
 */
package com.vallavik.mobile.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Crypto {

    private static final Logger logger = LoggerFactory.getLogger(Crypto.class);

    /**
     * Field separator inside tokens; "]" is not a Base64 character and NO_WRAP output has no line
     * breaks, so splitting on it recovers the fields exactly.
     */
    private static String separator = "]";

    /**
     * Used both for the key factory in deriveKeyPbe and for the cipher in encryptPbe and
     * decryptPbe, so keys and ciphers stay matched.
     */
    public static final String PBE_ALGORITHM = "PBEWITHSHA256AND256BITAES-CBC-BC";

    /**
     * Produces raw key bytes only; deriveKeyPbkdf2 wraps them as an AES key.
     */
    public static final String PBKDF2_ALGORITHM = "PBKDF2WithHmacSHA1";

    private static final String AES_TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static final int SALT_LENGTH = 8;

    /**
     * Requested key size in bits for both derivation methods, e.g. 256 bits gives a 32-byte AES
     * key from deriveKeyPbkdf2.
     */
    private static int keyLength = 256;

    /**
     * Used in key derivation and again in every PBEParameterSpec; changing it derives a different
     * key, so tokens made under the old value no longer decrypt.
     */
    private static int iterationCount = 1000;

    /**
     * One shared generator for all random bytes, including the AES IVs.
     */
    private static SecureRandom random = new SecureRandom();


    /**
     * Any GeneralSecurityException, such as the algorithm being unavailable, is rethrown
     * unchecked, so callers handle no checked exception; a null phrase throws
     * NullPointerException.
     */
    public static SecretKey deriveKeyPbe(byte[] salt, String phrase) {
        try {
            long start = System.currentTimeMillis();
            PBEKeySpec pbeKeySpec = new PBEKeySpec(phrase.toCharArray(), salt, iterationCount, keyLength);
            SecretKeyFactory factory = SecretKeyFactory.getInstance(PBE_ALGORITHM);
            SecretKey key = factory.generateSecret(pbeKeySpec);
            long stop = System.currentTimeMillis();
            logger.debug("PKCS#12 key derivation took {} [ms].", stop - start);
            return key;
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The derived bytes are repackaged as an "AES" key so they can be used directly with
     * AES_TRANSFORMATION in encryptAes.
     */
    public static SecretKey deriveKeyPbkdf2(byte[] salt, String phrase) {
        try {
            long start = System.currentTimeMillis();
            PBEKeySpec pbeKeySpec = new PBEKeySpec(phrase.toCharArray(), salt, iterationCount, keyLength);
            SecretKeyFactory factory = SecretKeyFactory.getInstance(PBKDF2_ALGORITHM);
            byte[] keyBytes = factory.generateSecret(pbeKeySpec).getEncoded();
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            long stop = System.currentTimeMillis();
            logger.debug("PBKDF2 key derivation took {} [ms].", stop - start);
            return key;
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * count must not be negative; 0 gives an empty array.
     */
    public static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        random.nextBytes(bytes);
        return bytes;
    }

    /**
     * No IV is passed: the cipher is set up from the salt and iteration count alone, so decryptPbe
     * needs only the same key and salt. The result is base64(salt) + "]" + base64(ciphertext), the
     * exact two-field form decryptToken splits.
     */
    public static String encryptPbe(String plaintext, SecretKey key, byte[] salt) {
        try {
            Cipher cipher = Cipher.getInstance(PBE_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key, new PBEParameterSpec(salt, iterationCount));
            logger.debug("Cipher IV: " + toHex(cipher.getIV()));
            byte[] ciphertext = cipher.doFinal(plaintext.getBytes("UTF-8"));
            return String.format("%s%s%s", encodeBase64(salt), separator,
                    encodeBase64(ciphertext));
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call draws a fresh random IV of one cipher block (16 bytes for AES) and puts it in the
     * output; with a salt the result is salt]iv]ciphertext, with a null salt iv]ciphertext. The
     * key must be an AES key, such as one from deriveKeyPbkdf2.
     */
    public static String encryptAes(String plaintext, SecretKey key,
                                    byte[] salt) {
        try {
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            byte[] iv = randomBytes(cipher.getBlockSize());
            logger.debug("IV: " + toHex(iv));
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));

            logger.debug("Cipher IV: "
                    + (cipher.getIV() == null ? null : toHex(cipher.getIV())));

            byte[] ciphertext = cipher.doFinal(plaintext.getBytes("UTF-8"));
            return salt != null ? String.format("%s%s%s%s%s", encodeBase64(salt),
                    separator, encodeBase64(iv), separator,
                    encodeBase64(ciphertext)) : String.format("%s%s%s",
                    encodeBase64(iv), separator, encodeBase64(ciphertext));
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Two uppercase hex digits per byte, with negative bytes shown unsigned: {0x0A, (byte) 0xFF}
     * gives "0AFF".
     */
    public static String toHex(byte[] ba) {
        StringBuffer sb = new StringBuffer();
        for (byte b : ba) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /**
     * NO_WRAP keeps the encoding on one line so it can sit between separators.
     */
    public static String encodeBase64(byte[] ba) {
        return Base64.encodeToString(ba, Base64.NO_WRAP);
    }

    public static byte[] decodeBase64(String s) {
        return Base64.decode(s, Base64.NO_WRAP);
    }

    /**
     * Must get the key and salt used for encryption and the same iteration count. Each listed
     * cryptographic or encoding failure is only logged and the method returns an empty string
     * instead of throwing.
     */
    public static String decryptPbe(byte[] ciphertext, SecretKey key,
                                    byte[] salt) {
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(PBE_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key, new PBEParameterSpec(salt, iterationCount));
            logger.debug("Cipher IV: {}", toHex(cipher.getIV()));
            byte[] plaintext = cipher.doFinal(ciphertext);
            return new String(plaintext, "UTF-8");
        } catch (NoSuchPaddingException e) {
            logger.error("NoSuchPadding {}", e.getMessage());
        } catch (UnsupportedEncodingException e) {
            logger.error("UnsupportedEncoding {}", e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            logger.error("InvalidAlgorithmParameter {}", e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            logger.error("NoSuchAlgorithm {}", e.getMessage());
        } catch (IllegalBlockSizeException e) {
            logger.error("IllegalBlockSize {}", e.getMessage());
        } catch (BadPaddingException e) {
            logger.error("BadPadding {}", e.getMessage());
        } catch (InvalidKeyException e) {
            logger.error("InvalidKey {}", e.getMessage());
        }
        return "";

    }

    /**
     * Expects exactly two "]"-separated fields, salt then ciphertext; any other count, such as the
     * three-field salt]iv]ciphertext form, throws IllegalArgumentException. The key is derived
     * again from the embedded salt and the secret, so a wrong secret surfaces as "" from
     * decryptPbe.
     */
    public static String decryptToken(String text, String secret) {
        String[] array = text.split(separator);
        if (array.length != 2)
            throw new IllegalArgumentException("Invalid encypted text format");
        byte[] salt = decodeBase64(array[0]);
        byte[] ciphertext = decodeBase64(array[1]);
        SecretKey key = deriveKeyPbe(salt, secret);
        return decryptPbe(ciphertext, key, salt);
    }
}
