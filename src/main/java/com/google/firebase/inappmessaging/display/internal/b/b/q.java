package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;

import com.e.b.x;
import com.e.c.s;
import com.e.c.t;

import java.io.IOException;

public class q {
    t a(Application app, com.google.firebase.inappmessaging.display.internal.l imageLoaderSettings) {
        // A new client is built on each call, so the Accept interceptor is attached only to the
        // client given to this image loader.
        com.e.b.t okHttpClient = new com.e.b.t();
        // Every image request asks the server for an image type.
        okHttpClient.u().add(new com.e.b.r() {
            @Override
            public x a(com.e.b.r.a_2 chain) throws IOException {
                return chain.a(chain.a().g().b("Accept", "image/*").a());
            }
        });
        t.a_2 builder = new t.a_2(app);
        builder.a(imageLoaderSettings).a(new s(okHttpClient));
        return builder.a();
    }
}
