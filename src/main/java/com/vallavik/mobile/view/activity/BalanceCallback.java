/*
 * Handles the outcome of a balance request for CategoryActivity by reading and writing that
 * activity's package-private fields directly, so it has to stay in the same package.
 */
package com.vallavik.mobile.view.activity;

/**
 * Both the success and the failure path end with activity.setSupportProgressBarIndeterminateVisibility(false). On success the balance goes to
 * operatorViewBuilder first.
 */
class BalanceCallback implements com.octo.android.robospice.request.listener.RequestListener<String> {

    final CategoryActivity activity;

    BalanceCallback(final CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestFailure(com.octo.android.robospice.persistence.exception.SpiceException spiceException) {
        activity.logger.error("Could not get balance, network error");
        activity.setSupportProgressBarIndeterminateVisibility(false);
    }

    @Override
    public void onRequestSuccess(String balance) {
        activity.logger.debug("Balance : {}", balance);
        activity.operatorViewBuilder.setBalance(balance);
        // Called only after setBalance, so the fragment is refreshed once the builder already
        // holds the new balance string.
        activity.categoryListFragment.refreshBalance();
        activity.setSupportProgressBarIndeterminateVisibility(false);
    }
}
