/*
 * Checks the key file manager against files written into a keys folder on external storage. It
 * lists secret key files and parses user id, user key and bank key serial from key text. It finds
 * bank keys by serial under both .key and .iks names, and uses only bank.iks for a country. A key
 * card file without a proper second line is refused.
 */
package com.vallavik.mobile.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Environment;

import com.vallavik.crypt.ShadowCrypto;
import com.vallavik.mobile.model.application.KeyCard;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class KeyFileManagerTest {

    /**
     * Every key file of these tests lives in this folder, which each test creates before writing.
     */
    private final File keys = new File(Environment.getExternalStorageDirectory(), "keys");

    /**
     * Returns the written text so the same value can be compared with what the parsers read back.
     */
    private String write(String name, String text) throws Exception {
        new FileWriter(new File(keys, name)).append(text).close();
        return text;
    }

    @Test
    public void readsKeyLinesAndFindsBankKeysBySerialAndCountry() throws Exception {
        keys.mkdirs();
        // Index 0 of the generated pair is the secret key and index 1 the public key; this one
        // belongs to dealer1 with user key 101.
        final String secret = write("sec1.key", ShadowCrypto.generateKeysInMemory("dealer1", 101, 512, "secret1")[0]);
        write("mysec1.key", secret);
        final String bank = write("publicBank.key", ShadowCrypto.generateKeysInMemory("bank", 5, 512, "bank")[1]);
        write("Public.iks", ShadowCrypto.generateKeysInMemory("bank", 7, 512, "bank")[1]);
        final KeyFileManager manager = RoboGuice.getInjector(RuntimeEnvironment.getApplication())
                .getInstance(KeyFileManager.class);

        // Only sec1.key is listed: mysec1.key, with the same content, is not taken as a secret key
        // file, and neither are the bank files.
        assertEquals(Collections.singleton("sec1.key"), manager.readSecretKeys().keySet());
        assertEquals("dealer1", manager.parseUserId(secret));
        assertEquals(101, manager.parseUserKey(secret));
        assertEquals(5, manager.parseBankKeySerial(bank));

        // Serial 5 is found in publicBank.key and 7 in Public.iks; no file holds 9, which gives
        // null.
        assertEquals("publicBank.key", manager.findKeyFileBySerial("5"));
        assertEquals("Public.iks", manager.findKeyFileBySerial("7"));
        assertNull(manager.findKeyFileBySerial("9"));

        // Only bank.iks is looked up by country: ru's code 0J0005 is the serial 5 key's
        assertNull(manager.findBankKeyForCountry("ru"));
        write("bank.iks", bank);
        assertEquals("bank.iks", manager.findBankKeyForCountry("ru"));
        // The same bank.iks does not match ua, so that lookup still gives null.
        assertNull(manager.findBankKeyForCountry("ua"));
    }

    /** A card file without a "user key" second line loads nothing and says so. */
    @Test
    public void cardFilesWithoutAKeyLineAreRefused() throws Exception {
        keys.mkdirs();
        final KeyFileManager manager = RoboGuice.getInjector(RuntimeEnvironment.getApplication())
                .getInstance(KeyFileManager.class);
        // A single line leaves no second line at all, so loading fails.
        write("short.key", "header only\r\n");
        assertFalse(manager.readKeyCard(new KeyCard("1", "2", "3"), "short.key", ""));
        // Here a second line exists but holds a user id, not a key; the last assertion shows that
        // parseUserKey gives -1 for this text.
        write("single.key", "header\r\ndealer1\r\n");
        assertFalse(manager.readKeyCard(new KeyCard("1", "2", "3"), "single.key", ""));
        assertEquals(-1, manager.parseUserKey("header\r\ndealer1\r\n"));
    }
}
