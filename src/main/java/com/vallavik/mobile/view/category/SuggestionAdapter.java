/*
 * CursorAdapter that shows one row per cursor record, putting the "suggest_text_1" column's text
 * into a row_search_suggest view. It also keeps the ActionBarFragment it was created with.
 */
package com.vallavik.mobile.view.category;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallavik.mobile.R;

class SuggestionAdapter extends CursorAdapter {
    final ActionBarFragment fragment;

    public SuggestionAdapter(ActionBarFragment actionBarFragment,
                             Context context, Cursor cursor) {
        // Flags of 0 turn off both automatic requery and the adapter's content observer, so data
        // only changes when a new cursor is supplied.
        super(context, cursor, 0);
        this.fragment = actionBarFragment;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(R.layout.row_search_suggest,
                parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The row layout's root view must be a TextView for this cast to succeed.
        TextView textView = ((TextView) view);
        int columnIndex = cursor.getColumnIndex("suggest_text_1");
        final String text = cursor.getString(columnIndex);
        textView.setText(text);
    }

}
