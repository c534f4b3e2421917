/*
 * Supplies an internal.j from d on the held e_2 object, given DisplayMetrics read from the
 * provider when get() runs rather than when the factory is built. checkNotNull turns a null result
 * into an exception, and the static a simply wraps both arguments in a new k.
 */
package com.google.firebase.inappmessaging.display.internal.b.b;

import android.util.DisplayMetrics;

import javax.inject.Provider;

public final class k implements dagger.internal.Factory {
    private final e_2 a;
    private final Provider<DisplayMetrics> b_4;

    public k(e_2 module, Provider<DisplayMetrics> displayMetricsProvider) {
        this.a = module;
        this.b_4 = displayMetricsProvider;
    }

    public static dagger.internal.Factory<com.google.firebase.inappmessaging.display.internal.j> a(e_2 module,
            Provider<DisplayMetrics> displayMetricsProvider) {
        return new k(module, displayMetricsProvider);
    }

    public com.google.firebase.inappmessaging.display.internal.j a() {
        return dagger.internal.Preconditions.checkNotNull(this.a.d(this.b_4.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return a();
    }
}
