/*
 * Five menu ids, 2131623936 through 2131623940, consecutive in alphabetical name order, held as
 * static fields.
 */
package com.vallavik.crypt;

public final class MenuIds {
    public static int contact_detail_menu = 2131623936;
    public static int contact_list_menu = 2131623937;
    public static int menu = 2131623938;
    public static int zxing_capture = 2131623939;
    public static int zxing_encode = 2131623940;
}
