/*
 * Lists hypnosis audios from the content API and opens HyponosisActivity with the tapped item
 * under "item". loadHypnoses runs the request on an I/O thread and handles the result on the main
 * thread. It sets contentManager.loading, which the progress bar observes, and shows or hides the
 * error layout. The retry button calls loadHypnoses again, so each retry is a fresh request.
 */
package com.bralazo.lawofattraction;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.bralazo.lawofattraction.db.LoaHypnosis;
import com.bralazo.lawofattraction.di.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The hypnosis audios of the content API, on the stories screen's layout: a progress bar while
 * loading, the error layout with a retry button when loading fails. A tap opens the player.
 */
public class ListHypnosisActivity extends AppCompatActivity {

    private MyViewModel viewModel;
    /**
     * Replaced with the API list on each success. The adapter's titles are built from that same
     * list, so a row position indexes the matching hypnosis.
     */
    private List<LoaHypnosis> hypnoses = new ArrayList<>();
    private View errorLayout;
    private final TitleAdapter adapter = new TitleAdapter(new TitleAdapter.OnItemClick() {
        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(ListHypnosisActivity.this, HyponosisActivity.class);
            intent.putExtra("item", hypnoses.get(position));
            startActivity(intent);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loa_basic);
        setSupportActionBar(findViewById(R.id.toolbar));
        // Hides the floating button of the shared stories layout; nothing here gives it a
        // listener.
        findViewById(R.id.fab).setVisibility(View.GONE);
        errorLayout = findViewById(R.id.errorLayout);
        final View progressBar = findViewById(R.id.progressBar);
        RecyclerView recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);

        viewModel = ViewModelProviders.of(this, new ViewModelFactory((MyApp) getApplication())).get(MyViewModel.class);
        // The flag belongs to contentManager, not to this activity. INVISIBLE rather than GONE
        // keeps the bar's space in the layout while idle.
        viewModel.contentManager.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                progressBar.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
            }
        });
        findViewById(R.id.btnError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHypnoses();
            }
        });
        loadHypnoses();
        viewModel.contentManager.loadBanner(findViewById(R.id.advLayout));
    }

    void loadHypnoses() {
        // Set before subscribing so the bar shows at once. Both the success and the error consumer
        // clear it again.
        viewModel.contentManager.loading.setValue(true);
        viewModel.api.myApiInterface.getHypnosis()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LoaHypnosis>>() {
                    @Override
                    public void accept(List<LoaHypnosis> list) {
                        viewModel.contentManager.loading.setValue(false);
                        hypnoses = list;
                        List<String> titles = new ArrayList<>();
                        for (LoaHypnosis hypnosis : list) {
                            titles.add(hypnosis.getTitle());
                        }
                        adapter.setTitles(titles);
                        // A success after a failed attempt hides the error layout shown by that
                        // failure.
                        errorLayout.setVisibility(View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        viewModel.contentManager.loading.setValue(false);
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                });
    }
}
