package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;

public final class b_2 implements b.a.c_2 {
    private final a_2 a;

    public b_2(a_2 module) {
        this.a = module;
    }

    /**
     * Each call wraps the module in a new factory; the module is not asked for anything until a()
     * runs.
     */
    public static b.a.c_2<Application> a(a_2 module) {
        return new b_2(module);
    }

    /**
     * The module is asked again on every call; this factory keeps no Application of its own.
     */
    public Application a() {
        return b.a.e_2.a(this.a.a(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return a();
    }
}
