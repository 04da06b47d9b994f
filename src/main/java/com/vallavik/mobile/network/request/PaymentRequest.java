package com.vallavik.mobile.network.request;

import com.vallavik.mobile.model.application.KeyCard;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.d.c.b.j;
import org.d.c.m;
import org.d.c.n;
import org.d.e.a.l;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaymentRequest extends com.octo.android.robospice.f.d.a_2 {

    private String url;
    private String message;
    private KeyCard keyCard;
    private String version;

    public PaymentRequest(String url, String message, KeyCard keyCard, String version) {
        super(String.class);
        this.url = url;
        this.message = message;
        this.keyCard = keyCard;
        this.version = version;
    }

    @Override
    public Object b() {
        return sendPayment();
    }

    public PaymentRequest() {
        super(String.class);
    }

    private final Logger logger = LoggerFactory.getLogger(PaymentRequest.class);

    public String sendPayment() {
        logger.debug("loadDataFromNetwork PaymentRequest");
        org.d.c.d<String> paymentRequest = buildRequest(message, keyCard, version);
        // Get the restTemplate
        l restTemplate = getRestTemplate();
        logger.debug("HttpEntity : {}",paymentRequest.toString());
        // Add String message converter to accept String data
        restTemplate.c().add(new j());
        // Result analyzing
        n<String> response;
            response = restTemplate.b(url, paymentRequest, String.class);
        logger.debug("response : {}", response.b());
        return response.b();
    }

    private org.d.c.d<String> buildRequest(String message, KeyCard keyCard, String version) {

        org.d.c.e requestHeaders = new org.d.c.e();
        //set headers
        requestHeaders.a(new m("application", "x-www-form-urlencoded"));
        requestHeaders.f(String.format("Mobile Payments ver. %s, SD: %s, AP: %s, OP: %s.",
                version, keyCard.getSd(), keyCard.getAp(),
                keyCard.getOp()));
        requestHeaders.a(message.length());
        requestHeaders.b("no-cache");
        // cp1251 encoding
        String data = null;
        try {
            data = URLEncoder.encode(new String(message.getBytes("cp1251"), "cp1251"), "cp1251");
            data = encodeSpacesAsPercent20(data);
        } catch (UnsupportedEncodingException e) {
            logger.error("Unsupported encoding error : {}", e.getMessage());
        }
        return new org.d.c.d<String>("inputmessage=" + data, requestHeaders);
    }

    public static String encodeSpacesAsPercent20(String encoded) {
        String replaceEncoded = null;
        try {
            replaceEncoded = encoded.trim().replace("+", "%20");//spaces
        } catch (Exception e) {
            e.printStackTrace();
        }
        return replaceEncoded;
    }
}
