package com.vallavik.mobile.network;

import android.app.Application;
import android.util.Log;

import com.vallavik.mobile.model.MaskDeserializer;
import com.vallavik.mobile.model.operator.Mask;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.octo.android.robospice.SpringAndroidSpiceService;
import com.octo.android.robospice.d.b.a_2;
import com.octo.android.robospice.d.b_2;

import java.util.List;

import org.d.e.a.l;

import roboguice.util.Ln;

public class NetworkSpiceService extends SpringAndroidSpiceService {

    public NetworkSpiceService() {
        Ln.getConfig().setLoggingLevel(Log.ERROR);
    }

    @Override
    public b_2 a(Application application) throws a_2 {
        b_2 spiceManager = new b_2();
        spiceManager.a(new com.octo.android.robospice.d.g.a.c.b_2(application));
        return spiceManager;
    }

    @Override
    public l a() {
        l restTemplate = new l();
        org.d.c.b.b.b_2 jackson2HttpMessageConverter = new org.d.c.b.b.b_2();
        // Add support for Object mapping via Jackson
        ObjectMapper objectMapper = jackson2HttpMessageConverter.b();
        // Add mask deserializer
        MaskDeserializer maskDeserializer = new MaskDeserializer();
        SimpleModule simpleModule = new SimpleModule();
        simpleModule.addDeserializer(Mask.class, maskDeserializer);
        objectMapper.registerModule(simpleModule);
        // Ignore unknown JSON properties
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        objectMapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
        objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT);

        // Register the Jackson converter
        List messageConverters = restTemplate.c();
        messageConverters.add(jackson2HttpMessageConverter);
        restTemplate.b(messageConverters);
        return restTemplate;
    }

    @Override
    public int b() {
        return 8;
    }
}
