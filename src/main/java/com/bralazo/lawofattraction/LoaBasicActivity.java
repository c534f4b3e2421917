/*
 * Shows the fixed intro title and text from string resources in the story details layout, plus a
 * banner. No text here comes from a query or the network.
 */
package com.bralazo.lawofattraction;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.bralazo.lawofattraction.di.ViewModelFactory;

/** Intro: the basics of the law of attraction, on the story details layout. */
public class LoaBasicActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loa_stories_details);
        ((TextView) findViewById(R.id.txtTitle)).setText(R.string.intro_title);
        ((TextView) findViewById(R.id.txtContent)).setText(R.string.intro_text);
        // Here the view model is fetched only to reach contentManager for the banner.
        MyViewModel viewModel = ViewModelProviders.of(this, new ViewModelFactory((MyApp) getApplication())).get(MyViewModel.class);
        viewModel.contentManager.loadBanner(findViewById(R.id.advLayout));
    }
}
