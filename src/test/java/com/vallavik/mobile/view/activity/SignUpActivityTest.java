package com.vallavik.mobile.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.vallavik.device.Device;
import com.vallavik.mobile.Dealer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Before
    public void boot() throws Exception {
        Device.boot();
    }

    @Test
    public void knownDealerSignsUp() throws Exception {
        SignUpActivity activity = Dealer.submitSignUp("dealer1", "secret1");
        assertNotNull(Device.next(CategoryActivity.class));
        assertEquals("17032", activity.storageController.getKeyCardList().get(0).getAp());
    }
}
