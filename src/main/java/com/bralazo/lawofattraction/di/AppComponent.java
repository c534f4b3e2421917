package com.bralazo.lawofattraction.di;

import com.bralazo.lawofattraction.MyViewModel;

import javax.inject.Singleton;

/**
 * Single injection entry point; view models reach it through Injectable.
 */
@Singleton
public interface AppComponent {
    void inject(MyViewModel viewModel);

    // Implemented by view models that take their dependencies from the component.
    interface Injectable {
        void inject(AppComponent component);
    }
}
