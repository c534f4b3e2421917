package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;

public final class r implements dagger.internal.Factory {
    private final q a;
    private final Provider<Application> b_4;
    private final Provider<com.google.firebase.inappmessaging.display.internal.l> c;

    public r(q module, Provider<Application> applicationProvider,
            Provider<com.google.firebase.inappmessaging.display.internal.l> imageLoaderSettingsProvider) {
        this.a = module;
        this.b_4 = applicationProvider;
        this.c = imageLoaderSettingsProvider;
    }

    public static dagger.internal.Factory<Picasso> a(q module, Provider<Application> applicationProvider,
            Provider<com.google.firebase.inappmessaging.display.internal.l> imageLoaderSettingsProvider) {
        return new r(module, applicationProvider, imageLoaderSettingsProvider);
    }

    public Picasso a() {
        return dagger.internal.Preconditions.checkNotNull(this.a.a(this.b_4.get(), this.c.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return a();
    }
}
