/*
 * Supplies DisplayMetrics by taking the Application from its provider and passing it to a on the
 * held e_2 object, and throws if the result is null. Nothing is cached here, so each get() call
 * asks the provider and e_2 again.
 */
package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;
import android.util.DisplayMetrics;

import javax.inject.Provider;

public final class h implements dagger.internal.Factory {
    private final e_2 a;
    private final Provider<Application> b_4;

    public h(e_2 module, Provider<Application> applicationProvider) {
        this.a = module;
        this.b_4 = applicationProvider;
    }

    public static dagger.internal.Factory<DisplayMetrics> a(e_2 module, Provider<Application> applicationProvider) {
        return new h(module, applicationProvider);
    }

    public DisplayMetrics a() {
        return dagger.internal.Preconditions.checkNotNull(this.a.a(this.b_4.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return a();
    }
}
