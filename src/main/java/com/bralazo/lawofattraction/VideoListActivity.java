/*
 * Lists the titles from the video_title resource array. A tap opens the matching entry of
 * video_url with an ACTION_VIEW intent, and the system picks the app that handles the address.
 * Titles and addresses are paired only by index, so both arrays need the same order and length.
 */
package com.bralazo.lawofattraction;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bralazo.lawofattraction.di.ViewModelFactory;

import java.util.Arrays;

/** The videos of the video_title/video_url arrays; a tap opens the video's address. */
public class VideoListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law);
        // Marked final so the click callback can read it.
        final String[] urls = getResources().getStringArray(R.array.video_url);
        TitleAdapter adapter = new TitleAdapter(new TitleAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                // Example: the third row, position 2, opens urls[2].
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls[position])));
            }
        });
        adapter.setTitles(Arrays.asList(getResources().getStringArray(R.array.video_title)));
        RecyclerView recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);

        MyViewModel viewModel = ViewModelProviders.of(this, new ViewModelFactory((MyApp) getApplication())).get(MyViewModel.class);
        viewModel.contentManager.loadBanner(findViewById(R.id.advLayout));
    }
}
