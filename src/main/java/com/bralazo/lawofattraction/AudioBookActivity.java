/*
 * Shows a scrolling list of audio books with a banner ad, and opens a player screen for the tapped
 * book, sometimes after an interstitial ad. onCreate binds the views, gets MyViewModel through a
 * ViewModelFactory and observes its audioBooks LiveData. Each emission replaces the books list
 * that MyBookAdapter reads, and the rows are redrawn. The interstitial held by
 * viewModel.contentManager is shared by row taps and the back button. Each sets its own listener
 * on the ad before showing it. The ad is preloaded in onCreate and reloaded after each tap that
 * shows it.
 */
package com.bralazo.lawofattraction;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.bralazo.lawofattraction.db.AudioBook;
import com.bralazo.lawofattraction.di.ViewModelFactory;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AudioBookActivity extends AppCompatActivity {
    @BindView(R.id.advLayout)
    LinearLayout advLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    /**
     * The observer replaces this list as a whole and never edits it in place. It starts empty, so
     * the adapter shows zero rows until the first emission.
     */
    private List<AudioBook> books = new ArrayList<>();
    /**
     * As an inner class, the adapter reads books through AudioBookActivity.this, so it sees
     * whichever list was assigned most recently.
     */
    MyBookAdapter adapter = new MyBookAdapter();
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    private MyViewModel viewModel;

    class MyBookAdapter extends RecyclerView.Adapter<MyBookAdapter.MyBookHolder> {

        class MyBookHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.imageView)
            ImageView imageView;
            @BindView(R.id.txtAuthor)
            TextView txtAuthor;
            @BindView(R.id.txtDes)
            TextView txtDes;
            @BindView(R.id.txtTitle)
            TextView txtTitle;
            @BindView(R.id.txtYear)
            TextView txtYear;

            MyBookHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        MyBookAdapter() {
        }

        @Override
        public int getItemCount() {
            return AudioBookActivity.this.books.size();
        }

        @Override
        public MyBookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(MyBookHolder holder, int position) {
            bindBook(holder, position);
        }

        public void bindBook(final MyBookHolder holder, int position) {
            final AudioBook audioBook = AudioBookActivity.this.books.get(position);
            holder.txtTitle.setText(audioBook.getTitle());
            holder.txtAuthor.setText("Author: " + audioBook.getAuthor());
            holder.txtYear.setText("Year: " + audioBook.getYear());
            // Html.fromHtml parses the markup in the description, and joining the result to a
            // String keeps only its plain text.
            holder.txtDes.setText("Description: " + Html.fromHtml(audioBook.getDescription()));
            Ion.with(holder.imageView).load("file:///android_asset/loaimages/" + audioBook.getId() + ".jpg");
            // A new listener is set on each bind, so a recycled row opens the book it now shows,
            // captured as the final audioBook.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                // Opens the player once the interstitial ad is closed.
                class AdClosedListener extends AdListener {
                    AdClosedListener() {
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Intent intent = new Intent(AudioBookActivity.this, AudioBookPlayerActivity.class);
                        intent.putExtra("AUDIO_BOOK_TAG", audioBook);
                        AudioBookActivity.this.startActivity(intent);
                    }
                }

                @Override
                public void onClick(View v) {
                    // The listener is reset on every tap, so closing the ad opens this book and
                    // not one tapped earlier.
                    AudioBookActivity.this.viewModel.contentManager.getInterstitialAd().setAdListener(new AdClosedListener());
                    if (AudioBookActivity.this.viewModel.contentManager.getInterstitialAd().isLoaded()) {
                        AudioBookActivity.this.viewModel.contentManager.getInterstitialAd().show();
                        // A fresh ad is requested right after this one is shown, so a later tap
                        // can show an ad again. In this branch the player opens only from
                        // onAdClosed.
                        AudioBookActivity.this.viewModel.contentManager.loadInterstitial(AudioBookActivity.this);
                        return;
                    }
                    // With no ad loaded, the player opens at once with the same AUDIO_BOOK_TAG
                    // extra that onAdClosed uses.
                    Intent intent = new Intent(AudioBookActivity.this, AudioBookPlayerActivity.class);
                    intent.putExtra("AUDIO_BOOK_TAG", audioBook);
                    AudioBookActivity.this.startActivity(intent);
                }
            });
        }

        public MyBookHolder createHolder(ViewGroup parent, int viewType) {
            // The row is inflated with the parent for its layout params but is not attached,
            // because RecyclerView adds the row itself.
            return new MyBookHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_book_layout, parent, false));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // nextInt(10) yields 0 to 9 and only 7, 8 and 9 pass, so about 3 back presses in 10 show
        // the ad, after super has already begun leaving the screen.
        if (new Random().nextInt(10) > 6) {
            // A book tapped earlier left its listener on this ad: closing it must not open that book.
            this.viewModel.contentManager.getInterstitialAd().setAdListener(new AdListener() {});
            this.viewModel.contentManager.getInterstitialAd().show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_book);
        // This must come before any use of recycleView or advLayout below, since those fields are
        // null until bound.
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG).setAction("Action", null).show();
            }
        });
        // ViewModelProviders returns the same MyViewModel for this activity across configuration
        // changes, so the list and contentManager survive a rotation.
        this.viewModel = ViewModelProviders.of(this, new ViewModelFactory((MyApp) getApplication())).get(MyViewModel.class);
        // With this activity as lifecycle owner, updates arrive only while it is started, and the
        // observer is removed when the activity is destroyed.
        this.viewModel.audioBooks.observe(this, new Observer<List<AudioBook>>() {
            @Override
            public void onChanged(List<AudioBook> audioBooks) {
                AudioBookActivity.this.books = audioBooks;
                AudioBookActivity.this.adapter.notifyDataSetChanged();
            }
        });
        this.recycleView.setLayoutManager(new LinearLayoutManager(this));
        this.recycleView.setHasFixedSize(true);
        this.recycleView.setAdapter(this.adapter);
        this.viewModel.contentManager.loadBanner(this.advLayout);
        // Preloads the interstitial so the first row tap or back press can find it loaded.
        this.viewModel.contentManager.loadInterstitial(this);
    }
}
