package com.vallavik.mobile.network.request;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.google.inject.Injector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class OperatorFilterRequestTest {

    /** The filter is cached an hour: under the key of the AP signed in now, not of the last load. */
    @Test
    public void cacheKeyNamesTheAccessPointSignedInNow() {
        Injector injector = RoboGuice.getInjector(RuntimeEnvironment.getApplication());
        SharedPreferences preferences = injector.getInstance(SharedPreferences.class);
        OperatorFilterRequest request = injector.getInstance(OperatorFilterRequest.class);
        preferences.edit().putString("ap", "17032").commit();
        assertEquals("operators.17032", request.getCacheKey());
        preferences.edit().putString("ap", "17042").commit();
        assertEquals("operators.17042", request.getCacheKey());
    }
}
