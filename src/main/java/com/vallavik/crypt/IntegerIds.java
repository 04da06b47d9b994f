package com.vallavik.crypt;

/**
 * Integer-resource ids (type 0x7f0c): five values, 2131492864 to 2131492868, in a name order that
 * is neither sorted nor value-ordered.
 */
public final class IntegerIds {
    public static int contact_detail_info_percent = 2131492865;
    public static int contact_detail_photo_percent = 2131492864;
    public static int contact_list_percent = 2131492866;
    public static int contact_detail_percent = 2131492867;
    public static int abs__max_action_buttons = 2131492868;
}
