package com.google.firebase.inappmessaging.display.internal.b.b;

import android.view.LayoutInflater;

public final class p implements b.a.c_2 {
    private final m a;

    public p(m module) {
        this.a = module;
    }

    public static b.a.c_2<LayoutInflater> a(m module) {
        return new p(module);
    }

    /**
     * The module supplies the LayoutInflater directly and is asked again on every call, with
     * nothing cached here.
     */
    public LayoutInflater a() {
        return b.a.e_2.a(this.a.a(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return a();
    }
}
