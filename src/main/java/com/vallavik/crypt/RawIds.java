/*
 * Two consecutive raw ids: urls is 2131034112 and zxing_beep is 2131034113.
 */
package com.vallavik.crypt;

public final class RawIds {
    public static int urls = 2131034112;
    public static int zxing_beep = 2131034113;
}
