/*
 * Lists every book from the database and opens a book's chapter screen when a row is tapped. The
 * DAO observer replaces the books field and refreshes the adapter, which reads that field for
 * counts and rows. A tap puts a listener on the shared interstitial that opens the book when the
 * ad closes. It then shows the ad if one is loaded, or otherwise opens the book at once.
 * onBackPressed resets that listener before it may show the ad.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.bralazo.lawofattraction.db.Book;
import com.bralazo.lawofattraction.di.ViewModelFactory;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BookActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    private MyViewModel viewModel;
    /**
     * Swapped whole by the observer; it starts empty, so the adapter reports zero rows until the
     * first query result arrives.
     */
    private List<Book> books = new ArrayList<>();
    MyBookAdapter adapter = new MyBookAdapter();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Occasionally shows an interstitial ad when leaving the list.
        if (new Random().nextInt(10) > 6) {
            InterstitialAd interstitialAd = viewModel.contentManager.getInterstitialAd();
            // A book tapped earlier left its listener on this ad: closing it must not open that book.
            interstitialAd.setAdListener(new AdListener() {});
            interstitialAd.show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_book);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Looked up again by id; this is the same button held in the bound fab field, and its tap
        // only shows a snackbar.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });



        viewModel = ViewModelProviders.of(this, new ViewModelFactory((MyApp) getApplication())).get(MyViewModel.class);

        viewModel.database.bookDAO().getAllBook().observe(this, new Observer<List<Book>>() {
            @Override
            public void onChanged(List<Book> books) {
                // BookActivity.this is needed because the parameter shadows the field of the same
                // name.
                BookActivity.this.books = books;
                adapter.notifyDataSetChanged();
            }
        });



        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setHasFixedSize(true);
        recycleView.setAdapter(adapter);


        // The ad container is found by id here, since it has no bound field.
        viewModel.contentManager.loadBanner(findViewById(R.id.advLayout));
        // Requests an interstitial early so one may be ready for a row tap or the back press.
        viewModel.contentManager.loadInterstitial(this);


    }

    /**
     * Adapter over the books field; each row shows the title, author, plain-text description and
     * cover, and a tap leads to the chapter screen.
     */
    class MyBookAdapter extends RecyclerView.Adapter<MyBookAdapter.MyBookHolder> {

        @Override
        public int getItemCount() {
            return books.size();
        }

        @Override
        public MyBookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.audio_book_layout, parent, false);
            return new MyBookHolder(v);
        }

        @Override
        public void onBindViewHolder(MyBookHolder viewHolder, int position) {
            bindBook(viewHolder, position);
        }

        public void bindBook(MyBookHolder viewHolder, final int position) {

            // The book is captured per bind, so the listener opens the book shown in this row.
            final Book book = books.get(position);

            viewHolder.txtTitle.setText(book.getTitle());
            viewHolder.txtAuthor.setText("Author: " + book.getAuthor());
            // fromHtml turns the markup into styled text, but joining it to a String keeps only
            // its plain characters, so tags vanish and no styling remains.
            viewHolder.txtDes.setText("Description: " + Html.fromHtml(book.getDescription()));
            // Ion loads the cover asynchronously from the app's bookimage assets folder, using the
            // file name stored with the book.
            Ion.with(viewHolder.imageView)
                    .load("file:///android_asset/bookimage/" + book.getImage());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the book once the interstitial is closed, or right away if none is loaded.
                    viewModel.contentManager.getInterstitialAd().setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent intent = new Intent(BookActivity.this, BookChapterActivity.class);
                            intent.putExtra("BOOK_TAG", book);
                            startActivity(intent);
                        }
                    });
                    // The listener is set before show so the close event reaches it; after
                    // showing, a new interstitial is requested for the next tap.
                    if (viewModel.contentManager.getInterstitialAd().isLoaded()) {
                        viewModel.contentManager.getInterstitialAd().show();
                        viewModel.contentManager.loadInterstitial(BookActivity.this);
                    } else {
                        // No ad is ready, so the book opens at once under the same BOOK_TAG extra
                        // key.
                        Intent intent = new Intent(BookActivity.this, BookChapterActivity.class);
                        intent.putExtra("BOOK_TAG", book);
                        startActivity(intent);
                    }




                }
            });
        }


        class MyBookHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.imageView)
            ImageView imageView;
            @BindView(R.id.txtTitle)
            TextView txtTitle;
            @BindView(R.id.txtAuthor)
            TextView txtAuthor;
            @BindView(R.id.txtYear)
            TextView txtYear;
            @BindView(R.id.txtDes)
            TextView txtDes;

            MyBookHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // The year view is hidden in every row, so the bound txtYear is never shown.
                txtYear.setVisibility(View.GONE);
            }
        }
    }
}
