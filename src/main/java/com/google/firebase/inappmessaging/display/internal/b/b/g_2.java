/*
 * Produces an internal.j on each get() by fetching DisplayMetrics from the provider and handing
 * them to e on the held e_2 object. A null result throws instead of being returned. The static a
 * only wraps its two arguments in a new g_2.
 */
package com.google.firebase.inappmessaging.display.internal.b.b;

import android.util.DisplayMetrics;

import javax.inject.Provider;

public final class g_2 implements dagger.internal.Factory {
    private final e_2 a;
    private final Provider<DisplayMetrics> b_4;

    public g_2(e_2 module, Provider<DisplayMetrics> displayMetricsProvider) {
        this.a = module;
        this.b_4 = displayMetricsProvider;
    }

    public static dagger.internal.Factory<com.google.firebase.inappmessaging.display.internal.j> a(e_2 module,
            Provider<DisplayMetrics> displayMetricsProvider) {
        return new g_2(module, displayMetricsProvider);
    }

    public com.google.firebase.inappmessaging.display.internal.j a() {
        return dagger.internal.Preconditions.checkNotNull(this.a.e(this.b_4.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return a();
    }
}
