/*
 * Loads the details of one operator, chosen by operatorId, as JSON mapped to Operators, for the
 * country and optional ap saved in preferences. The id comes from the constructor or setOperatorId
 * and must be set before RoboSpice runs the request. It also names the cache entry.
 */
package com.vallavik.mobile.network.request;

import android.content.SharedPreferences;

import com.vallavik.mobile.model.operator.Operators;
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
public class OperatorsRequest extends SpringAndroidSpiceRequest {

    @Inject
    private SharedPreferences preferences;

    private final Logger logger = LoggerFactory.getLogger(OperatorsRequest.class);

    /**
     * Stays 0 when the no-argument constructor is used and setOperatorId is never called.
     */
    private int operatorId;

    @Override
    public Object loadDataFromNetwork() {
        return loadOperators();
    }

    public OperatorsRequest() {
        super(Operators.class);
    }

    public OperatorsRequest(int operatorId) {
        super(Operators.class);
        this.operatorId = operatorId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public Operators loadOperators() {
        // Get AccessPoint and Country
        String accessPoint = preferences.getString("ap", "");
        final String country = preferences.getString("country", "RU");
        logger.debug("Get operators for ap : {}, country {}", accessPoint, country);
        // Build the link string
        String queryString = accessPoint.isEmpty() ?
                String.format("?cmd=get_op&format=json&country=%s&id=%d", country, operatorId) :
                String.format("?cmd=get_op&format=json&ap=%s&country=%s&id=%d",
                        accessPoint, country, operatorId);
        // Create request header
        HttpHeaders requestHeaders = new HttpHeaders();
        // Asks the server for a gzip-compressed response.
        requestHeaders.setAcceptEncoding(ContentCodingType.GZIP);
        // Create request with headers
        HttpEntity<String> operatorsRequest = new HttpEntity<String>(requestHeaders);
        // Get response
        String url = "http://www.payments.example/cgi-bin/zebra.cgi" + queryString;
        ResponseEntity<Operators> response = getRestTemplate()
                .exchange(url, HttpMethod.GET, operatorsRequest, Operators.class);
        return response.getBody();
    }

    public String getCacheKey() {
        // The key depends only on the id, so id 5 is cached as "operators.5" whatever the ap or
        // country preferences are.
        return "operators." + operatorId;
    }
}
