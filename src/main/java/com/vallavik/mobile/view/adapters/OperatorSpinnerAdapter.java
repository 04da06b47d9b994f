package com.vallavik.mobile.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.vallavik.mobile.R;
import com.vallavik.mobile.model.operator.Field;

import java.util.List;

/**
 * Array adapter that represents values of an enumeration field for spinner.
 */
public class OperatorSpinnerAdapter extends ArrayAdapter {

    /**
     * Context of current application UI.
     */
    private final Context context;
    /**
     * List of available enumeration items.
     */
    private final List<Field.EnumField> fields;

    /**
     * The typed helpers call super, so getItem -> getEnumItem -> super.getItem does not recurse
     * back here.
     */
    @Override
    public Object getItem(int position) {
        return getEnumItem(position);
    }

    @Override
    public int getPosition(Object item) {
        // A non-EnumField argument fails with ClassCastException before any lookup.
        return getEnumPosition((Field.EnumField) item);
    }

    /**
     * Creates adapter for enumeration items.
     * @param context to set for displaying views
     * @param resource for this operator spinner
     * @param fields that represent list of enum fields to display list view
     */
    public OperatorSpinnerAdapter(
            final Context context,
            final int resource,
            final List fields) {
        // The list is raw, but every element must be a Field.EnumField, or getView and the typed
        // getters fail on the cast.
        super(context, resource, fields);
        this.context = context;
        this.fields = fields;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_spinner, parent, false);

        // This reads the constructor list directly, so it must hold more than position items.
        final Field.EnumField enumField = fields.get(position);
        ((TextView) convertView.findViewById(R.id.spinnerRowText)).setText(enumField.getLabel());
        return convertView;
    }

    /**
     * Get enumeration item by specified <tt>position</tt>.
     * Typed variant of {@link #getItem(int)}.
     * @param position for enumeration item
     * @return enum item by <tt>position</tt>
     */
    public Field.EnumField getEnumItem(final int position) {
        return (Field.EnumField)super.getItem(position);
    }

    /**
     * Get position of enumeration item.
     * Typed variant of {@link #getPosition(Object)}.
     * @param fieldEnum for which position should be returned
     * @return position of <tt>fieldEnum</tt>
     */
    public int getEnumPosition(final Field.EnumField fieldEnum) {
        return super.getPosition(fieldEnum);
    }

    @Override
    public long getItemId(int position) {
        // ArrayAdapter returns the position itself as the id.
        return super.getItemId(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows use the same layout and binding as the selected view, without a view
        // holder.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_spinner, parent, false);

        final Field.EnumField enumField = fields.get(position);
        ((TextView) convertView.findViewById(R.id.spinnerRowText)).setText(enumField.getLabel());
        return convertView;
    }
}
