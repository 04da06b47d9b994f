package com.cyratro.library.contacts;

/**
 * These are resource ids, not pixel sizes. Resolve them through Resources to get dimensions.
 */
public final class ResDimen {
        // aapt resource value: 0x7f080003
        public static int listview_item_padding = 0x7f080003;
        // aapt resource value: 0x7f080002
        public static int padding = 0x7f080002;
    }
