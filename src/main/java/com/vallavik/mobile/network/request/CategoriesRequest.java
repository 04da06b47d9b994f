package com.vallavik.mobile.network.request;

import android.content.SharedPreferences;

import com.vallavik.mobile.model.category.Categories;
import com.google.inject.ab;
import com.google.inject.i;

import org.d.c.h;
import org.d.c.n;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ab
public class CategoriesRequest extends com.octo.android.robospice.f.d.a_2 {

    @i
    private SharedPreferences preferences;

    private final Logger logger = LoggerFactory.getLogger(CategoriesRequest.class);

    @Override
    public Object b() {
        return loadCategories();
    }

    public CategoriesRequest() {
        super(Categories.class);
    }

    public Categories loadCategories() {
        final String country = preferences.getString("country", "RU");
        logger.debug("Get categories for country {}", country);
        // Build query string
        String queryString = String.format("?cmd=get_category&format=json&country=%s",country);
        // Create request header
        org.d.c.e requestHeaders = new org.d.c.e();
        requestHeaders.a(org.d.c.a_2.e);
        // Create request with headers
        org.d.c.d<String> filterRequest = new org.d.c.d<String>(requestHeaders);
        // Get response
        String url = "http://www.payments.example/cgi-bin/zebra.cgi" + queryString;
        n<Categories> response = getRestTemplate()
                .a(url, h.GET, filterRequest, Categories.class);
        return response.b();
    }

    public String getCacheKey() {
        return "category";
    }
}
