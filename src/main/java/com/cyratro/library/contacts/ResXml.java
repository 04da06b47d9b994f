package com.cyratro.library.contacts;

/**
 * Id of an XML resource. Open it through Resources to read its contents.
 */
public final class ResXml {
        // aapt resource value: 0x7f040000
        public static int searchable_contacts = 0x7f040000;
    }
