/*
 * Shows the top level of the category tree and drives two chained network requests: onCreate
 * requests the operator filter, and only that request's success calls loadCategories, whose
 * listener filters the categories and fills the list. Both requests go through one SpiceManager
 * and are cached for an hour under each request's cache key. The two listeners write into this
 * fragment's package-visible fields, so categories, emptyTextView, activity and searchFragment are
 * shared state. A row click is handed to the host activity.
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
import com.vallavik.mobile.model.application.OperatorFilter;
import com.vallavik.mobile.model.category.Category;
import com.vallavik.mobile.model.category.CategoryOperator;
import com.vallavik.mobile.network.NetworkSpiceService;
import com.vallavik.mobile.network.request.CategoriesRequest;
import com.vallavik.mobile.network.request.OperatorFilterRequest;
import com.vallavik.mobile.view.adapters.CategoryAdapter;
import com.vallavik.mobile.view.widgets.FontFaceTextView;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.google.inject.Inject;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.DurationInMillis;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import roboguice.inject.ContextSingleton;
import roboguice.inject.InjectView;

@ContextSingleton
public class CategoryListFragment extends ActionBarFragment {

    private static final String LAST_REQUEST_CACHE_KEY = "lastRequestCacheKey";
	final Logger log = LoggerFactory.getLogger(CategoryListFragment.class);

	private SpiceManager spiceManager = new SpiceManager(NetworkSpiceService.class);

	@InjectView(R.id.listView)
	private ListView categoryListView;

	@InjectView(R.id.emptyView)
	private FrameLayout emptyView;

	@InjectView(R.id.emptyTextView)
	FontFaceTextView emptyTextView;

	OnCategorySelectListener categorySelectListener;

	@Inject 
	Context context;

	RoboSherlockFragmentActivity activity;

	/**
	 * Filtered tree set by the categories listener; it is null until then, or when no operator
	 * filter was available.
	 */
	List<Category> categories;

	CategoriesRequestListener categoriesListener;
	/**
	 * Holds the filter that the categories listener reads, so it must exist before loadCategories
	 * runs.
	 */
	OperatorFilterRequestListener operatorFilterListener;

	@Inject 
	private OperatorFilterRequest operatorFilterRequest;

	@Inject
	private CategoriesRequest categoriesRequest;

	private String operatorFilterCacheKey;

	private String categoriesCacheKey;

	@Inject
	SearchFragment searchFragment;


	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		return inflater.inflate(R.layout.fragment_category, container, false); 
	} 

	@Override 
	public void onViewCreated(View view, Bundle savedInstanceState) { 
		super.onViewCreated(view, savedInstanceState);
		initView();
	} 

	/**
	 * A cached filter younger than one hour under the same cache key is reused instead of being
	 * fetched again.
	 */
	private void requestOperatorFilter() {
		operatorFilterListener = new OperatorFilterRequestListener(CategoryListFragment.this);
		operatorFilterCacheKey=  operatorFilterRequest.getCacheKey();
		spiceManager.execute(operatorFilterRequest, operatorFilterCacheKey, DurationInMillis.ONE_HOUR, operatorFilterListener);
	}

	/**
	 * Called from the operator filter listener's success. It uses activity, which initView sets,
	 * and creates a new listener so each load gets its own start time.
	 */
	final void loadCategories() {
		activity.setSupportProgressBarIndeterminateVisibility(true);
		toggleSearchButton();
		categoriesListener = new CategoriesRequestListener(CategoryListFragment.this);
		categoriesCacheKey = categoriesRequest.getCacheKey();
		spiceManager.execute(categoriesRequest, categoriesCacheKey, DurationInMillis.ONE_HOUR, categoriesListener);
	}

	private void initView() {
		// The injected context must be the hosting RoboSherlockFragmentActivity, or this cast
		// throws.
		activity = (RoboSherlockFragmentActivity) context;

		// Has an effect only when categories are already loaded; on a first creation the list
		// stays empty until the categories listener calls updateAdapter.
		updateAdapter();
		setTitle(getText(R.string.categoryActivityName).toString());

		showActionBarWithUp(activity, false);

		categoryListView.setEmptyView(emptyView);

		categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Reads the category from the categories listener's copy of the response list,
				// using the row position as the index.
				Category category = categoriesListener.getCategories().get(position);
				List<Category> categoryCollection = category.getCategoryCollection();

				List<CategoryOperator> categoryOperatorList = category.getCategoryOperators();
				log.debug("categoryCollection size : {} categoryOperatorList : {}", 
						categoryCollection != null ? categoryCollection.size() : "null",
								categoryOperatorList != null ? categoryOperatorList.size() : "null");

				// Either list may be null and is passed on unchanged; the log above records which
				// ones were null.
				categorySelectListener.onCategorySelected(category.getName(), categoryCollection, categoryOperatorList);
			}
		});
	}

	@Override
	public void onStart() {
		spiceManager.start(context);
		super.onStart();
	}

	@Override
	public void onStop() {
		spiceManager.shouldStop();
		super.onStop();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		log.debug("onCreate first fragment");
		// Starts the request chain; categories are requested only after this filter arrives.
		requestOperatorFilter();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		log.debug("onAttach first fragment");
		try {
			// The host activity must implement OnCategorySelectListener; a failed cast is rethrown
			// with a message naming the activity.
			categorySelectListener = (OnCategorySelectListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnCategorySelectListener");
		} 
	}

	/**
	 * Prunes the tree in place, depth first. It drops operators whose id is not in the filter,
	 * then removes categories that have neither operators nor subcategories. For example, with
	 * filter ids 3 and 7, a category holding operators 3 and 5 keeps only 3, while one holding
	 * only 5 and no subcategories is removed. It returns the same list object, or null when
	 * operatorFilter is null. Every list must support removal through its iterator.
	 */
	List<Category> filterCategories(List<Category> categories, OperatorFilter operatorFilter) {
		
		if (operatorFilter != null) {
			List<Integer> operators = operatorFilter.getOperators();
			
			for (Category category : categories) {
				List<Category> categoryCollection = category.getCategoryCollection();

				if (categoryCollection != null && !categoryCollection.isEmpty()) {
					// The return value is not needed because the recursion removes from the same
					// list. Filtering the children first lets the parent be dropped below once all
					// of its subcategories have emptied out.
					filterCategories(categoryCollection, operatorFilter);
				}

				List<CategoryOperator> categoryOperatorList = category.getCategoryOperators();
				if (categoryOperatorList != null) {

					for (Iterator<CategoryOperator> iterator = categoryOperatorList.iterator(); iterator.hasNext();) {
						CategoryOperator categoryOperator = iterator.next();
						int id = categoryOperator.getId();

						boolean include = false;
						for (Integer operator : operators) {
							if (id == operator.intValue()) {
								include = true;
								break;
							}
						}
						if (!include) {
							iterator.remove();
						}
					}
				}
			}
			
			return removeEmptyCategories(categories);
		}
		else {
			return null;
		}
	}

	/**
	 * Runs after all operators are pruned, so emptiness reflects the filtered state; it removes
	 * from and returns the same list.
	 */
	private List<Category> removeEmptyCategories(List<Category> categories) {

		for (Iterator<Category> iterator = categories.iterator(); iterator.hasNext();) {
			Category category = iterator.next();
			List<CategoryOperator> categoryOperatorList = category.getCategoryOperators();
			List<Category> categoryCollection = category.getCategoryCollection();
			if ((categoryOperatorList == null || categoryOperatorList.isEmpty()) &&
			        (categoryCollection == null || categoryCollection.isEmpty())) {
				iterator.remove();
			}
		}

		return categories;
	}

	/**
	 * Flattens the tree depth first, putting each category's subcategory operators before its own.
	 * Null categories are skipped, and an operator listed under several categories appears once
	 * per listing.
	 */
	List<CategoryOperator> collectCategoryOperators(List<Category> categories) {
		List<CategoryOperator> result = new ArrayList<CategoryOperator>();
		for (Category category : categories) {
			if (category != null) {
				List<Category> categoryCollection = category.getCategoryCollection();
				if (categoryCollection != null) {
					result.addAll(collectCategoryOperators(categoryCollection));
				}
				List<CategoryOperator> categoryOperatorList = category.getCategoryOperators();
				if (categoryOperatorList != null) {
					result.addAll(categoryOperatorList);
				}
			}
		}
		return result;
	}

	final void updateAdapter() {
		// Skips a null or empty list, which leaves the previous adapter or the empty view in
		// place; otherwise it builds a new adapter on each call.
		if (categories != null && !categories.isEmpty()) {
			CategoryAdapter adapter = new CategoryAdapter(context, categories, null);
			categoryListView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

}
