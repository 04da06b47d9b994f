package com.cyratro.library.contacts.ui;

import android.provider.ContactsContract.CommonDataKinds.Phone;

/**
 * This interface defines constants for a query to retrieve data for a contact
 * from the CommonDataKinds.Phone Content Provider.
 */
public interface PhoneDataQuery {
    /**
     * Matches only phone rows whose display name is not null.
     */
    public static final String PHONE_SELECTION = "((" + Phone.DISPLAY_NAME
            + " NOTNULL) and " + Phone.MIMETYPE + " = '"
            + Phone.CONTENT_ITEM_TYPE + "')";
    /**
     * Column order must match COLUMN_ID through COLUMN_DATA3 (0 to 3).
     */
    public static final String[] PHONE_PROJECTION = new String[] { Phone._ID,
            Phone.NUMBER, Phone.TYPE, Phone.LABEL };

    /**
     * The index of the _ID column in the phone projection.
     */
    public static final int COLUMN_ID = 0;

    /**
     * The index of the NUMBER column in the phone projection.
     */
    public static final int COLUMN_DATA1 = 1;
    /**
     * The index of the TYPE column in the phone projection.
     */
    public static final int COLUMN_DATA2 = 2;
    /**
     * The index of the LABEL column in the phone projection.
     */
    public static final int COLUMN_DATA3 = 3;
    /**
     * Shares index 2 with COLUMN_DATA2, so against PHONE_PROJECTION it reads the TYPE column.
     */
    public static final int COLUMN_MIMETYPE = 2;

}
