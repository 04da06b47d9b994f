package com.cyratro.library.contacts;

/**
 * These are ids of integer resources, not the percentages themselves. Read the values with
 * Resources.getInteger.
 */
public final class ResInteger {
        // aapt resource value: 0x7f0c0001
        public static int contact_detail_info_percent = 0x7f0c0001;
        // aapt resource value: 0x7f0c0003
        public static int contact_detail_percent = 0x7f0c0003;
        // aapt resource value: 0x7f0c0000
        public static int contact_detail_photo_percent = 0x7f0c0000;
        // aapt resource value: 0x7f0c0002
        public static int contact_list_percent = 0x7f0c0002;
    }
