package com.vallavik.mobile.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

    @After
    public void stop() {
        server.stop();
    }

    @Before
    public void boot() throws Exception {
        server = Device.boot();
    }

    /** Waits until the server has taken one more request and the app has had time to answer it. */
    private void balanceRequested(Button balance, int before) {
        Device.waitFor(() -> server.getRequests().size() > before);
        long quiet = System.currentTimeMillis() + 1000;
        Device.waitFor(() -> System.currentTimeMillis() > quiet);
    }

    private static Button balanceButton(CategoryActivity activity) {
        Device.waitFor(() -> activity.findViewById(R.id.menuBalanceButton) != null);
        return (Button) activity.findViewById(R.id.menuBalanceButton);
    }

    @Test
    public void balanceItemShowsTheServersBalance() throws Exception {
        CategoryActivity activity = Dealer.signUp();
        Button balance = (Button) balanceButton(activity);
        Device.waitFor(() -> balance.getText().toString().equals("Balance\n1000.00"));

        server.setBalance("17032", "750.00");
        balance.performClick();
        Device.waitFor(() -> balance.getText().toString().equals("Balance\n750.00"));
    }

    @Test
    public void refusedRequestLeavesTheItem() throws Exception {
        CategoryActivity activity = Dealer.signUp();
        Button balance = (Button) balanceButton(activity);
        Device.waitFor(() -> balance.getText().toString().equals("Balance\n1000.00"));

        // The server no longer knows the dealer's key: it refuses the signature
        server.putPublicKey("dealer1", server.getBankPublicKey());
        server.setBalance("17032", "750.00");
        int before = server.getRequests().size();
        balance.performClick();
        balanceRequested(balance, before);
        assertEquals("Balance\n1000.00", balance.getText().toString());
    }
}
