/*
 * Shows one story's title, author and text, taken from the LoaStory passed in the launching intent
 * under the key "item", and loads a banner into advLayout through the shared view model. Fields
 * are bound right after setContentView, so the text can be set before the view model is fetched.
 */
package com.bralazo.lawofattraction;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralazo.lawofattraction.repository.LoaStory;
import com.bralazo.lawofattraction.di.ViewModelFactory;

public class LoaStoriesDetailsActivity extends AppCompatActivity {


    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtContent)
    TextView txtContent;
    @BindView(R.id.advLayout)
    LinearLayout advLayout;

    private MyViewModel viewModel;
    private LoaStory story;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loa_stories_details);
        ButterKnife.bind(this);
        // An intent without "item" leaves story null, and the next line then fails with a
        // NullPointerException.
        story = (LoaStory) getIntent().getSerializableExtra("item");

        txtTitle.setText(story.getTitle()+ "\n(Author: " + story.getAuthor() + ")");
        // A separator line and a fixed appeal for story submissions follow the story body.
        txtContent.setText(story.getContent()+"\n-------------------------------------------\n"+
        "If you have any stories about Law of attraction, please send us through email: stories@mail.example." +
                " We always honor your ideal and good stories, if your stories appropriate with our app we will public for all user can read and have a miracle life as you. Thank you");
        viewModel = ViewModelProviders.of(this, new ViewModelFactory((MyApp) getApplication())).get(MyViewModel.class);
        viewModel.contentManager.loadBanner(advLayout);


    }


}
