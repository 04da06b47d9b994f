/*
 * Lists the operators handed in through setOperators and reports the id of a tapped operator to
 * the host activity, which must implement OnOperatorSelectListener. The list is read when the view
 * is set up and again on each click, so setOperators has to be called before the view is created.
 * It reuses the category fragment's layout and passes the operators as the adapter's third
 * argument, with no categories.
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
import com.vallavik.mobile.model.category.CategoryOperator;
import com.vallavik.mobile.view.adapters.CategoryAdapter;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.google.inject.Inject;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import roboguice.inject.InjectView;

public class OperatorListFragment extends ActionBarFragment {
    private final Logger log = LoggerFactory.getLogger(OperatorListFragment.class);
    
    @InjectView(R.id.listView)
    private ListView listView;
    
    @InjectView(R.id.emptyView)
    private FrameLayout emptyView;
    
    @Inject 
    private Context context;
    
    /**
     * Supplied by setOperators; the adapter and the click handler both use this list.
     */
    List<CategoryOperator> operators;
    
    OnOperatorSelectListener listener;

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
        return inflater.inflate(R.layout.fragment_category, container, false); 
    } 

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) { 
        super.onViewCreated(view, savedInstanceState);
        setupView();
    } 

    private void setupView() {

        // The injected context must be the hosting RoboSherlockFragmentActivity.
        RoboSherlockFragmentActivity activity = (RoboSherlockFragmentActivity) context;
        showActionBar(activity);

        CategoryAdapter categoryAdapter = new CategoryAdapter(context, null, operators);

        listView.setAdapter(categoryAdapter);
        listView.setEmptyView(emptyView);
        categoryAdapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

                // The row position indexes the same list that was given to the adapter.
                CategoryOperator operator = operators.get(position);
                int operatorId = operator.getId();

                listener.onOperatorSelected(operatorId);
            }          
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A failed cast is rethrown with a message naming the activity.
            listener = (OnOperatorSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnOperatorSelectListener");
        } 
    }

    /**
     * Only stores the reference; it does not refresh an adapter that already exists.
     */
    public void setOperators(List<CategoryOperator> operators) {
        this.operators = operators;
    }
}
