package com.vallavik.mobile.network.request;

import android.os.Build;

import com.vallavik.mobile.crypto.ResponseParser;
import com.vallavik.mobile.model.application.KeyCard;
import com.vallavik.mobile.security.CryptoController;
import com.vallavik.mobile.security.FormHelper;
import com.vallavik.mobile.security.StorageController;
import com.vallavik.mobile.security.UrlConfig;
import com.google.inject.ab;
import com.google.inject.i;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.d.c.a.q;
import org.d.c.b.j;
import org.d.c.h;
import org.d.c.m;
import org.d.c.n;
import org.d.e.a.l;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ab
public class BalanceRequest extends com.octo.android.robospice.f.d.a_2 {

    @i
    private UrlConfig urlSource;
    @i
    private StorageController keyCardSource;
    @i
    private FormHelper requestBuilder;
    @i
    private CryptoController encryptor;

    private KeyCard keyCard;

    private final Logger logger = LoggerFactory.getLogger(BalanceRequest.class);

    @Override
    public Object b() {
        return loadBalance();
    }

    public BalanceRequest() {
        super(String.class);
    }

    public String loadBalance() {
        // Initialization
        String url = urlSource.getSummary();
        String version = requestBuilder.getAppVersion();
        logger.debug("loadDataFromNetwork BalanceRequest, url : {}",url);
        // Request building
        String requestStr = requestBuilder.buildRequestString(buildParams()).toString();
        String encryptedParamStr = encryptor.signText(requestStr);
        org.d.c.d<String> balanceRequest = buildRequest(encryptedParamStr,
                keyCard, version);
        // Add StringHttpMessageConverter to accept String data
        l restTemplate = getRestTemplate();
        logger.debug("HttpEntity : {}",balanceRequest.toString());
        restTemplate.c().add(new j());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            restTemplate.a(new q());
        }
        // Result analyzing
        n<String> response;
        try {
            response = restTemplate.a(url, h.POST, balanceRequest,
                    String.class);
        } catch (org.d.e.a.g e) {
            logger.error("Rest client exception: {}",e.getMessage());
            return "";
        }
        // Parse response body
        return ResponseParser.getRest(response.b());
    }

    private Map<String, String> buildParams() {
        // LinkedHashMap keeps the parameters in insertion order
        Map<String, String> params = new LinkedHashMap<String, String>(5);
        //security and request parameters
        keyCard = keyCardSource.getCurrentKeyCard();
        logger.debug("KeyCard id : " + keyCard.getUserId());
        // Mandatory fields
        params.put("SD", keyCard.getSd());
        params.put("AP", keyCard.getAp());
        params.put("OP", keyCard.getOp());
        // Optional fields
        if (urlSource.isCardUser()) {
            params.put("CARDBALANCE", "1");
        }
        return params;
    }

    private org.d.c.d<String> buildRequest(String encryptParamsStr, KeyCard keyCard,
                                                    String versionFromRes) {
        org.d.c.e requestHeaders = new org.d.c.e();
        // Disable http keep-alive
        System.setProperty("http.keepAlive", "false");
        requestHeaders.a(new m("application","x-www-form-urlencoded"));
        //mobile header
        requestHeaders.f(String.format("Mobile Payments ver. %s, SD: %s, AP: %s, OP: %s.",
                versionFromRes, keyCard.getSd(), keyCard.getAp(),
                keyCard.getOp()));
        // Content-Length
        requestHeaders.a(encryptParamsStr.length());
        requestHeaders.b("no-cache");
        requestHeaders.c("Connection", "Close");
        // url-encode encryptedText
        String data = null;
        try {
            data = URLEncoder.encode(encryptParamsStr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            logger.error("Unsupported encoding error : {}", e.getMessage());
        }
        requestHeaders.a(data.length());

        return new org.d.c.d<String>("inputmessage=" + data, requestHeaders);
    }
}
