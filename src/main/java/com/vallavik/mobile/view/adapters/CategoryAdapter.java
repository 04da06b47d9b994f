package com.vallavik.mobile.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.vallavik.mobile.R;
import com.vallavik.mobile.model.category.Category;
import com.vallavik.mobile.model.category.CategoryOperator;
import com.vallavik.mobile.view.widgets.FontFaceTextView;
import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.List;

/**
 * {@link android.widget.Adapter} that represents {@link com.vallavik.mobile.model.category.Category}
 * and {@link com.vallavik.mobile.model.category.CategoryOperator} in
 * {@link android.widget.ListView}. It optionally has a header rows for categories group and operators
 * group in case if both groups are present. In that case categories group has index 0 and operators
 * group has index 1; otherwise all rows belong to group 0.
 */
public class CategoryAdapter extends ArrayAdapter<RowItem> implements PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * {@link android.content.Context} for items to be displayed.
     */
    private final Context context;

    /**
     * {@link CategoryAdapter} constructor
     * @param context {@link android.content.Context} for created {@link CategoryAdapter}
     * @param categories about categories that will be presented in this {@link CategoryAdapter}
     * @param operators about operators that will be presented in this {@link CategoryAdapter}
     */
    public CategoryAdapter(final Context context, final List<Category> categories,
                           final List<CategoryOperator> operators) {
        // Rows are added in display order, and each row's index must stay equal to its adapter
        // position.
        super(context, R.layout.row_category);
        this.context = context;
        // group is incremented only once, before the operators header, so it is 1 only when both
        // lists are non-null.
        int group = 0;
        // index counts headers too. With 2 categories and 3 operators: categories header 0,
        // categories 1-2, operators header 3, operators 4-6.
        int index = 0;
        // Adding header for categories group.
        if(categories != null && operators != null) {
            final RowItem categoryHeader = new RowItem(RowItem.TYPE_HEADER,
                    getContext().getString(R.string.sectionCategory));
            categoryHeader.setGroup(group);
            categoryHeader.setIndex(index++);
            // The callback runs before add(), so a subclass cannot yet reach this row through
            // getItem().
            onRowAdded(categoryHeader, group);
            add(categoryHeader);
        }
        // Adding rows for categories, they always belong to group 0.
        if(categories != null) {
            for(Category category : categories) {
                final RowItem categoryRow = new RowItem(RowItem.TYPE_ROW, category.getName());
                categoryRow.setGroup(group);
                categoryRow.setIndex(index++);
                add(categoryRow);
            }
        }
        // Adding header for operators group.
        if(categories != null && operators != null) {
            final RowItem operatorsHeader = new RowItem(RowItem.TYPE_HEADER,
                    getContext().getString(R.string.sectionOperators));
            operatorsHeader.setGroup(++group);
            operatorsHeader.setIndex(index++);
            onRowAdded(operatorsHeader, group);
            add(operatorsHeader);
        }
        // Adding rows for operators in the same group as the operators header (group 0 without headers).
        if(operators != null) {
            for(CategoryOperator operator : operators) {
                final RowItem operatorRow = new RowItem(RowItem.TYPE_ROW, operator.getName());
                operatorRow.setGroup(group);
                operatorRow.setIndex(index++);
                add(operatorRow);
            }
        }
    }

    /**
     * Protected callback used inside of constructor to notify subclasses that a header row is added.
     * Typically it called from {@link CategoryAdapter#CategoryAdapter(Context, List, List)}
     * @param row header row that is added
     * @param group of the header row: 0 for categories and 1 for operators
     */
    protected void onRowAdded(final RowItem row, final int group) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_category, parent, false);
        convertView.setBackgroundResource(android.R.color.background_light);
        final FontFaceTextView text = convertView.findViewById(R.id.textCategoryRow);
        // The tag holds the position as a String.
        text.setTag(position + "");
        RowItem rowItem = getItem(position);
        if(rowItem.getType() == RowItem.TYPE_HEADER) {
            text.setTextColor(Color.DKGRAY);
            text.loadTypeface("fonts/Roboto-Thin.ttf");
            text.setTextSize(22.0f);
        }
        text.setText(rowItem.getText());

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types, matching TYPE_ROW (0) and TYPE_HEADER (1). getItemViewType must stay
        // within 0..1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // An out-of-range position falls back to 0 (TYPE_ROW) instead of throwing.
        int viewType = 0;
        try {
            viewType = getItem(position).getType();
        } catch(IndexOutOfBoundsException ex) {
        }
        return viewType;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return (viewType == RowItem.TYPE_HEADER);
    }
}
