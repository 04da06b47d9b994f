/*
 * Loads the operator filter as JSON for the ap and country stored in preferences, with ids_only=1
 * in the query. Both values are read fresh on each load, so a change to the preferences affects
 * the next request.
 */
package com.vallavik.mobile.network.request;

import android.content.SharedPreferences;

import com.vallavik.mobile.model.application.OperatorFilter;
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
public class OperatorFilterRequest extends SpringAndroidSpiceRequest {

    @Inject
    private SharedPreferences preferences;
    /**
     * Holds the ap value read by the last load; getCacheKey reads the preference itself and not
     * this field.
     */
    private String accessPoint;

    private final Logger logger = LoggerFactory.getLogger(OperatorFilterRequest.class);

    @Override
    public Object loadDataFromNetwork() {
        return loadOperatorFilter();
    }

    public OperatorFilterRequest() {
        super(OperatorFilter.class);
    }

    public OperatorFilter loadOperatorFilter() {
        // Get AccessPoint first
        accessPoint = preferences.getString("ap", "");
        final String country = preferences.getString("country", "RU");
        logger.debug("Get operators for ap : {}, country {}", accessPoint, country);
        // Build query string
        String queryString = String.format("?cmd=get_op&format=json&ap=%s&country=%s&ids_only=1",accessPoint,country);
        // Create request header
        HttpHeaders requestHeaders = new HttpHeaders();
        requestHeaders.setAcceptEncoding(ContentCodingType.GZIP);
        // Create request with headers
        HttpEntity<String> filterRequest = new HttpEntity<String>(requestHeaders);
        // Get response
        String url = "http://www.payments.example/cgi-bin/zebra.cgi" + queryString;
        // Get filter
        ResponseEntity<OperatorFilter> response = getRestTemplate()
                .exchange(url, HttpMethod.GET, filterRequest, OperatorFilter.class);
        // Returns the mapped body; a non-2xx status throws from exchange instead.
        return response.getBody();
    }

    /**
     * For ap "12" the key is "operators.12", which uses the same prefix that OperatorsRequest uses
     * for its operator ids.
     */
    public String getCacheKey() {
        // Read here: the key is taken before loadOperatorFilter runs
        return "operators." + preferences.getString("ap", "");
    }
}
