/*
 * Supplies the FirebaseInAppMessaging returned by the held c_2 object's a() on each get() call,
 * and throws if it is null. The factory keeps no value of its own, so every call reaches c_2
 * again.
 */
package com.google.firebase.inappmessaging.display.internal.b.b;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public final class d_2 implements dagger.internal.Factory {
    private final c_2 a;

    public d_2(c_2 module) {
        this.a = module;
    }

    public static dagger.internal.Factory<FirebaseInAppMessaging> a(c_2 module) {
        return new d_2(module);
    }

    public FirebaseInAppMessaging a() {
        return dagger.internal.Preconditions.checkNotNull(this.a.a(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return a();
    }
}
