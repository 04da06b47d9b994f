package com.cyratro.library.contacts;

/**
 * The field is a resource id, not a color value. Resolve it through Resources before use.
 */
public final class ResColor {
        // aapt resource value: 0x7f07000b
        public static int holo_blue = 0x7f07000b;
    }
