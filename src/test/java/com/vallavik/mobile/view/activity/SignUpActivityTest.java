/*
 * Tests sign-up against the PaymentServer started by Device.boot, whose request log and bank key
 * serve as the reference. Dealer.submitSignUp fills and submits the form. The tests check the
 * stored key card and keys, that an empty field sends no request, and that refusals and failures
 * re-enable the form.
 */
package com.vallavik.mobile.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.vallavik.device.Device;
import com.vallavik.mobile.Dealer;
import com.vallavik.mobile.crypto.KeyStore;
import com.vallavik.mobile.model.application.KeyCard;
import com.vallavik.mobile.storage.ApplicationStore;
import com.vallavik.server.PaymentServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    private PaymentServer server;

    @Before
    public void boot() throws Exception {
        server = Device.boot();
    }

    @Test
    public void knownDealerSignsUp() throws Exception {
        SignUpActivity activity = Dealer.submitSignUp("dealer1", "secret1");
        assertNotNull(Device.next(CategoryActivity.class));
        KeyCard keyCard = activity.storageController.getKeyCardList().get(0);
        assertEquals("17032", keyCard.getAp());
        assertEquals(PaymentServer.BANK_SERIAL, keyCard.getBankKey());
        // The keys are kept in keystore.17032, encrypted under the code phrase
        ApplicationStore store = activity.cryptoController.getKeyStorage();
        // getKey eventually returns the server's key unchanged, while the next line shows that the
        // raw KeyStore entry differs from it.
        Device.waitFor(() -> server.getBankPublicKey().equals(store.getKey("publicBankKey_17032")));
        assertNotEquals(server.getBankPublicKey(), KeyStore.findKey("17032", "publicBankKey_17032", activity).getKey());
        assertNotNull(store.getKey("privateKey_17032"));
    }

    @Test
    public void emptyFieldSendsNothing() throws Exception {
        SignUpActivity activity = Dealer.submitSignUp("dealer1", "");
        assertEquals("Fill in all fields", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.userIdEditText.isEnabled());
        // No request was logged, so the field check runs before anything is sent.
        assertEquals(0, server.getRequests().size());
    }

    @Test
    public void refusedPasswordOrFailedRequestEnablesTheFormAgain() throws Exception {
        SignUpActivity activity = Dealer.submitSignUp("dealer1", "wrong");
        assertFalse(activity.userIdEditText.isEnabled());
        // The form stays disabled while the request is out and is re-enabled when the refusal
        // comes back.
        Device.waitFor(() -> activity.userIdEditText.isEnabled());
        assertEquals("Error code 2. Try another password.", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the request fails instead of being refused, and the form must
        // still come back.
        server.stop();
        activity.findViewById(com.vallavik.mobile.R.id.buttonSignUp).performClick();
        assertFalse(activity.userIdEditText.isEnabled());
        Device.waitFor(() -> activity.userIdEditText.isEnabled());

        // A public key upload that the server refuses keeps the dealer on the form
        new PublicKeyListener(activity, "17032").onRequestSuccess("Error 2");
        // An error reply leaves no activity started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
