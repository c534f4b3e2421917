package com.bralazo.lawofattraction.di;

import android.arch.lifecycle.s;
import android.arch.lifecycle.t;

import com.bralazo.lawofattraction.MyApp;

public class ViewModelFactory extends t.c_2 {
    private final MyApp app;

    public ViewModelFactory(MyApp app) {
        this.app = app;
    }
    @Override
    public <T extends s> T a(Class<T> modelClass) {
        // The superclass creates the instance first; only AppComponent.Injectable view models get
        // their fields filled, and others come back as constructed.
        T viewModel = super.a(modelClass);
        if (viewModel instanceof AppComponent.Injectable) {
            ((AppComponent.Injectable)viewModel).inject(app.getAppComponent());
        }
        return viewModel;
    }
}
