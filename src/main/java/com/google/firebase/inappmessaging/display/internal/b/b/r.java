package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;

import com.e.c.t;

import javax.inject.Provider;

public final class r implements b.a.c_2 {
    private final q a;
    private final Provider<Application> b_4;
    private final Provider<com.google.firebase.inappmessaging.display.internal.l> c;

    public r(q module, Provider<Application> applicationProvider,
            Provider<com.google.firebase.inappmessaging.display.internal.l> imageLoaderSettingsProvider) {
        this.a = module;
        this.b_4 = applicationProvider;
        this.c = imageLoaderSettingsProvider;
    }

    public static b.a.c_2<t> a(q module, Provider<Application> applicationProvider,
            Provider<com.google.firebase.inappmessaging.display.internal.l> imageLoaderSettingsProvider) {
        return new r(module, applicationProvider, imageLoaderSettingsProvider);
    }

    public t a() {
        return b.a.e_2.a(this.a.a(this.b_4.get(), this.c.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return a();
    }
}
