/*
 * Stand-in for the device's contacts provider (authority com.android.contacts). An in-memory
 * SQLite of contacts and phone rows that answers the queries of the contacts library: the contact
 * list (ContactsQuery), the filter URI of a search term and the phone data of one contact
 * (PhoneDataQuery). Read-only for the app; tests fill it with addContact.
 */
package com.vallavik.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.text.TextUtils;

import org.robolectric.Robolectric;

/**
 * Contacts ({@code contacts}, {@code contacts/filter/*}) are rows of a view whose
 * {@code has_phone_number} is computed from the phone rows; the data of a contact
 * ({@code contacts/lookup/*}{@code /#/data}) is found by its lookup key. The caller's projection,
 * selection, arguments and sort order are applied as given.
 */
public class ContactsProviderStandIn extends ContentProvider {

	private static final int CONTACTS = 1;
	private static final int CONTACTS_FILTER = 2;
	private static final int CONTACT_LOOKUP_DATA = 3;

	private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	private SQLiteDatabase db;

	/**
	 * Creates the provider and registers it with Robolectric for com.android.contacts.
	 */
	public static ContactsProviderStandIn register() {
		return Robolectric.setupContentProvider(ContactsProviderStandIn.class,
				ContactsContract.AUTHORITY);
	}

	/**
	 * Adds a contact in a visible group with the given mobile numbers; returns its id.
	 */
	public long addContact(String name, String... phones) {
		return insertContact(name, true, phones);
	}

	/**
	 * Adds a contact that is in no visible group; returns its id.
	 */
	public long addInvisibleContact(String name, String... phones) {
		return insertContact(name, false, phones);
	}

	private long insertContact(String name, boolean visible, String... phones) {
		final ContentValues contact = new ContentValues();
		contact.put(Contacts.DISPLAY_NAME_PRIMARY, name);
		contact.put(Contacts.SORT_KEY_PRIMARY, name);
		contact.put(Contacts.IN_VISIBLE_GROUP, visible ? 1 : 0);
		final long id = db.insertOrThrow("contacts", null, contact);
		final ContentValues lookup = new ContentValues();
		lookup.put(Contacts.LOOKUP_KEY, "0r" + id);
		db.update("contacts", lookup, Contacts._ID + " = ?", new String[] { String.valueOf(id) });
		for (String number : phones) {
			final ContentValues phone = new ContentValues();
			phone.put(Data.CONTACT_ID, id);
			phone.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
			phone.put(Phone.NUMBER, number);
			phone.put(Phone.TYPE, Phone.TYPE_MOBILE);
			db.insertOrThrow("data", null, phone);
		}
		return id;
	}

	@Override
	public boolean onCreate() {
		uriMatcher.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
		uriMatcher.addURI(ContactsContract.AUTHORITY, "contacts/filter/*", CONTACTS_FILTER);
		uriMatcher.addURI(ContactsContract.AUTHORITY, "contacts/lookup/*/#/data",
				CONTACT_LOOKUP_DATA);
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, lookup TEXT,"
				+ " display_name TEXT, sort_key TEXT, photo_thumb_uri TEXT, in_visible_group INTEGER)");
		db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
				+ " mimetype TEXT, data1 TEXT, data2 INTEGER, data3 TEXT)");
		db.execSQL("CREATE VIEW view_contacts AS SELECT contacts.*, EXISTS (SELECT 1 FROM data"
				+ " WHERE data.contact_id = contacts._id AND data.mimetype = '"
				+ Phone.CONTENT_ITEM_TYPE + "') AS has_phone_number FROM contacts");
		db.execSQL("CREATE VIEW view_data AS SELECT data.*, contacts.display_name, contacts.lookup"
				+ " FROM data JOIN contacts ON data.contact_id = contacts._id");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		switch (uriMatcher.match(uri)) {
			case CONTACTS:
				return query("view_contacts", projection, null, new String[0], selection,
						selectionArgs, sortOrder);
			case CONTACTS_FILTER:
				// As the real provider: the term is a prefix of any word of the name.
				final String term = uri.getLastPathSegment();
				return query("view_contacts", projection,
						"display_name LIKE ? OR display_name LIKE ?",
						new String[] { term + "%", "% " + term + "%" }, selection, selectionArgs,
						sortOrder);
			case CONTACT_LOOKUP_DATA:
				return query("view_data", projection, "lookup = ?",
						new String[] { uri.getPathSegments().get(2) }, selection, selectionArgs,
						sortOrder);
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	private Cursor query(String view, String[] projection, String uriWhere, String[] uriArgs,
			String selection, String[] selectionArgs, String sortOrder) {
		String where = selection;
		if (uriWhere != null) {
			where = TextUtils.isEmpty(selection) ? uriWhere
					: "(" + uriWhere + ") AND (" + selection + ")";
		}
		final String[] extraArgs = selectionArgs == null ? new String[0] : selectionArgs;
		final String[] args = new String[uriArgs.length + extraArgs.length];
		System.arraycopy(uriArgs, 0, args, 0, uriArgs.length);
		System.arraycopy(extraArgs, 0, args, uriArgs.length, extraArgs.length);
		return db.query(view, projection, where, args, null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		switch (uriMatcher.match(uri)) {
			case CONTACTS:
			case CONTACTS_FILTER:
				return Contacts.CONTENT_TYPE;
			case CONTACT_LOOKUP_DATA:
				return Data.CONTENT_TYPE;
			default:
				return null;
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("The app only reads contacts");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("The app only reads contacts");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("The app only reads contacts");
	}
}
