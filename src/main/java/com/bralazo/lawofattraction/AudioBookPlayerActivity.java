/*
 * Plays an audio book chapter by chapter and shows its chapter list. The book in the intent picks
 * which chapters load from the database, and the observer of that list refreshes the adapter and,
 * on a fresh screen, plays the first chapter. The player's loading state drives the music dial and
 * the shimmer text. The dial, the skip buttons and the list rows all send commands to the same
 * view-model player, which outlives rotation. Banner and interstitial ads load at creation, and
 * the interstitial may be shown when the user leaves.
 */
package com.bralazo.lawofattraction;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.mobiwise.library.MusicPlayerView;

import com.bralazo.lawofattraction.db.AudioBook;
import com.bralazo.lawofattraction.db.AudioBookChapter;
import com.bralazo.lawofattraction.di.ViewModelFactory;
import com.bralazo.lawofattraction.helper.ServerAddress;
import com.romainpiel.shimmer.ShimmerTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.bohush.geometricprogressview.GeometricProgressView;

public class AudioBookPlayerActivity extends AppCompatActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.mpv)
    MusicPlayerView mpv;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.shimmerTextView)
    ShimmerTextView shimmerTextView;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.progressView)
    GeometricProgressView progressView;
    @BindView(R.id.advLayout)
    LinearLayout advLayout;
    @BindView(R.id.btnPre)
    ImageView btnPre;
    @BindView(R.id.btnNext)
    ImageView btnNext;

    private MyViewModel viewModel;
    /**
     * Replaced as a whole by the database observer; the adapter reads this field on every call, so
     * notifyDataSetChanged is enough to show the new list.
     */
    List<AudioBookChapter> chapters = new ArrayList<>();
    AudioBookChapterAdapater chapterAdapter = new AudioBookChapterAdapater();
    private AudioBook audioBook;

    @Override
    public void onBackPressed() {
        // Stops playback first; the player belongs to the view model, not to this screen's views.
        viewModel.audioPlayer.stop();

        super.onBackPressed();

        // Occasionally shows an interstitial ad when leaving the player.
        if (new Random().nextInt(10) > 6) {
            viewModel.contentManager.getInterstitialAd().show();
        }

    }

    View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_book_player);
        // Binding must come before any use of the annotated views below; it also wires btnPre and
        // btnNext to onViewClicked.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        com.romainpiel.shimmer.Shimmer shimmer = new com.romainpiel.shimmer.Shimmer();
        shimmer.start(shimmerTextView);

        // The book must be in the intent under this key; its id picks the chapters below, and it
        // is passed on to the description dialog.
        audioBook = (AudioBook) getIntent().getSerializableExtra("AUDIO_BOOK_TAG");

        // The factory supplies the app object; the same view model comes back after a rotation,
        // which keeps the player.
        viewModel = ViewModelProviders.of(this, new ViewModelFactory((MyApp) getApplication())).get(MyViewModel.class);


        // A new screen starts playback at the first chapter; after a rotation the chapter that was
        // playing goes on, and its title is kept by the view.
        final boolean start = getLastNonConfigurationInstance() == null;
        viewModel.database.bookDAO().getChater(audioBook.getId()).observe(this, new Observer<List<AudioBookChapter>>() {
            @Override
            public void onChanged(List<AudioBookChapter> audioBookChapters) {
                chapters = audioBookChapters;
                chapterAdapter.notifyDataSetChanged();
                if (start) {
                    // The chapter's audio file name is appended to the base address, the same way
                    // a row click builds it.
                    viewModel.audioPlayer.play(ServerAddress.audio("https://raw.githubusercontent.com/sample-owner/loa/master/audio/")
                            + chapters.get(0).getAudio());
                    txtTitle.setText(chapters.get(0).getTitle());
                }
            }
        });


        // true while the audio is loading, false once it is ready to play
        viewModel.audioPlayer.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading) {
                    shimmerTextView.setVisibility(View.VISIBLE);
                    // While loading, the dial stops and resets to zero until the new chapter's
                    // length is known.
                    mpv.stop();
                    mpv.setProgress(0);
                } else {
                    shimmerTextView.setVisibility(View.INVISIBLE);
                    // getDuration is in milliseconds, so dividing by 1000 sets the dial's maximum
                    // in seconds; for example, 185000 ms gives 185.
                    mpv.setMax(viewModel.audioPlayer.getMediaPlayer().getDuration() / 1000);
                    mpv.start();
                }
            }
        });


        mpv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle follows the media player's real state rather than the dial's, so a
                // tap does the opposite of what the player is doing.
                if (viewModel.audioPlayer.getMediaPlayer().isPlaying()) {
                    viewModel.audioPlayer.pause();
                    mpv.stop();
                } else {
                    viewModel.audioPlayer.resume();
                    mpv.start();
                }
            }
        });


        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Row size does not depend on contents, so the list skips remeasuring itself when items
        // change.
        recycleView.setHasFixedSize(true);
        recycleView.setAdapter(chapterAdapter);


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DescriptionFragmentDialog dialog = new DescriptionFragmentDialog();
                Bundle bundle = new Bundle();
                // Passes the book under the same key used for the intent extra.
                bundle.putSerializable("AUDIO_BOOK_TAG", audioBook);

                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "DES_DIALOG");
            }
        });

        viewModel.contentManager.loadBanner(advLayout);
        // Loads the interstitial now so that onBackPressed may have one to show.
        viewModel.contentManager.loadInterstitial(this);

    }

    // Skips backward or forward in the current chapter.
    @OnClick({R.id.btnPre, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPre:
                viewModel.audioPlayer.rewind();
                // The dial moves 5 units, matching the seconds scale set from duration/1000; for
                // example, at 40 it goes to 35, or to 45 for the next button.
                mpv.setProgress(mpv.getProgress() - 5);
                break;
            case R.id.btnNext:
                viewModel.audioPlayer.forward();
                mpv.setProgress(mpv.getProgress() + 5);
                break;
        }
    }

    /**
     * Shows the chapters field as numbered rows; tapping a row plays that chapter and puts its
     * title in the activity's title view.
     */
    class AudioBookChapterAdapater extends RecyclerView.Adapter<AudioBookChapterAdapater.AudioBookChapterHolder> {

        @Override
        public int getItemCount() {
            return chapters.size();
        }

        @Override
        public AudioBookChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.book_chapter_layout, parent, false);
            return new AudioBookChapterHolder(v);
        }

        @Override
        public void onBindViewHolder(AudioBookChapterHolder viewHolder, int position) {
            bindChapter(viewHolder, position);
        }

        public void bindChapter(AudioBookChapterHolder viewHolder, final int position) {

            // The chapter is captured at bind time; notifyDataSetChanged rebinds visible rows, so
            // their listeners follow a new list.
            final AudioBookChapter chapter = chapters.get(position);

            // Numbers are 1-based: position 0 shows "1".
            viewHolder.txtNum.setText((position + 1) + "");
            viewHolder.txtTitle.setText(chapter.getTitle());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    viewModel.audioPlayer.play(ServerAddress.audio("https://raw.githubusercontent.com/sample-owner/loa/master/audio/")
                            + chapter.getAudio());
                    txtTitle.setText(chapter.getTitle());
                }
            });
        }


        class AudioBookChapterHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtNum)
            TextView txtNum;
            @BindView(R.id.txtTitle)
            TextView txtTitle;

            /**
             * Binding fills txtNum and txtTitle from the row view through the holder's binding
             * class.
             */
            public AudioBookChapterHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
