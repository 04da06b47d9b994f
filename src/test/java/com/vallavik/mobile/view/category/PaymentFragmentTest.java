package com.vallavik.mobile.view.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.vallavik.device.Device;
import com.vallavik.mobile.Dealer;
import com.vallavik.mobile.R;
import com.vallavik.mobile.model.application.TransactionStatus;
import com.vallavik.mobile.view.activity.CategoryActivity;
import com.vallavik.mobile.view.activity.HistoryActivity;
import com.vallavik.server.PaymentServer;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentFragmentTest {

    private PaymentServer server;

    @Before
    public void boot() throws Exception {
        server = Device.boot();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Signs dealer1 up, taps Utilities and City Power, fills the meter number and the amount. */
    public static PaymentFragment cityPowerForm(String amount) throws Exception {
        CategoryActivity activity = Dealer.signUp();
        // The sign-in screen that CategoryActivity opens on its first resume is left aside.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Dealer.tap(activity, "Utilities");
        Dealer.tap(activity, "City Power");
        Device.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.details) instanceof PaymentFragment);
        PaymentFragment form = (PaymentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.details);
        ((EditText) form.formLayout.findViewWithTag("2")).setText("M-1234");
        form.getAmountField().setText(amount);
        return form;
    }

    /** Taps pay and returns the dialog it opens. */
    static DialogFragment pay(PaymentFragment form) {
        form.getActivity().findViewById(R.id.buttonPayment).performClick();
        Device.waitFor(() -> form.getFragmentManager().findFragmentByTag("dialog") != null);
        return (DialogFragment) form.getFragmentManager().findFragmentByTag("dialog");
    }

    /** Pays the form through the invoice dialog and returns the history it opens. */
    public static HistoryActivity payAndOpenHistory(PaymentFragment form) {
        pay(form).getView().findViewById(R.id.invoiceButtonAccept).performClick();
        return Device.next(HistoryActivity.class);
    }

    @Test
    public void paidFormEndsInHistoryAsDone() throws Exception {
        PaymentFragment form = cityPowerForm("150.50");
        payAndOpenHistory(form);
        assertEquals(TransactionStatus.DONE, form.keyCardProvider.getTransactionList().get(0).getStatus());
        assertEquals(new BigDecimal("849.50"), server.getBalance("17032"));
    }

    @Test
    public void missingRequiredFieldIsListedAndNothingIsSent() throws Exception {
        PaymentFragment form = cityPowerForm("10");
        ((EditText) form.formLayout.findViewWithTag("2")).setText("");
        DialogFragment dialog = pay(form);
        ViewGroup list = (ViewGroup) ((ViewGroup) dialog.getView().findViewById(R.id.invoiceDialogContainer)).getChildAt(0);
        // The title, then the empty required fields that are shown (not the hidden gas account)
        assertEquals(2, list.getChildCount());
        assertEquals("Meter number", ((TextView) list.getChildAt(1)).getText().toString());
        dialog.getView().findViewById(R.id.invoiceButtonAccept).performClick();
        assertTrue(form.getActivity().findViewById(R.id.buttonPayment).isEnabled());
        assertTrue(server.getRequests().stream().noneMatch(r -> r.contains("cgi-bin/pay")));
    }

    @Test
    public void amountAboveBalanceAtPaymentEndsInErrorTransaction() throws Exception {
        PaymentFragment form = cityPowerForm("150.50");
        pay(form).getView().findViewById(R.id.invoiceButtonAccept).performClick();
        // The server is held while the main looper runs, so it takes the check only between
        // turns; once the check reply is accepted and the payment built (DATE set), the payment
        // waits until the balance is lowered.
        boolean built = false;
        for (long end = System.currentTimeMillis() + 20000; !built && System.currentTimeMillis() < end; Thread.sleep(20)) {
            synchronized (server) {
                shadowOf(Looper.getMainLooper()).idle();
                built = form.requestParams.containsKey("DATE");
                if (built) {
                    server.setBalance("17032", "100.00");
                }
            }
        }
        Device.next(HistoryActivity.class);
        assertEquals(TransactionStatus.ERROR, form.keyCardProvider.getTransactionList().get(0).getStatus());
        assertEquals(new BigDecimal("100.00"), server.getBalance("17032"));
    }

    @Test
    public void failedPaymentIsKeptUnderTheSessionItWasSent() throws Exception {
        PaymentFragment form = cityPowerForm("150.50");
        pay(form).getView().findViewById(R.id.invoiceButtonAccept).performClick();
        // Once the payment is built the server goes away, so the payment request fails
        String sent = null;
        for (long end = System.currentTimeMillis() + 20000; sent == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            synchronized (server) {
                shadowOf(Looper.getMainLooper()).idle();
                if (form.requestParams.containsKey("DATE")) {
                    sent = form.requestParams.get("SESSION");
                    server.stop();
                }
            }
        }
        Device.next(HistoryActivity.class);
        assertEquals(TransactionStatus.ERROR, form.keyCardProvider.getTransactionList().get(0).getStatus());
        assertEquals(sent, form.keyCardProvider.getTransactionList().get(0).getSession());
    }
}
