/*
 * Receives the operator filter and keeps it for the categories listener, which reads it through
 * getOperatorFilter. On success it starts the categories request, so categories are loaded only
 * after a filter arrives.
 */
package com.vallavik.mobile.view.category;

import android.widget.Toast;

import com.vallavik.mobile.R;
import com.vallavik.mobile.model.application.OperatorFilter;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

class OperatorFilterRequestListener implements RequestListener<OperatorFilter> {
    final CategoryListFragment fragment;
    private OperatorFilter operatorFilter;

    OperatorFilterRequestListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onRequestFailure(SpiceException e) {
		fragment.log.error("OperatorFilter request failure: {}", e.getMessage());
		Toast.makeText(fragment.context,
				fragment.context.getString(R.string.categoriesRequestFailure) + e.getMessage(), Toast.LENGTH_LONG).show();
		// No categories request follows a failure, so the list stays empty and only the progress
		// indicator is cleared.
		fragment.activity.setSupportProgressBarIndeterminateVisibility(false);
	}

	@Override
	public void onRequestSuccess(final OperatorFilter operatorFilter) {
	    // Stored before loadCategories so that the categories listener can read it.
	    this.operatorFilter = operatorFilter;
		fragment.log.debug("OperatorFilter request success {}", operatorFilter.getOperators().size());
		fragment.loadCategories();
	}

    public OperatorFilter getOperatorFilter() {
        return operatorFilter;
    }
}
