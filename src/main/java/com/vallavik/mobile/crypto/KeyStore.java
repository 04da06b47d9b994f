/*
 * Keeps, per application string, a list of Key objects as a JSON file named "keystore." plus that
 * string in the app's files directory, and also parses Links maps from a stream. Every key read
 * goes through loadKeys, which creates the file when it is missing and reports an empty file as no
 * keys. saveKey reads the list, edits it and rewrites the whole file on each call.
 */
package com.vallavik.mobile.crypto;

import android.content.Context;

import com.vallavik.mobile.model.application.Key;
import com.vallavik.mobile.model.application.Links;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KeyStore {

    private final static Logger logger = LoggerFactory.getLogger(KeyStore.class);

    /**
     * Shared mapper: unknown JSON properties are skipped, a single object reads as a one-element
     * list, and an empty string reads as a null object.
     */
    private static ObjectMapper mapper;

    static {
        mapper = new ObjectMapper();
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        mapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
        mapper.enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT);
    }

    private static String prefix = "keystore.";


    /**
     * Deserializes a JSON object into Links values keyed by its property names and logs the entry
     * count with the elapsed milliseconds.
     */
    public static Map<String, Links> readLinks(InputStream inputStream) throws IOException {
        long start = System.currentTimeMillis();
        Map<String, Links> result = mapper.readValue(inputStream, new LinksTypeReference());
        logger.debug("regions number " + result.size() + " time " + (System.currentTimeMillis() - start));
        return result;
    }

    /**
     * Drops any stored keys with the same name, appends the new one and writes the full list back;
     * an IO failure is only printed, so the caller cannot tell whether the key was stored.
     */
    public static void saveKey(String application, Key key, Context context) {
        try {
            List<Key> keys = loadKeys(context, application);
            if (keys == null)
                keys = new ArrayList<Key>();
            else {
                for (Iterator<Key> iterator = keys.iterator(); iterator.hasNext(); ) {
                    Key storedKey = iterator.next();
                    if (storedKey.getName().equals(key.getName())) {
                        logger.debug("key {} already exist, override it!", key.getName());
                        iterator.remove();
                    }
                }
            }
            keys.add(key);
            mapper.writeValue(new File(context.getFilesDir(), prefix + application), keys);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the first key with a matching name, or null when the store is new or empty, the name
     * is absent or reading fails.
     */
    public static Key findKey(String application, String keyName, Context context) {
        try {
            List<Key> keys = loadKeys(context, application);
            if (keys == null) {
                logger.error("Key store {} is empty", prefix + application);
                return null;
            }

            for (Key key : keys) {
                if (key.getName().equals(keyName)) {
                    return key;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns null for a file it just created. If the file is missing and cannot be created,
     * opening it for reading throws FileNotFoundException, which the callers catch as IOException.
     */
    private static List<Key> loadKeys(Context context, String application) throws IOException {

        File file = new File(context.getFilesDir(), prefix + application);
        if (!file.exists()) {
            if (file.createNewFile()) {
                logger.debug("Creating key store {}", (prefix + application));
                return null;
            }
            logger.error("Error creating key store");
        }
        // An empty store file holds no keys
        BufferedReader br = new BufferedReader(new FileReader(file));
        try {
            return br.readLine() == null ? null : mapper.readValue(file, new KeyListTypeReference());
        } finally {
            br.close();
        }
    }

    /**
     * Reports true for a new or empty file, an empty list or a read error.
     */
    public static boolean isEmpty(String application, Context context) {
        try {
            List<Key> keys = loadKeys(context, application);
            return keys == null || keys.isEmpty();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }
}
