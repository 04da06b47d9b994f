package com.cyratro.library.contacts;

/**
 * Ids of menu resources, distinct from the menu item ids in ResId.
 */
public final class ResMenu {
        // aapt resource value: 0x7f0e0000
        public static int contact_detail_menu = 0x7f0e0000;
        // aapt resource value: 0x7f0e0001
        public static int contact_list_menu = 0x7f0e0001;
    }
