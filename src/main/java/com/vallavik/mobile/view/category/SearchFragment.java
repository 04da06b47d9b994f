/*
 * Shows a filterable list of operators and reports the one the user taps to the hosting activity.
 * The list is fixed by setOperators before the view is created, and query text filters the
 * adapter. A tap maps the row's displayed name back to an operator id, which reaches the activity
 * through CategorySelectListener.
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
import android.widget.TextView;

import com.vallavik.mobile.R;
import com.vallavik.mobile.model.category.CategoryOperator;
import com.vallavik.mobile.security.FormHelper;
import com.vallavik.mobile.view.adapters.CategoryAdapter;
import com.vallavik.mobile.view.widgets.FontFaceTextView;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.google.inject.Inject;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import roboguice.inject.ContextSingleton;
import roboguice.inject.InjectView;

@ContextSingleton
public class SearchFragment extends ActionBarFragment {

    @InjectView(R.id.searchListView)
    private ListView searchListView;

    @InjectView(R.id.emptySearchView)
    private FrameLayout emptyView;

    @InjectView(R.id.emptySearchTextView)
    private FontFaceTextView emptyTextView;

    @Inject
    private Context context;

    @Inject
    private FormHelper helper;

    /**
     * Must be set through setOperators before onViewCreated, since setupSearch hands it to the
     * adapter and findOperatorId iterates it.
     */
    private List<CategoryOperator> operators;

    private CategoryAdapter adapter;
    /**
     * The host activity, assigned in onAttach.
     */
    CategorySelectListener listener;

    final Logger logger = LoggerFactory.getLogger(SearchFragment.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSearch();
    }

    @Override
    public void onDestroyView() {
        helper.toggleSoftKeyboard();
        super.onDestroyView();
    }

    private void setupSearch() {

        RoboSherlockFragmentActivity parent = (RoboSherlockFragmentActivity) this.context;
        setTitle(getText(R.string.search).toString());
        setupActionBar(parent, true, true);
        // The ListView shows emptyView in place of the list whenever the adapter has no rows,
        // including when a query filters every row out.
        searchListView.setEmptyView(emptyView);

        adapter = new CategoryAdapter(this.context, null, operators);
        searchListView.setAdapter(adapter);

        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The clicked row is read as a TextView and its text is the lookup key, so two
                // operators with the same name both resolve to the first one in the list.
                String operatorName = ((TextView) view).getText().toString();
                int operatorId = findOperatorId(operatorName);
                logger.debug("selected operator {}, id : {}", operatorName, operatorId);
                listener.onCategorySelected(operatorId);
            }

        });

    }


    /**
     * Linear search by exact, case-sensitive name that returns the first match's id, or -1 when
     * nothing matches. A -1 result is passed to the listener unchanged.
     */
    final int findOperatorId(String name) {
        int result = -1;
        for (CategoryOperator operator : operators) {
            if (operator.getName().equals(name)) {
                result = operator.getId();
                break;
            }
        }
        return result;
    }

    public List<CategoryOperator> getOperators() {
        return operators;
    }

    public void setOperators(List<CategoryOperator> operators) {
        this.operators = operators;
    }

    @Override
    public boolean onQueryTextChange(String query) {

        logger.debug("SearchFragment QueryTextChange {}", query);
        // Filtering runs through the adapter's Filter; returning true marks the query as handled
        // here.
        adapter.getFilter().filter(query);

        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time with a clearer message when the activity cannot receive
            // selections.
            listener = (CategorySelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnCategorySelectListener");
        }
    }
}
