/*
 * Relays a click on a migration row's check box to MigrationAdapter.bindFields, passing the row
 * view captured at construction, the box's text as title, and its check state.
 */
package com.vallavik.mobile.view.adapters;

import android.view.View;
import android.widget.CheckBox;

class MigrationCheckListener implements View.OnClickListener {
    final MigrationAdapter adapter;
    final CheckBox box;
    final View view;

    MigrationCheckListener(MigrationAdapter adapter,
                           CheckBox checkBox,
                           View view) {
        this.adapter = adapter;
        this.box = checkBox;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        final boolean isChecked = this.box.isChecked();
        adapter.bindFields(this.view, this.box.getText(), isChecked);
    }
}
