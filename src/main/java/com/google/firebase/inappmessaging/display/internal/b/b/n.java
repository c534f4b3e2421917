/*
 * Supplies an internal.j from c() on the held m object each time get() runs, and throws if c()
 * returns null. The factory stores nothing beyond m.
 */
package com.google.firebase.inappmessaging.display.internal.b.b;

public final class n implements dagger.internal.Factory {
    private final m a;

    public n(m module) {
        this.a = module;
    }

    public static dagger.internal.Factory<com.google.firebase.inappmessaging.display.internal.j> a(m module) {
        return new n(module);
    }

    public com.google.firebase.inappmessaging.display.internal.j a() {
        return dagger.internal.Preconditions.checkNotNull(this.a.c(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return a();
    }
}
