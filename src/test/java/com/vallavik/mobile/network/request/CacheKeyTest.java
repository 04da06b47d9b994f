package com.vallavik.mobile.network.request;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.google.inject.Injector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

/** The operator filter and the categories are cached an hour, under keys of what is asked for now. */
@RunWith(RobolectricTestRunner.class)
public class CacheKeyTest {

    private final Injector injector = RoboGuice.getInjector(RuntimeEnvironment.getApplication());
    private final SharedPreferences preferences = injector.getInstance(SharedPreferences.class);

    /** The filter's key names the AP signed in now, not that of the last load. */
    @Test
    public void filterKeyNamesTheAccessPointSignedInNow() {
        OperatorFilterRequest request = injector.getInstance(OperatorFilterRequest.class);
        preferences.edit().putString("ap", "17032").commit();
        assertEquals("operators.17032", request.getCacheKey());
        preferences.edit().putString("ap", "17042").commit();
        assertEquals("operators.17042", request.getCacheKey());
    }

    @Test
    public void categoriesKeyNamesTheCountryAskedFor() {
        CategoriesRequest request = injector.getInstance(CategoriesRequest.class);
        assertEquals("category.RU", request.getCacheKey());
        preferences.edit().putString("country", "UA").commit();
        assertEquals("category.UA", request.getCacheKey());
    }
}
