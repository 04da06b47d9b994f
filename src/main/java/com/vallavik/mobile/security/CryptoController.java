/*
 * Holds the signing keys for the current AP number and wraps CryptoApi calls for key generation,
 * key storage, signing and verification. generateKeyPair writes the AP and user id to
 * SharedPreferences and the key strings to ApplicationStore, then opens the private key. Later
 * calls to openSecretKey and loadPublicBankKey find their keys again by reading the "ap"
 * preference and building names such as "privateKey_" plus that AP. The opened secret key feeds
 * signText and the opened bank key feeds verifySignature, so those two give "" or false until the
 * matching open has succeeded.
 */
package com.vallavik.mobile.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.vallavik.crypt.CryptoApi;
import com.vallavik.crypt.IPrivException;
import com.vallavik.crypt.KeyHandle;
import com.vallavik.mobile.R;
import com.vallavik.mobile.model.application.KeyCard;
import com.vallavik.mobile.storage.ApplicationStore;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.UnsupportedEncodingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class CryptoController {

    final Logger logger = LoggerFactory.getLogger(getClass());

    @Inject
    Context context;
    
    @Inject
    ApplicationStore keyStorage;

    @Inject
    private SharedPreferences preferences;
    
    /**
     * Opened private key: set by openSecretKey, left null after a failed open, and used by
     * signText.
     */
    private KeyHandle secretKey;
    
    /**
     * Bank public key handle set by loadPublicBankKey or loadBankKeyAsync; verifySignature returns
     * false while it is null.
     */
    private KeyHandle publicKey;
    
    /**
     * Last AP number seen, written by getAp and generateKeyPair. loadBankKeyAsync reads it as it
     * stands, without going back to preferences.
     */
    String apNumber;

    /**
     * Initialize crypto library.
     */
    public void initLibrary() {
        CryptoApi.initialize();

        final String lang = CryptoApi.getLang();
        logger.debug("crypto library lang = {}", lang);
    }

    public ApplicationStore getKeyStorage() {
        return keyStorage;
    }

    public KeyHandle getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(KeyHandle secretKey) {
        this.secretKey = secretKey;
    }

    public KeyHandle getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(KeyHandle publicKey) {
        this.publicKey = publicKey;
    }

    /**
     * Encodes the text in cp1251, signs it with the secret key, and decodes the signature bytes
     * with windows-1251, which is the same charset, so each byte maps to one char. Returns "" when
     * signing throws.
     */
    public String signText(String text) {
        final byte[] signByteArray;
        String signedText = "";

        try {
            final byte[] pnBytes = text.getBytes("cp1251");
            signByteArray = CryptoApi.signArray(pnBytes, getSecretKey());
            signedText = new String(signByteArray, "windows-1251");
        } catch (IPrivException e) {
            logger.error("Sign text error {}", e);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return signedText;
    }

    public String generateKeyPair(KeyCard keyCard, String password) {
        String[] keys = new String[]{};

        try {
            CryptoApi.initialize();
            keys = CryptoApi.generateKeysInMemory(keyCard.getUserId(), keyCard.getUserKey(), 1024, password);
        } catch (IPrivException Ex) {
            logger.error("generate keys pair in memory exception", Ex);
        }
        logger.debug("public key : {}", keys[1]);
        apNumber = keyCard.getAp();
        logger.debug("KeyCard AP number : {} ", apNumber);

        // commit writes synchronously, so the new "ap" value is in place before openSecretKey
        // below reads it through getAp.
        preferences.edit()
                .putString("userId", keyCard.getUserId())
                .putString("ap", apNumber)
                .commit();

        // The store is initialised with the same password that protects the private key, and only
        // then are both keys written under names ending in the AP number.
        ApplicationStore keyStorage = getKeyStorage();
        keyStorage.init(password);
        //save private key
        keyStorage.putKey("privateKey_" + apNumber, keys[0]);
        keyStorage.putKey("publicKey_" + apNumber, keys[1]);
        
        // Opens the private key just stored, so signText can be used at once.
        openSecretKey(password);

        return keys[1];
    }

    /**
     * Stores the keys for the given AP, for example ap "42" gives privateKey_42 and
     * publicBankKey_42. Nothing is opened here, and the open methods look keys up by the "ap"
     * preference, so they find these keys only when that preference holds the same AP.
     */
    public void saveKeys(String ap, String password, String publicBankKey, String privateDealerKey) {
        ApplicationStore keyStorage = getKeyStorage();
        keyStorage.init(password);
        //save private key
        keyStorage.putKey("privateKey_" + ap, privateDealerKey);
        keyStorage.putKey("publicBankKey_" + ap, publicBankKey);
    }

    /**
     * On an IPrivException the exception is only logged and publicKey keeps its earlier value.
     */
    public void loadPublicBankKey() {
        try {
            final KeyHandle bankKey = CryptoApi.openPublicKeyInMemory(keyStorage.getKey("publicBankKey_" + getAp()), 0);
            setPublicKey(bankKey);
        } catch (IPrivException Ex) {
            logger.error("open public bank key in memory exception {}", Ex.getMessage());
        }
    }

    public boolean isKeyStored(String apNumber) {
        return getKeyStorage().isEmpty(apNumber);
    }

    /**
     * Stores and opens the bank key off the UI thread. An IPrivException from opening is only
     * logged. Any other exception, for example from putKey, is kept in mException and shown as a
     * toast by onPostExecute on the UI thread.
     */
    public void loadBankKeyAsync(final String bankPublicKey) {
        new AsyncTask<Void, Void, Void>() {

            Exception mException = null;
            
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // Uses the cached apNumber field, not getAp, so the key is filed under the AP
                    // that was read most recently.
                    keyStorage.putKey("publicBankKey_" + apNumber, bankPublicKey);
                    
                    try {
                        final KeyHandle bankKey = CryptoApi.openPublicKeyInMemory(bankPublicKey, 0);
                        setPublicKey(bankKey);
                    } catch (IPrivException Ex) {
                        logger.error("open public bank key in memory exception {}", Ex);
                    }
                } catch (Exception e) {
                    mException = e;
                    logger.debug("Error: {} {}", e.getMessage(), e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (mException != null) {
                    Toast.makeText(context, context.getString(R.string.error)
                            + mException.getMessage(), Toast.LENGTH_LONG)
                            .show();
                }
            }
        }.execute();
    }

    /**
     * Clears secretKey first, so a missing stored key or a wrong password leaves it null instead
     * of keeping an earlier key.
     */
    public KeyHandle openSecretKey(String password) {
        secretKey = null;
        try {
            final String privateKey = keyStorage.getKey("privateKey_" + getAp());
            if (privateKey != null) {
                secretKey = CryptoApi.openSecretKeyInMemory(privateKey, password);
            }
        } catch (IPrivException Ex) {
            logger.error("open secret key in memory exception {}", Ex.getMessage());
        }
        return secretKey;
    }

    private String getAp() {
        // Reads the preference on every call, giving "" if no AP was ever stored, and caches the
        // result in apNumber.
        apNumber = preferences.getString("ap", "");
        logger.debug("CryptoController getAp() : {}", apNumber);
        return apNumber;
    }

    public boolean checkSecretKey(String secretKey, String password) {
        boolean result;
        try {
            // The returned handle is discarded; only whether the open throws decides the result.
            CryptoApi.openSecretKeyInMemory(secretKey, password);
            result = true;
        } catch (IPrivException Ex) {
            result = false;
            logger.error("check secret key failed, wrong key or password {}", Ex.getMessage());
        }
        return result;
    }

    /**
     * Returns true only when a bank key is open and verifyArray accepts the cp1251 bytes; the
     * recovered message is only logged.
     */
    public boolean verifySignature(String data) {
        final KeyHandle publicKey = getPublicKey();
        if (publicKey != null) {
            try {
                final byte[] mBytesForSign = data.getBytes("cp1251");
                final byte[] messageAfterVerification = CryptoApi.verifyArray(mBytesForSign, publicKey);
                final String message = new String(messageAfterVerification);
                logger.debug("message signed {}", message);
                return true;
            } catch (IPrivException Ex) {
                logger.error("Sign is garbled : {}", Ex.getMessage());
            } catch (UnsupportedEncodingException e) {
                logger.error("Unsupported Encoding : {}", e.getMessage());
            }
        }
        return false;
    }

}
