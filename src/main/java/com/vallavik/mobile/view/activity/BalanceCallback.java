package com.vallavik.mobile.view.activity;

/**
 * Both the success and the failure path end with activity.b(false). On success the balance goes to
 * operatorViewBuilder first.
 */
class BalanceCallback implements com.octo.android.robospice.f.a.c<String> {

    final CategoryActivity activity;

    BalanceCallback(final CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.octo.android.robospice.d.b.e spiceException) {
        activity.logger.error("Could not get balance, network error");
        activity.b(false);
    }

    @Override
    public void a(String balance) {
        activity.logger.debug("Balance : {}", balance);
        activity.operatorViewBuilder.setBalance(balance);
        activity.detailsNavigator.toggleSoftKeyboard();
        activity.b(false);
    }
}
