/*
 * Checks password-based token encryption: text encrypted with a key derived from an eight-byte
 * salt and a phrase decrypts with that phrase, while a different phrase yields an empty string
 * instead of an exception.
 */
package com.vallavik.mobile.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

    @Test
    public void pbeTokenRoundTripNeedsTheSecret() {
        byte[] salt = {1, 2, 3, 4, 5, 6, 7, 8};
        String token = Crypto.encryptPbe("secret key text", Crypto.deriveKeyPbe(salt, "phrase"), salt);
        assertEquals("secret key text", Crypto.decryptToken(token, "phrase"));
        assertEquals("", Crypto.decryptToken(token, "other"));
    }
}
