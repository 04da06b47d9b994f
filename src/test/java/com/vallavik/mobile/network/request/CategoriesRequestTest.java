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
public class CategoriesRequestTest {

    /** The categories are cached an hour: under the key of the country they are asked for. */
    @Test
    public void cacheKeyNamesTheCountryAskedFor() {
        Injector injector = RoboGuice.getInjector(RuntimeEnvironment.getApplication());
        SharedPreferences preferences = injector.getInstance(SharedPreferences.class);
        CategoriesRequest request = injector.getInstance(CategoriesRequest.class);
        assertEquals("category.RU", request.getCacheKey());
        preferences.edit().putString("country", "UA").commit();
        assertEquals("category.UA", request.getCacheKey());
    }
}
