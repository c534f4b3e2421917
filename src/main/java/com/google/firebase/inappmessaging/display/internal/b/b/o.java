/*
 * Supplies the InAppMessage returned by b() on the held m object on every get() call. A null from
 * b() throws instead of reaching the caller.
 */
package com.google.firebase.inappmessaging.display.internal.b.b;

import com.google.firebase.inappmessaging.model.InAppMessage;

public final class o implements dagger.internal.Factory {
    private final m a;

    public o(m module) {
        this.a = module;
    }

    public static dagger.internal.Factory<InAppMessage> a(m module) {
        return new o(module);
    }

    public InAppMessage a() {
        return dagger.internal.Preconditions.checkNotNull(this.a.b(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return a();
    }
}
