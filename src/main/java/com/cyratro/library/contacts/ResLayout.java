package com.cyratro.library.contacts;

/**
 * Layout ids used for inflation. activity_main and activity_main_twopanes are separate layouts
 * with separate ids. The fields are not final, so they cannot be switch case labels.
 */
public final class ResLayout {
        // aapt resource value: 0x7f03001b
        public static int activity_main = 0x7f03001b;
        // aapt resource value: 0x7f03001c
        public static int activity_main_twopanes = 0x7f03001c;
        // aapt resource value: 0x7f030022
        public static int contact_detail_fragment = 0x7f030022;
        // aapt resource value: 0x7f030023
        public static int contact_detail_item = 0x7f030023;
        // aapt resource value: 0x7f030024
        public static int contact_list_fragment = 0x7f030024;
        // aapt resource value: 0x7f030025
        public static int contact_list_item = 0x7f030025;
    }
