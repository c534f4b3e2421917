/*
 * Supplies the LayoutInflater returned by a() on the held m object on each get() call, and throws
 * if it is null. The static a wraps m in a new p.
 */
package com.google.firebase.inappmessaging.display.internal.b.b;

import android.view.LayoutInflater;

public final class p implements dagger.internal.Factory {
    private final m a;

    public p(m module) {
        this.a = module;
    }

    public static dagger.internal.Factory<LayoutInflater> a(m module) {
        return new p(module);
    }

    public LayoutInflater a() {
        return dagger.internal.Preconditions.checkNotNull(this.a.a(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return a();
    }
}
