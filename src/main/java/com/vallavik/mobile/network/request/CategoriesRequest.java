/*
 * Downloads the payment category list for the country saved in shared preferences, defaulting to
 * RU, as JSON mapped onto Categories by the service's Jackson converter. The same preference
 * drives getCacheKey, so cached lists are kept apart per country.
 */
package com.vallavik.mobile.network.request;

import android.content.SharedPreferences;

import com.vallavik.mobile.model.category.Categories;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.ContentCodingType;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class CategoriesRequest extends SpringAndroidSpiceRequest {

    @Inject
    private SharedPreferences preferences;

    private final Logger logger = LoggerFactory.getLogger(CategoriesRequest.class);

    @Override
    public Object loadDataFromNetwork() {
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
        HttpHeaders requestHeaders = new HttpHeaders();
        // Asks the server for a gzip-compressed response.
        requestHeaders.setAcceptEncoding(ContentCodingType.GZIP);
        // Create request with headers
        HttpEntity<String> categoriesRequest = new HttpEntity<String>(requestHeaders);
        // Get response
        String url = "http://www.payments.example/cgi-bin/zebra.cgi" + queryString;
        ResponseEntity<Categories> response = getRestTemplate()
                .exchange(url, HttpMethod.GET, categoriesRequest, Categories.class);
        // A non-2xx status makes exchange throw, and RoboSpice then reports the request as failed.
        return response.getBody();
    }

    public String getCacheKey() {
        // RoboSpice caches by this key, so country RU gives "category.RU", and changing the
        // country preference switches to a separate cache entry.
        return "category." + preferences.getString("country", "RU");
    }
}
