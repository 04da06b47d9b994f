package com.octo.android.robospice.f.d;

import com.octo.android.robospice.f.g;

import org.d.e.a.l;

import roboguice.util.temp.Ln;

/**
 * Base for requests that carry an l set from outside. getRestTemplate returns null until
 * setRestTemplate is called.
 */
public abstract class a_2<RESULT> extends g<RESULT> {

    private l a;
    
    public a_2(Class<RESULT> clazz) {
        super(clazz);
    }

    public l getRestTemplate() {
        return a;
    }

    public void setRestTemplate(l restTemplate) {
        this.a = restTemplate;
    }
    
    /**
     * The parent's c() still runs first. The warning is only logged and does not stop the call.
     */
    @Override
    public void c() {
        super.c();
        String className = a_2.class.getName();
        Ln.w(className, "Cancel can't be invoked directly on " + className + " requests. You must call SpiceManager.cancelAllRequests().");
    }

}
