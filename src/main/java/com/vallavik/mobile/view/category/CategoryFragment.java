/*
 * Shows categories, and their operators when given, in one list, and passes a tapped row to the
 * hosting activity. The caller must hand in the lists through setCategories and
 * setCategoryOperators before the view is created, because initUI builds the adapter from them
 * right after the layout is inflated. onAttach requires the activity to implement
 * OnSecondCategoryListener. The click handler turns a row position back into a category or
 * operator index before calling that listener.
 */
package com.vallavik.mobile.view.category;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.vallavik.mobile.R;
import com.vallavik.mobile.model.category.Category;
import com.vallavik.mobile.model.category.CategoryOperator;
import com.vallavik.mobile.view.adapters.CategoryAdapter;
import com.vallavik.mobile.view.adapters.RowItem;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.google.inject.Inject;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import roboguice.inject.InjectView;

public class CategoryFragment extends ActionBarFragment {

    @InjectView(R.id.listView)
    private ListView listView;

    @InjectView(R.id.emptyView)
    private FrameLayout emptyView;

    @Inject
    private Context context;

    /**
     * Must be set before onViewCreated; initUI and every click read it, so a null list fails
     * there.
     */
    List<Category> categories;

    /**
     * May stay null, meaning no operator rows; whether it is null also decides the row-to-category
     * shift in the click handler.
     */
    List<CategoryOperator> categoryOperators;

    /**
     * The host activity, cast in onAttach.
     */
    OnSecondCategoryListener listener;

    private final Logger logger = LoggerFactory.getLogger(CategoryFragment.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {

        logger.debug("initUI");

        // The injected context is cast to the Sherlock activity, so this fragment only works
        // inside one.
        showActionBar((RoboSherlockFragmentActivity) context);
        listView.setEmptyView(emptyView); //Если список будет пустой, то будет показан emptyView
        final CategoryAdapter adapter = new CategoryAdapter(context, categories, categoryOperators);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Read at click time, so the mapping follows the list as it is then.
                int categoriesLength = categories.size();
                // элементы с типом 1 не обрабатываются
                if (adapter.getItemViewType(position) != RowItem.TYPE_HEADER) {
                    // With operators there is one extra row before the categories and one between
                    // categories and operators (none without). Example with 3 categories: rows 1 to 3 map to
                    // categories 0 to 2, and row 5 maps to operator 0.
                    if (position <= categoriesLength) {
                        Category category = categories.get(categoryOperators != null ? position - 1 : position);
                        // A category row hands the host its name, its child categories and its
                        // operators.
                        listener.onSecondCategorySelected(category.getName(), category.getCategoryCollection(), category.getCategoryOperators());
                    } else {
                        listener.onOperatorSelected(adapter.getItem(position).getText(), categoryOperators.get(position - categoriesLength - 2));
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            listener = (OnSecondCategoryListener) activity;
        } catch (ClassCastException e) {
            // The cast failure is rethrown with the activity's name, so the crash names the
            // missing interface.
            throw new ClassCastException(activity.toString() + " must implement OnSecondCategoryListener");
        }
    }

    /**
     * Stores the list itself; call it before the view is created, since initUI reads it then.
     */
    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setCategoryOperators(List<CategoryOperator> categoryOperators) {
        this.categoryOperators = categoryOperators;
    }
}
