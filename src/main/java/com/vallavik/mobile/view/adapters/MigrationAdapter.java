/*
 * Shows one row per migration model, with a check box titled by the model's file name and its key
 * AP code. Checking a row reveals four input fields and registers text watchers on them, while
 * unchecking hides and empties them. Each check-box click goes through a MigrationCheckListener
 * into bindFields, which replaces the values map kept under that row's title in enteredValues.
 * Callers read the collected maps through getEnteredValues.
 */
package com.vallavik.mobile.view.adapters;

import android.app.Activity;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.vallavik.mobile.R;
import com.vallavik.mobile.model.application.MigrationAdapterModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter that lists migration models with check boxes and collects the values entered
 * for the checked ones.
 */
public class MigrationAdapter extends ArrayAdapter<MigrationAdapterModel> {

    private final Activity activity;
    /**
     * The same list given to the superclass; getItem, getPosition and getView read from it
     * directly by position.
     */
    private final List<MigrationAdapterModel> models;
    /**
     * Keyed by the check-box text, which is the model's file name, so models sharing a file name
     * share one entry and the last bind wins.
     */
    private Map<String, Map<String, String>> enteredValues = new HashMap<String, Map<String, String>>();

    @Override
    public MigrationAdapterModel getItem(int position) {
        return getModel(position);
    }

    @Override
    public int getPosition(MigrationAdapterModel item) {
        return getModelPosition(item);
    }

    public MigrationAdapter(final Activity activity, final List<MigrationAdapterModel> models) {
        super(activity, R.layout.row_migration, models);
        this.activity = activity;
        this.models = models;
    }

    /**
     * Each row is its own view type, so a row view is only reused for its own model and keeps its
     * check state, fields and watchers.
     */
    @Override
    public int getViewTypeCount() {
        // With three models this reports three types; an empty list still reports one, so the
        // count never drops to zero.
        return Math.max(1, models.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Position doubles as view type, so position 2 can only receive a recycled view that was
        // built for position 2.
        return position;
    }

    public MigrationAdapterModel getModel(int position) {
        return models.get(position);
    }

    public int getModelPosition(MigrationAdapterModel model) {
        return models.indexOf(model);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // A recycled view keeps its check state, field visibility and watchers from the last bind
        // for this same position.
        if(convertView == null)
            convertView = layoutInflater.inflate(R.layout.row_migration, null);
        final CheckBox checkBox = convertView.findViewById(R.id.groupMigrationCheckBox);
        checkBox.setText(models.get(position).getFileName());
        final TextView keyApField = convertView.findViewById(R.id.keyApCode);
        keyApField.setText(models.get(position).getKeyAPCode());
        // A new listener is set on every bind, replacing the previous one and capturing this row's
        // view for bindFields.
        checkBox.setOnClickListener(new MigrationCheckListener(this, checkBox, convertView));
        return convertView;
    }

    /**
     * Shows or hides the input fields of a row and stores a fresh values map under its title.
     */
    final void bindFields(View convertView, CharSequence title, boolean isEntered) {
        final TextView tvMigrationSD = convertView.findViewById(R.id.tvMigrationSD);
        final TextView tvMigrationAP = convertView.findViewById(R.id.tvMigrationAP);
        final TextView tvMigrationOP = convertView.findViewById(R.id.tvMigrationOP);
        final TextView tvMigrationPswd = convertView.findViewById(R.id.tvMigrationPswd);

        final EditText etMigrationSD = convertView.findViewById(R.id.etMigrationSD);
        final EditText etMigrationAP = convertView.findViewById(R.id.etMigrationAP);
        final EditText etMigrationOP = convertView.findViewById(R.id.etMigrationOP);
        final EditText etMigrationPswd = convertView.findViewById(R.id.etMigrationPswd);

        // A fresh map is made on every call, so the earlier map for this title is dropped when it
        // is replaced below.
        Map<String, String> valuesMap = new HashMap<String, String>();

        // The watcher keys are SD, AP, OP and Pswd, one per input field, and all of them share the
        // map created above.
        if(isEntered) {
            TextWatcher afterTextChangedListener;
            afterTextChangedListener = new MigrationTextWatcher(this, "SD", valuesMap);
            etMigrationSD.addTextChangedListener(afterTextChangedListener);

            afterTextChangedListener= new MigrationTextWatcher(this, "AP", valuesMap);
            etMigrationAP.addTextChangedListener(afterTextChangedListener);

            afterTextChangedListener= new MigrationTextWatcher(this, "OP", valuesMap);
            etMigrationOP.addTextChangedListener(afterTextChangedListener);

            afterTextChangedListener = new MigrationTextWatcher(this, "Pswd", valuesMap);
            etMigrationPswd.addTextChangedListener(afterTextChangedListener);

            tvMigrationSD.setVisibility(View.VISIBLE);
            tvMigrationAP.setVisibility(View.VISIBLE);
            tvMigrationOP.setVisibility(View.VISIBLE);
            tvMigrationPswd.setVisibility(View.VISIBLE);

            etMigrationSD.setVisibility(View.VISIBLE);
            etMigrationAP.setVisibility(View.VISIBLE);
            etMigrationOP.setVisibility(View.VISIBLE);
            etMigrationPswd.setVisibility(View.VISIBLE);
        } else {
            tvMigrationSD.setVisibility(View.GONE);
            tvMigrationAP.setVisibility(View.GONE);
            tvMigrationOP.setVisibility(View.GONE);
            tvMigrationPswd.setVisibility(View.GONE);

            etMigrationSD.setVisibility(View.GONE);
            etMigrationAP.setVisibility(View.GONE);
            etMigrationOP.setVisibility(View.GONE);
            etMigrationPswd.setVisibility(View.GONE);

            // Clearing the texts means a row that is checked again starts with empty fields.
            etMigrationSD.setText("");
            etMigrationAP.setText("");
            etMigrationOP.setText("");
            etMigrationPswd.setText("");
        }
        // Unchecking therefore stores an empty map under the title rather than removing the entry.
        enteredValues.put(title.toString(), valuesMap);
    }

    public Map<String, Map<String, String>> getEnteredValues() {
        // Returns the live map itself, so later clicks change what a caller already holds.
        return enteredValues;
    }
}
