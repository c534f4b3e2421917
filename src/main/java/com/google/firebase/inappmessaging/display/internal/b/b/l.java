/*
 * Supplies an internal.j by calling the DisplayMetrics-taking a on the held e_2 object, with
 * metrics read from the provider on each get(). A null result throws through checkNotNull. The
 * static a wraps both arguments in a new l, which keeps no cached value.
 */
package com.google.firebase.inappmessaging.display.internal.b.b;

import android.util.DisplayMetrics;

import javax.inject.Provider;

public final class l implements dagger.internal.Factory {
    private final e_2 a;
    private final Provider<DisplayMetrics> b_4;

    public l(e_2 module, Provider<DisplayMetrics> displayMetricsProvider) {
        this.a = module;
        this.b_4 = displayMetricsProvider;
    }

    public static dagger.internal.Factory<com.google.firebase.inappmessaging.display.internal.j> a(e_2 module,
            Provider<DisplayMetrics> displayMetricsProvider) {
        return new l(module, displayMetricsProvider);
    }

    public com.google.firebase.inappmessaging.display.internal.j a() {
        return dagger.internal.Preconditions.checkNotNull(this.a.a(this.b_4.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return a();
    }
}
