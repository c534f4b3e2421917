/*
 * Creates view models through NewInstanceFactory's no-argument construction. Those that implement
 * AppComponent.Injectable are then handed the app's component so they can receive their
 * dependencies.
 */
package com.bralazo.lawofattraction.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.bralazo.lawofattraction.MyApp;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final MyApp app;

    public ViewModelFactory(MyApp app) {
        this.app = app;
    }
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        T viewModel = super.create(modelClass);
        // Other view models are returned as constructed, with no injection. app.getAppComponent()
        // is called again on every create.
        if (viewModel instanceof AppComponent.Injectable) {
            ((AppComponent.Injectable)viewModel).inject(app.getAppComponent());
        }
        return viewModel;
    }
}
