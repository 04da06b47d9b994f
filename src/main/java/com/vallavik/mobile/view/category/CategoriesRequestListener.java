/*
 * Receives the categories response, prunes it with the operator filter held by the fragment's
 * operator filter listener, and then either shows the empty message or passes the remaining
 * operators to the search fragment and rebuilds the list adapter. It reads and writes the
 * fragment's package-visible fields directly, so the fragment's views, context and activity must
 * be set before a response arrives. Both outcomes end by hiding the indeterminate progress
 * indicator.
 */
package com.vallavik.mobile.view.category;

import android.widget.Toast;

import com.vallavik.mobile.R;
import com.vallavik.mobile.model.application.OperatorFilter;
import com.vallavik.mobile.model.category.Categories;
import com.vallavik.mobile.model.category.Category;
import com.vallavik.mobile.model.category.CategoryOperator;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles the categories response. It filters the response, fills the list, and hands the
 * surviving operators to the search fragment.
 */
public class CategoriesRequestListener implements RequestListener<Categories> {
	private final Logger log = LoggerFactory.getLogger(CategoriesRequestListener.class);
	final CategoryListFragment fragment;

	/**
	 * Raw response from the last successful request; it stays null until onRequestSuccess runs.
	 */
	private Categories categories;

	/**
	 * Taken at construction, just before the request is executed, so the debug log reports the
	 * time spent on the request and the filtering.
	 */
	private long startTimeMillis;

	public CategoriesRequestListener(CategoryListFragment categoryListFragment) {
		this.fragment = categoryListFragment;
		startTimeMillis = System.currentTimeMillis();
	}

	@Override
	public void onRequestFailure(SpiceException e) {
		log.error("Categories request failure: {}", e.getMessage());
		Toast.makeText(fragment.context,
				fragment.context.getString(R.string.categoriesRequestFailure) + e.getMessage(), Toast.LENGTH_LONG).show();
		fragment.activity.setSupportProgressBarIndeterminateVisibility(false);
		fragment.emptyTextView.setText(fragment.context.getString(R.string.categoriesIsEmpty));
	}

	@Override
	public void onRequestSuccess(Categories categories) {
		this.categories = categories;		
		log.debug("Categories request success");

		if (categories == null) {
			log.error("Categories is empty");
			fragment.emptyTextView.setText(fragment.context.getString(R.string.categoriesIsEmpty));
		}
		else {
			OperatorFilter operatorFilter = fragment.operatorFilterListener.getOperatorFilter();
			// filterCategories edits the response's list in place and returns null when no
			// operator filter has arrived, which the next check treats as empty.
			fragment.categories = fragment.filterCategories(categories.getCategories(), operatorFilter);

			if (fragment.categories == null || fragment.categories.isEmpty()) {
				log.error("Categories is empty after filtering");
				fragment.emptyTextView.setText(fragment.context.getString(R.string.categoriesIsEmpty));
			}
			else {
				List<CategoryOperator> categoryOperators = fragment.collectCategoryOperators(fragment.categories);
				fragment.searchFragment.setOperators(categoryOperators);
				fragment.updateAdapter();
			}

			log.debug("Categories number : {} time : {}", fragment.categories != null ? fragment.categories.size() : 0, System.currentTimeMillis() - startTimeMillis);	        	
		}
		// Runs on every success path, including a null response.
		fragment.toggleSearchButton();

		fragment.activity.setSupportProgressBarIndeterminateVisibility(false);
	}

	/**
	 * Returns a fresh copy of the response's category list; it must only be called after a
	 * non-null success, because categories is null until then.
	 */
	public List<Category> getCategories() {
		return new ArrayList<Category>(categories.getCategories());
	}
}
