/*
 * Mirrors one text field into a row's values map: after every edit the field's whole current text
 * is stored under the watcher's key, replacing what was there before.
 */
package com.vallavik.mobile.view.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Map;

/**
 * Keeps a migration row's values map up to date with one of its fields.
 */
class MigrationTextWatcher implements TextWatcher {
    final String key;
    /**
     * The map is held by reference, so every put lands in the caller's map itself.
     */
    final Map<String, String> valuesMap;

    MigrationTextWatcher(MigrationAdapter adapter,
                         String key,
                         Map<String, String> valuesMap) {
        this.key = key;
        this.valuesMap = valuesMap;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stores the full text rather than the change, so the map always matches what the field
        // shows; clearing the field stores an empty string instead of removing the key.
        valuesMap.put(key, s.toString());
    }
}
