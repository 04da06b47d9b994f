/*
 * Checks that UrlConfig builds the summary URL from the "country" preference: "ua" gives the ua
 * host, while "TEST" gives an empty string. The same UrlConfig instance is used after the
 * preference changes, so the country is read when getSummary is called, not when the instance is
 * built.
 */
package com.vallavik.mobile.security;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.google.inject.Injector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class UrlConfigTest {

    /** The debug screen's "test" country has no links: the summary URL is empty. */
    @Test
    public void summaryIsEmptyForACountryWithoutLinks() {
        Injector injector = RoboGuice.getInjector(RuntimeEnvironment.getApplication());
        injector.getInstance(SharedPreferences.class).edit().putString("country", "ua").commit();
        UrlConfig urls = injector.getInstance(UrlConfig.class);
        assertEquals("http://ua.payments.example/cgi-bin/summary.cgi", urls.getSummary());
        injector.getInstance(SharedPreferences.class).edit().putString("country", "TEST").commit();
        assertEquals("", urls.getSummary());
    }
}
