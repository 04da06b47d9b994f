/*
 * Binds contact cursor rows to list items and supplies the sections for fast scrolling. newView
 * inflates a row and stores its views in a ContactViewHolder tag. bindView fills that row from the
 * ContactsQuery columns, highlights the enclosing fragment's search term in the name, and loads
 * the photo through that fragment's image loader. swapCursor keeps the AlphabetIndexer on the same
 * cursor as the adapter, and every count or section lookup answers 0 while no cursor is set.
 */
package com.cyratro.library.contacts.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.widget.CursorAdapter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.QuickContactBadge;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cyratro.library.contacts.ResLayout;
import com.cyratro.library.contacts.ResString;
import com.cyratro.library.contacts.ResStyle;

import java.util.Locale;

/**
 * CursorAdapter for showing contact list.
 */
class ContactsAdapter extends CursorAdapter implements SectionIndexer {

	private LayoutInflater mInflater;

	private AlphabetIndexer mIndexer;

	private TextAppearanceSpan highlightTextSpan;

	/**
	 * Final list fragment, enclosing this adapter
	 */
	final ContactsListFragment listFragment;

	/**
	 * @param enclosing The enclosing fragment.
	 */
	public ContactsAdapter(ContactsListFragment enclosing, Context context) {
		// Starts with no cursor and flags 0, so no content observer is registered; rows arrive
		// through swapCursor.
		super(context, null, 0);
		listFragment = enclosing;
		mInflater = LayoutInflater.from(context);
		// Get list of alphabet characters from resources.
		final String alpha = context.getString(ResString.alphabet);
		// The indexer starts without a cursor, reads the sort-key column, and makes one section
		// for each character of the alphabet resource.
		mIndexer = new AlphabetIndexer(null,
				ContactsQuery.COLUMN_SORT_KEY, alpha);
		highlightTextSpan = new TextAppearanceSpan(
				enclosing.getActivity(), ResStyle.searchTextHiglight);
	}

	/**
	 * Returns the position of the fragment's search term in str, ignoring case in the default
	 * locale, or -1 when the term is empty or not found. Example: "Anna Lee" with "lee" gives 5.
	 */
	private int indexOfQuery(String str) {
		return TextUtils.isEmpty(listFragment.searchTerm) ? -1 : str
		                .toLowerCase(Locale.getDefault())
		                .indexOf(listFragment.searchTerm.toLowerCase(Locale.getDefault()));
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
		final View view = mInflater.inflate(ResLayout.contact_list_item, viewGroup, false);
		final ContactViewHolder viewHolder = new ContactViewHolder(this);
		viewHolder.nameView = (TextView) view.findViewById(android.R.id.text1);
		viewHolder.summaryView = (TextView) view.findViewById(android.R.id.text2);
		viewHolder.photoBadge = (QuickContactBadge) view.findViewById(android.R.id.icon);
		view.setTag(viewHolder);
		return view;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		final ContactViewHolder viewHolder = (ContactViewHolder) view.getTag();
		final String photoUri = cursor.getString(ContactsQuery.COLUMN_PHOTO_URI);
		final String displayName = cursor.getString(ContactsQuery.COLUMN_DISPLAY_NAME);
		final int start = indexOfQuery(displayName);
		if (start == -1) {
			viewHolder.nameView.setText(displayName);
			// With no match in the name, the summary line is shown only while a search term is
			// set.
			if (TextUtils.isEmpty(listFragment.searchTerm)) {
				viewHolder.summaryView.setVisibility(View.GONE);
			} else {
				viewHolder.summaryView.setVisibility(View.VISIBLE);
			}
		} else {
			final SpannableString highlight = new SpannableString(displayName);
			// Spans the term's length from the match, so start 5 with "lee" covers 5 to 8.
			highlight.setSpan(highlightTextSpan, start, start
			                + listFragment.searchTerm.length(), 0);

			viewHolder.nameView.setText(highlight);
			viewHolder.summaryView.setVisibility(View.GONE);
		}

		// The lookup URI is built from the row id and its lookup key and tells the badge which
		// contact it stands for.
		final Uri uri = ContactsContract.Contacts.getLookupUri(cursor.getLong(ContactsQuery.COLUMN_ID), cursor.getString(ContactsQuery.COLUMN_LOOKUP_KEY));
		viewHolder.photoBadge.assignContactUri(uri);
		listFragment.imageLoader.loadImage(photoUri, viewHolder.photoBadge);
	}

	/**
	 * Points the indexer at the new cursor before the adapter switches, so section lookups match
	 * the rows shown.
	 */
	@Override
	public Cursor swapCursor(Cursor cursor) {
		// Update the indexer for the fast scroll widget
		mIndexer.setCursor(cursor);
		return super.swapCursor(cursor);
	}

	@Override
	public int getCount() {
		// If there is no cursor yet, return 0.
		return getCursor() == null ? 0 : super.getCount();
	}

	@Override
	public Object[] getSections() {
		return mIndexer.getSections();
	}

	/**
	 * The indexer cannot answer without a cursor, so both position lookups fall back to 0.
	 */
	@Override
	public int getPositionForSection(int section) {
		return getCursor() == null ? 0 : mIndexer.getPositionForSection(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		return getCursor() == null ? 0 : mIndexer.getSectionForPosition(position);
	}

}
