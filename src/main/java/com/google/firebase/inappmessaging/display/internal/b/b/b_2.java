/*
 * Supplies an Application from the held a_2 object's a() on each get() call, and throws if that
 * call returns null. The static a builds a new factory around a given a_2.
 */
package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;

public final class b_2 implements dagger.internal.Factory {
    private final a_2 a;

    public b_2(a_2 module) {
        this.a = module;
    }

    public static dagger.internal.Factory<Application> a(a_2 module) {
        return new b_2(module);
    }

    public Application a() {
        return dagger.internal.Preconditions.checkNotNull(this.a.a(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return a();
    }
}
