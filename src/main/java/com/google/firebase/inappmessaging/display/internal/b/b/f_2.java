/*
 * Supplies an internal.j value by passing the DisplayMetrics from its provider to f on the held
 * e_2 object, and checks that the result is not null. Both the metrics and the result are fetched
 * anew on every get() call, since the factory stores neither.
 */
package com.google.firebase.inappmessaging.display.internal.b.b;

import android.util.DisplayMetrics;

import javax.inject.Provider;

public final class f_2 implements dagger.internal.Factory {
    private final e_2 a;
    private final Provider<DisplayMetrics> b_4;

    public f_2(e_2 module, Provider<DisplayMetrics> displayMetricsProvider) {
        this.a = module;
        this.b_4 = displayMetricsProvider;
    }

    public static dagger.internal.Factory<com.google.firebase.inappmessaging.display.internal.j> a(e_2 module,
            Provider<DisplayMetrics> displayMetricsProvider) {
        return new f_2(module, displayMetricsProvider);
    }

    public com.google.firebase.inappmessaging.display.internal.j a() {
        return dagger.internal.Preconditions.checkNotNull(this.a.f(this.b_4.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return a();
    }
}
