/*
 * Host callback for ActionBarFragment's balance-button clicks.
 */
package com.vallavik.mobile.view.category;

public interface BalanceListener {
    void onBalanceRequested();
}
