package com.vallavik.mobile.network.request;

import android.content.SharedPreferences;

import com.vallavik.mobile.model.application.OperatorFilter;
import com.google.inject.ab;
import com.google.inject.i;

import org.d.c.h;
import org.d.c.n;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ab
public class OperatorFilterRequest extends com.octo.android.robospice.f.d.a_2 {

    @i
    private SharedPreferences preferences;
    private String accessPoint;

    private final Logger logger = LoggerFactory.getLogger(OperatorFilterRequest.class);

    @Override
    public Object b() {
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
        org.d.c.e requestHeaders = new org.d.c.e();
        requestHeaders.a(org.d.c.a_2.e);
        // Create request with headers
        org.d.c.d<String> filterRequest = new org.d.c.d<String>(requestHeaders);
        // Get response
        String url = "http://www.payments.example/cgi-bin/zebra.cgi" + queryString;
        // Get filter
        n<OperatorFilter> response = getRestTemplate()
                .a(url, h.GET, filterRequest, OperatorFilter.class);
        return response.b();
    }

    public String getCacheKey() {
        return "operators." + accessPoint;
    }
}
