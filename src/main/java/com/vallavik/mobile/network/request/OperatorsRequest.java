package com.vallavik.mobile.network.request;

import android.content.SharedPreferences;

import com.vallavik.mobile.model.operator.Operators;
import com.google.inject.ab;
import com.google.inject.i;

import org.d.c.h;
import org.d.c.n;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ab
public class OperatorsRequest extends com.octo.android.robospice.f.d.a_2 {

    @i
    private SharedPreferences preferences;

    private final Logger logger = LoggerFactory.getLogger(CategoriesRequest.class);

    private int operatorId;

    @Override
    public Object b() {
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
        org.d.c.e requestHeaders = new org.d.c.e();
        requestHeaders.a(org.d.c.a_2.e);
        // Create request with headers
        org.d.c.d<String> filterRequest = new org.d.c.d<String>(requestHeaders);
        // Get response
        String url = "http://www.payments.example/cgi-bin/zebra.cgi" + queryString;
        n<Operators> response = getRestTemplate()
                .a(url, h.GET, filterRequest, Operators.class);
        return response.b();
    }

    public String getCacheKey() {
        return "operators." + operatorId;
    }
}
