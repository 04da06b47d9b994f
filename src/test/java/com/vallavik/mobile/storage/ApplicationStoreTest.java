/*
 * Tests ApplicationStore as an encrypted key store with one store per AP. setup(phrase, ap)
 * chooses the file keystore.<ap> in the app's files directory and the phrase used to read and
 * write it, and putKey and getKey then act on that store. Keys are written under two APs and the
 * first store is opened again. The test then checks that a rewritten key appears once in the file,
 * that no key text is stored in plain form, and that a wrong phrase reads an empty string.
 */
package com.vallavik.mobile.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Injector;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStoreTest {

    @Test
    public void keepsKeysPerApEncryptedAndOpensThemWithTheRightSecretOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Injector injector = RoboGuice.getInjector(context);
        injector.getInstance(SharedPreferences.class).edit().putString("applicationId", "app-1").commit();
        ApplicationStore store = injector.getInstance(ApplicationStore.class);

        store.setup("phrase", "71");
        store.putKey("secretKey", "first key text");
        store.putKey("secretKey", "second key text");
        store.setup("phrase", "72");
        store.putKey("secretKey", "other ap key text");
        assertEquals("other ap key text", store.getKey("secretKey"));

        store.setup("phrase", "71");
        assertEquals("second key text", store.getKey("secretKey"));
        assertNull(store.getKey("publicKey"));
        String file = new String(Files.readAllBytes(new File(context.getFilesDir(), "keystore.71").toPath()));
        assertFalse(file.contains("key text"));
        // Split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of "secretKey" occurrences; a count of one means the second put replaced the
        // first.
        assertEquals(1, file.split("secretKey", -1).length - 1);

        store.setup("wrong phrase", "71");
        // The wrong phrase yields "" rather than the null returned above for a key that was never
        // stored.
        assertEquals("", store.getKey("secretKey"));
        // isEmpty takes an AP; no store was ever set up for "73".
        assertTrue(store.isEmpty("73"));
        assertFalse(store.isEmpty("71"));
    }
}
