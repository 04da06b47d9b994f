/*
 * Posts a payment message to a given URL as one form field and returns the server's reply text
 * without parsing it. The message, key card and version come in through the constructor.
 * buildRequest uses the key card for the User-Agent and encodes the message in cp1251 for the
 * inputmessage field. Unlike the balance request, a REST failure is not caught here and reaches
 * RoboSpice as an exception.
 */
package com.vallavik.mobile.network.request;

import com.vallavik.mobile.model.application.KeyCard;
import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaymentRequest extends SpringAndroidSpiceRequest {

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
    public Object loadDataFromNetwork() {
        return sendPayment();
    }

    public PaymentRequest() {
        super(String.class);
    }

    private final Logger logger = LoggerFactory.getLogger(PaymentRequest.class);

    public String sendPayment() {
        logger.debug("loadDataFromNetwork PaymentRequest");
        HttpEntity<String> paymentRequest = buildRequest(message, keyCard, version);
        // Get the restTemplate
        RestTemplate restTemplate = getRestTemplate();
        logger.debug("HttpEntity : {}",paymentRequest.toString());
        // Add String message converter to accept String data
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
        // Result analyzing
        ResponseEntity<String> response;
            response = restTemplate.postForEntity(url, paymentRequest, String.class);
        logger.debug("response : {}", response.getBody());
        return response.getBody();
    }

    private HttpEntity<String> buildRequest(String message, KeyCard keyCard, String version) {

        HttpHeaders requestHeaders = new HttpHeaders();
        //set headers
        requestHeaders.setContentType(new MediaType("application", "x-www-form-urlencoded"));
        requestHeaders.setUserAgent(String.format("Mobile Payments ver. %s, SD: %s, AP: %s, OP: %s.",
                version, keyCard.getSd(), keyCard.getAp(),
                keyCard.getOp()));
        // This value is replaced below by the length of the final encoded body.
        requestHeaders.setContentLength(message.length());
        requestHeaders.setCacheControl("no-cache");
        // cp1251 encoding
        String data = null;
        try {
            // The message is URL-encoded as cp1251 bytes, so each Cyrillic letter becomes one %XX
            // escape; spaces come out as "+" and are rewritten in the next step.
            data = URLEncoder.encode(new String(message.getBytes("cp1251"), "cp1251"), "cp1251");
            data = encodeSpacesAsPercent20(data);
        } catch (UnsupportedEncodingException e) {
            logger.error("Unsupported encoding error : {}", e.getMessage());
        }
        // The body is the field prefix and the encoded data, all ASCII
        requestHeaders.setContentLength(("inputmessage=" + data).length());
        return new HttpEntity<String>("inputmessage=" + data, requestHeaders);
    }

    /**
     * Trims surrounding whitespace, then turns every "+" into "%20". A literal plus in the message
     * was already encoded as "%2B" by URLEncoder, so only spaces are affected. Null input throws
     * inside the try, and null is returned.
     */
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
