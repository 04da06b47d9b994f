/*
 * Stores named secrets encrypted under a passphrase in the KeyStore file for the current AP value,
 * which is kept in SharedPreferences. setup, or init which reuses the stored AP, must run before
 * getKey or putKey, since it sets the secret, the AP and the salt bytes both of them use.
 */
package com.vallavik.mobile.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallavik.mobile.crypto.Crypto;
import com.vallavik.mobile.crypto.KeyStore;
import com.vallavik.mobile.model.application.Key;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class to get and put data to application store and
 * specify encryption and decryption
 */
@Singleton
public class ApplicationStore {

    @Inject
    private Context context;

    @Inject
    private SharedPreferences preferences;

    private final Logger logger = LoggerFactory.getLogger(getClass());

    private String secret;
    private String ap;

    private byte[] applicationIdBytes;

    /**
     * Reuses the AP saved in preferences by an earlier setup.
     */
    public void init(String secret) {
        ap = preferences.getString("ap", "");
        setup(secret, ap);
    }

    /**
     * Persists a changed AP so a later init picks it up; the salt bytes are the stored
     * applicationId encoded with the platform default charset.
     */
    public void setup(String secret, String ap) {
        this.secret = secret;
        applicationIdBytes = preferences.getString("applicationId", "").getBytes();
        String oldAp = preferences.getString("ap", "");
        logger.debug("stored AP {}", oldAp);
        if (!ap.equals(oldAp)) {
            logger.debug("stored AP {} did not equals initialise AP {}", oldAp, ap);
            preferences.edit().putString("ap", ap).commit();
        } else {
            ap = oldAp;
        }
        this.ap = ap;
    }


    /**
     * Decrypts the stored salt]ciphertext token with the secret; returns null when the key is
     * absent and "" when decryption fails.
     */
    public String getKey(String name) {
        logger.debug("get key : {}", name);
        Key key = KeyStore.findKey(ap, name, context);

        if (key == null) {
            logger.error("key : {} for ap : {} does not exist", name, ap);
            return null;
        }
        return Crypto.decryptToken(key.getKey(), secret);
    }

    /**
     * The salt is the applicationId bytes, so every key encrypted under one setup shares it; a
     * stored key with the same name is replaced.
     */
    public void putKey(String name, String key) {
        logger.debug("put {} key ", name);
        String token = Crypto.encryptPbe(key, Crypto.deriveKeyPbe(applicationIdBytes, secret), applicationIdBytes);
        KeyStore.saveKey(ap, new Key(name, token), context);
    }

    public boolean isEmpty(String application) {
        // The AP number is passed as the store's application argument, so this checks the whole
        // store file "keystore." + application.
        return KeyStore.isEmpty(application, context);
    }
}
