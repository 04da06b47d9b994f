/*
 * Stands in for the native signing library libcrypt that com.vallavik.crypt.Crypto binds (the APK
 * ships it; it can't be had here). Under Robolectric this class shadows Crypto (see
 * src/test/resources/robolectric.properties); its static methods are plain Java too and call
 * nothing of Robolectric, so the payment server stand-in may call them directly:
 *
 *   String[] generateKeysInMemory(String id, long serial, int bits, String password)
 *                 -> { secret key text (sealed with password), public key text }
 *   int openSecretKeyInMemory(String secretKeyText, String password) -> key handle
 *   int openPublicKeyInMemory(String publicKeyText, int decodeFlag)  -> key handle (flag unused)
 *   byte[] signArray(int secretHandle, byte[] message)  -> message + signature block
 *   byte[] verifyArray(int publicHandle, byte[] signed) -> the message without the block
 *   void initialize(), String getLang()
 *   A wrong password, a garbled key, an unknown handle or a bad signature throw IPrivException.
 *
 * Key text: every line ends in "\r\n"; line numbers are zero-based as KeyFileManager reads them.
 *   line 0: "SECRET KEY" or "PUBLIC KEY"
 *   line 1: "<id> <serial>"            e.g. "bank 5", or a dealer's "<userId> <userKey>"
 *   line 2: "<code> <bits>"            code = "0J" + serial in at least 4 digits, e.g. "0J0005 1024"
 *   line 3 on: key material, URL-safe Base64 without padding, 64 characters a line:
 *     public: the X.509 encoded RSA public key;
 *     secret: salt (16 bytes) + IV (12) + AES-128-GCM of the PKCS#8 encoded RSA private key under
 *     a key derived from the password by PBKDF2WithHmacSHA256 (salt, 10000 rounds).
 * Signed message: the message bytes unchanged (its "NAME=value\r\n" lines stay readable), then
 *   "BEGIN SIGNATURE\r\n" + URL-safe Base64 (no padding) of SHA256withRSA over the message bytes
 *   + "\r\nEND SIGNATURE\r\n".
 */
package com.vallavik.crypt;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

// Lies in the instrumented package com.vallavik.crypt, but as the shadow it must stay as written.
@DoNotInstrument
@Implements(Crypto.class)
public class ShadowCrypto {

	private static final String SECRET = "SECRET KEY";
	private static final String PUBLIC = "PUBLIC KEY";
	private static final String BEGIN = "BEGIN SIGNATURE\r\n";
	private static final String END = "\r\nEND SIGNATURE\r\n";
	private static final String ALGORITHM = "SHA256withRSA";

	private static final Map<Integer, Key> openedKeys = new HashMap<Integer, Key>();
	private static int lastHandle = 0;

	/** Crypto's static block loads libcrypt; here there is nothing to load. */
	@Implementation
	protected static void __staticInitializer__() {
	}

	@Implementation
	public static void initialize() {
	}

	@Implementation
	public static String getLang() {
		return "en";
	}

	@Implementation
	public static String[] generateKeysInMemory(String id, long period, int size, String password) {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(size);
			KeyPair pair = generator.generateKeyPair();
			String header = id + " " + period + "\r\n" + String.format(Locale.ROOT, "0J%04d", period) + " " + size + "\r\n";
			byte[] salt = random(16);
			byte[] iv = random(12);
			byte[] sealed = cipher(Cipher.ENCRYPT_MODE, password, salt, iv).doFinal(pair.getPrivate().getEncoded());
			return new String[] {
					SECRET + "\r\n" + header + material(concat(salt, iv, sealed)),
					PUBLIC + "\r\n" + header + material(pair.getPublic().getEncoded()) };
		} catch (GeneralSecurityException e) {
			throw new IPrivException("cannot generate keys: " + e.getMessage());
		}
	}

	@Implementation
	public static int openSecretKeyInMemory(String buffer, String password) {
		byte[] bytes = readMaterial(buffer, SECRET);
		if (bytes.length <= 28) {
			throw new IPrivException("garbled secret key");
		}
		try {
			byte[] encoded = cipher(Cipher.DECRYPT_MODE, password, Arrays.copyOfRange(bytes, 0, 16),
					Arrays.copyOfRange(bytes, 16, 28)).doFinal(bytes, 28, bytes.length - 28);
			return register(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encoded)));
		} catch (GeneralSecurityException e) {
			throw new IPrivException("wrong password or garbled secret key");
		}
	}

	@Implementation
	public static int openPublicKeyInMemory(String buffer, int decodeFlag) {
		byte[] bytes = readMaterial(buffer, PUBLIC);
		try {
			return register(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytes)));
		} catch (GeneralSecurityException e) {
			throw new IPrivException("garbled public key");
		}
	}

	@Implementation
	public static byte[] signArray(int hKey, byte[] inBuffer) {
		Key key = find(hKey);
		if (!(key instanceof PrivateKey)) {
			throw new IPrivException("key " + hKey + " is not a secret key");
		}
		try {
			Signature signature = Signature.getInstance(ALGORITHM);
			signature.initSign((PrivateKey) key);
			signature.update(inBuffer);
			String block = BEGIN + Base64.getUrlEncoder().withoutPadding().encodeToString(signature.sign()) + END;
			return concat(inBuffer, block.getBytes(StandardCharsets.US_ASCII));
		} catch (GeneralSecurityException e) {
			throw new IPrivException("cannot sign: " + e.getMessage());
		}
	}

	@Implementation
	public static byte[] verifyArray(int hKey, byte[] signedBuffer) {
		Key key = find(hKey);
		if (!(key instanceof PublicKey)) {
			throw new IPrivException("key " + hKey + " is not a public key");
		}
		// ISO-8859-1 maps each byte to one char, so char positions are byte positions.
		String text = new String(signedBuffer, StandardCharsets.ISO_8859_1);
		int begin = text.lastIndexOf(BEGIN);
		if (begin < 0 || !text.endsWith(END)) {
			throw new IPrivException("message is not signed");
		}
		try {
			byte[] sign = Base64.getUrlDecoder().decode(text.substring(begin + BEGIN.length(), text.length() - END.length()));
			Signature signature = Signature.getInstance(ALGORITHM);
			signature.initVerify((PublicKey) key);
			signature.update(signedBuffer, 0, begin);
			if (signature.verify(sign)) {
				return Arrays.copyOf(signedBuffer, begin);
			}
		} catch (IllegalArgumentException | GeneralSecurityException e) {
			throw new IPrivException("garbled signature");
		}
		throw new IPrivException("bad signature");
	}

	private static synchronized int register(Key key) {
		openedKeys.put(++lastHandle, key);
		return lastHandle;
	}

	private static synchronized Key find(int hKey) {
		Key key = openedKeys.get(hKey);
		if (key == null) {
			throw new IPrivException("no opened key " + hKey);
		}
		return key;
	}

	/** Checks lines 0 to 2 of a key text and decodes the material lines after them. */
	private static byte[] readMaterial(String text, String kind) {
		String[] lines = text == null ? new String[0] : text.split("\r\n");
		if (lines.length < 4 || !lines[0].equals(kind) || lines[1].split(" ").length != 2
				|| lines[2].split(" ").length != 2) {
			throw new IPrivException("garbled " + kind.toLowerCase());
		}
		StringBuilder material = new StringBuilder();
		for (int i = 3; i < lines.length; i++) {
			material.append(lines[i]);
		}
		try {
			return Base64.getUrlDecoder().decode(material.toString());
		} catch (IllegalArgumentException e) {
			throw new IPrivException("garbled " + kind.toLowerCase());
		}
	}

	private static String material(byte[] bytes) {
		String base64 = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
		StringBuilder lines = new StringBuilder();
		for (int i = 0; i < base64.length(); i += 64) {
			lines.append(base64, i, Math.min(base64.length(), i + 64)).append("\r\n");
		}
		return lines.toString();
	}

	private static Cipher cipher(int mode, String password, byte[] salt, byte[] iv) throws GeneralSecurityException {
		PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 128);
		byte[] aesKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(mode, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, iv));
		return cipher;
	}

	private static byte[] random(int length) {
		byte[] bytes = new byte[length];
		new SecureRandom().nextBytes(bytes);
		return bytes;
	}

	private static byte[] concat(byte[]... parts) {
		int length = 0;
		for (byte[] part : parts) {
			length += part.length;
		}
		byte[] all = new byte[length];
		int at = 0;
		for (byte[] part : parts) {
			System.arraycopy(part, 0, all, at, part.length);
			at += part.length;
		}
		return all;
	}
}
