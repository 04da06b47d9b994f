/*
 * Checks the crypto controller end to end. A key pair is generated for a key card and a phrase,
 * and the secret key opens only with that phrase. Text signed with it verifies against the
 * returned public key once that key is stored as the bank key for AP 20. Changing the AP line
 * makes verification fail.
 */
package com.vallavik.mobile.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.google.inject.Injector;
import com.vallavik.mobile.model.application.KeyCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class CryptoControllerTest {

    @Test
    public void generatedKeyOpensWithItsPhraseAndItsSignatureVerifiesOnlyUnchanged() {
        final Injector injector = RoboGuice.getInjector(RuntimeEnvironment.getApplication());
        // The launch keeps an applicationId first; the key store salts its tokens with it.
        injector.getInstance(SharedPreferences.class).edit().putString("applicationId", "app-1").commit();
        final CryptoController crypto = injector.getInstance(CryptoController.class);
        final KeyCard keyCard = new KeyCard("10", "20", "30");
        keyCard.setUserId("dealer");
        keyCard.setUserKey(17);

        // The public key is returned; the secret part stays with the controller, which can open it
        // again only with the phrase.
        final String publicKey = crypto.generateKeyPair(keyCard, "phrase");
        assertNull(crypto.openSecretKey("wrong phrase"));
        assertNotNull(crypto.openSecretKey("phrase"));

        final String signed = crypto.signText("SD=10\r\nAP=20\r\nOP=30\r\n");
        // The key is stored under publicBankKey_ plus the card's AP, 20, so loadPublicBankKey
        // picks it up; the user's own public key plays the bank's key here.
        crypto.getKeyStorage().putKey("publicBankKey_20", publicKey);
        crypto.loadPublicBankKey();
        assertTrue(crypto.verifySignature(signed));
        // Changing one character of the signed text must make the signature check fail.
        assertFalse(crypto.verifySignature(signed.replace("AP=20", "AP=21")));
    }
}
