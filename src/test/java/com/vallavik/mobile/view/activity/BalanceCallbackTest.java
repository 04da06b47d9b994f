/*
 * Drives the balance item in CategoryActivity's action bar against the PaymentServer that
 * Device.boot starts before each test and stop ends after it. A signed-up dealer sees the server's
 * balance, a tap fetches it again, and a request the server refuses leaves the last shown value.
 * The second test signs up a card user and checks that the balance is requested from the economy
 * summary endpoint.
 */
package com.vallavik.mobile.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.vallavik.device.Device;
import com.vallavik.mobile.Dealer;
import com.vallavik.mobile.R;
import com.vallavik.server.PaymentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BalanceCallbackTest {

    private PaymentServer server;

    @Before
    public void boot() throws Exception {
        server = Device.boot();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void balanceItemShowsTheServersBalance() throws Exception {
        CategoryActivity activity = Dealer.signUp();
        Device.waitFor(() -> activity.findViewById(R.id.menuBalanceButton) != null);
        Button balance = (Button) activity.findViewById(R.id.menuBalanceButton);
        // Right after sign-up the item is expected to show "1000.00" under the "Balance" line.
        Device.waitFor(() -> balance.getText().toString().equals("Balance\n1000.00"));

        // The new balance set for "17032" is picked up by the tap below.
        server.setBalance("17032", "750.00");
        balance.performClick();
        Device.waitFor(() -> balance.getText().toString().equals("Balance\n750.00"));

        // A refused request (the server no longer holds the dealer's key) leaves the item as it was
        server.putPublicKey("dealer1", server.getBankPublicKey());
        server.setBalance("17032", "500.00");
        int requests = server.getRequests().size();
        balance.performClick();
        // A growing request count proves the tap reached the server, and one more second of real
        // time lets its answer be handled before the label is checked.
        Device.waitFor(() -> server.getRequests().size() > requests);
        long answered = System.currentTimeMillis() + 1000;
        Device.waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals("Balance\n750.00", balance.getText().toString());
    }

    @Test
    public void cardUserAsksTheEconomySummary() throws Exception {
        Dealer.submitSignUp("card7", "secret7");
        CategoryActivity activity = Device.next(CategoryActivity.class);
        Device.waitFor(() -> activity.findViewById(R.id.menuBalanceButton) != null);
        Button balance = (Button) activity.findViewById(R.id.menuBalanceButton);
        Device.waitFor(() -> balance.getText().toString().equals("Balance\n300.00"));
        // The card user's balance comes from a POST to economy_summary.cgi on the ru host.
        assertTrue(server.getRequests().contains("POST http://ru.payments.example/cgi-bin/economy_summary.cgi"));
    }
}
