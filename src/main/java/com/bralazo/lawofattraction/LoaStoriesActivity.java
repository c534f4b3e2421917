/*
 * Shows a numbered list of stories fetched from the network and opens a detail screen for the one
 * tapped. onCreate builds the list, starts loadStories and watches the shared loading flag to
 * drive the progress bar. loadStories runs the request on an IO thread and hands results back on
 * the main thread, where they are appended to stories and the adapter is told to redraw. On
 * failure the error layout appears, and its retry button calls loadStories again. The inner
 * adapter reads the same stories list the activity fills, and a row tap passes the chosen story to
 * LoaStoriesDetailsActivity.
 */
package com.bralazo.lawofattraction;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralazo.lawofattraction.repository.LoaStory;
import com.bralazo.lawofattraction.di.ViewModelFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LoaStoriesActivity extends AppCompatActivity {

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.errorLayout)
    ConstraintLayout errorLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.advLayout)
    LinearLayout advLayout;
    private MyViewModel viewModel;
    /**
     * Shared with MyAdapter, which reads its size and items; only loadStories adds to it, and it
     * does so on the main thread.
     */
    List<LoaStory> stories = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * Handle of the latest request, kept so onDestroy can dispose it.
     */
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loa_basic);
        // Must follow setContentView, since binding looks the annotated views up in the inflated
        // layout.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        // The view model supplies both contentManager and api, which the rest of this class uses.
        viewModel = ViewModelProviders.of(this, new ViewModelFactory((MyApp) getApplication())).get(MyViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        // The observer below is attached after the load starts; LiveData still delivers the true
        // value set in loadStories once this activity starts, so the bar appears.
        loadStories();
        // show the progress bar while stories are loading
        viewModel.contentManager.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean status) {
                if (status) progressBar.setVisibility(View.VISIBLE);
                else progressBar.setVisibility(View.INVISIBLE);
            }
        });
        viewModel.contentManager.loadBanner(advLayout);
    }

    void loadStories() {

        // Set before subscribing so the progress bar shows for the whole request; onNext and
        // onError both set it back to false.
        viewModel.contentManager.loading.setValue(true);
        viewModel.api.myApiInterface.getloastory()
                .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
                .subscribe(new io.reactivex.Observer<List<LoaStory>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        request = d;
                    }

                    @Override
                    public void onNext(List<LoaStory> list) {
                        viewModel.contentManager.loading.setValue(false);
                        // Appends rather than replaces, so items already in the list stay ahead of
                        // the new ones.
                        stories.addAll(list);
                        adapter.notifyDataSetChanged();
                        errorLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewModel.contentManager.loading.setValue(false);
                        errorLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the answer of a request still in flight, which would reach this closed screen.
        if (request != null) request.dispose();
    }

    @OnClick(R.id.btnError)
    public void onViewClicked() {
        loadStories();
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

        public MyAdapter() {
        }

        @Override
        public MyHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_chapter_layout,parent,false);
            return new MyHolder(v);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            final LoaStory story = stories.get(position);
            // Rows are numbered from one: position 0 shows "1".
            holder.txtNum.setText(String.valueOf(position + 1));
            holder.txtTitle.setText(story.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(LoaStoriesActivity.this,LoaStoriesDetailsActivity.class);
                    // The key "item" must match the key LoaStoriesDetailsActivity reads with
                    // getSerializableExtra.
                    intent.putExtra("item",story);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return stories.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txtTitle)
            TextView txtTitle;
            @BindView(R.id.txtNum)
            TextView txtNum;

            public MyHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
