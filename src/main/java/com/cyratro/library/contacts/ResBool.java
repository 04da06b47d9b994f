package com.cyratro.library.contacts;

/**
 * The field holds a resource id, not the boolean value. Read the value through Resources.
 */
public final class ResBool {
        // aapt resource value: 0x7f0b0000
        public static int has_two_panes = 0x7f0b0000;
    }
