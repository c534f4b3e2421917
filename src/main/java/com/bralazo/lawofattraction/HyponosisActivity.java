/*
 * A full-screen player for one hypnosis audio item passed in the intent, with an optional download
 * for offline play. onCreate plays the local file if the item's id is stored in the hypnosis
 * table, otherwise the remote file, through the view model's audio player. The player's loading
 * state drives the shimmer text and the player view. The buttons seek back and forward, toggle
 * play and pause, or start AudioDownloadTask, which writes the file under the app data directory,
 * shows its progress as a percentage and, on success, stores the item so later visits play
 * offline. Pressing back stops playback and sometimes shows an interstitial ad.
 */
package com.bralazo.lawofattraction;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.mobiwise.library.MusicPlayerView;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.bralazo.lawofattraction.db.LoaHypnosis;
import com.bralazo.lawofattraction.di.ViewModelFactory;
import com.bralazo.lawofattraction.helper.ServerAddress;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.Random;

public class HyponosisActivity extends AppCompatActivity {


    @BindView(R.id.btnPre)
    ImageView btnPre;
    @BindView(R.id.btnNext)
    ImageView btnNext;
    @BindView(R.id.mpv)
    MusicPlayerView mpv;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.shimmerTextView)
    ShimmerTextView shimmerTextView;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.txtGuide)
    TextView txtGuide;
    @BindView(R.id.root)
    LinearLayout root;

    private MyViewModel viewModel;
    private LoaHypnosis hypnosis;
    @BindView(R.id.advLayout)
    LinearLayout advLayout;
    @BindView(R.id.progressPieView)
    ProgressPieView progressPieView;

    /**
     * Set in onCreate from the app data directory; playback and download both use it as the folder
     * for the audio files.
     */
    private String mediaDir = "";

    /**
     * Formats the whole-number percent with one decimal place, so 42 becomes "42.0".
     */
    DecimalFormat percentFormat=new DecimalFormat("0.0");
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        viewModel.audioPlayer.stop();

        // nextInt(10) returns 0 to 9, and only 7, 8 and 9 pass, so about 3 back presses in 10 show
        // the ad.
        if(new Random().nextInt(10)>6)
        {

            viewModel.contentManager.getInterstitialAd().show();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_hyponosis);
        ButterKnife.bind(this);
        // Files sit in this folder under the item's filename, which is the same path the download
        // writes to.
        mediaDir=getApplicationInfo().dataDir+"/Hypnosis/";
        // The activity requires the "item" extra to hold a LoaHypnosis.
        hypnosis=(LoaHypnosis)getIntent().getSerializableExtra("item");
        txtTitle.setText(hypnosis.getTitle());

        viewModel = ViewModelProviders.of(this, new ViewModelFactory((MyApp) getApplication()))
                .get(MyViewModel.class);
        // A stored row for this id means the file was downloaded, so the local copy is played.
        // A new screen starts it; after a rotation it goes on where it was.
        boolean start = getLastNonConfigurationInstance() == null;
        if (viewModel.hypdb.getHypDao().checkHypExist(hypnosis.getId()) > 0) {
            if (start) viewModel.audioPlayer.setSource(mediaDir + hypnosis.getFilename());
            // The offline tag is shown whenever the row exists, also after a rotation.
            txtTitle.setText(hypnosis.getTitle() + "- OFFLINE" );
        } else if (start) {
            // The filename is appended to the base address returned by ServerAddress.audio.
            viewModel.audioPlayer.setSource(ServerAddress.audio("https://raw.githubusercontent.com/example-user/loa/master/audio/") + hypnosis.getFilename());

        }

        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "BLKCHCRY.TTF");
        txtGuide.setTypeface(custom_font);

        txtGuide.setTextSize(20);

        Shimmer shimmer = new Shimmer();
        shimmer.start(shimmerTextView);
        viewModel.audioPlayer.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // While loading, the player view is stopped and reset to zero. Once loading ends,
                // its max is set in seconds from the duration in milliseconds, so 185000 ms gives
                // 185.
                if (loading) {
                    shimmerTextView.setVisibility(android.view.View.VISIBLE);
                    mpv.stop();
                    mpv.setProgress(0);
                } else {
                    shimmerTextView.setVisibility(android.view.View.INVISIBLE);
                    mpv.setMax(viewModel.audioPlayer.getMediaPlayer().getDuration() / 1000);
                    mpv.start();
                }
            }
        });

        mpv.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                // The MediaPlayer's own playing flag decides the toggle, so the view follows the
                // player instead of keeping its own state.
                if (viewModel.audioPlayer.getMediaPlayer().isPlaying()) {
                    viewModel.audioPlayer.pause();
                    mpv.stop();
                } else {
                    viewModel.audioPlayer.play();
                    mpv.start();
                }

            }
        });
        viewModel.contentManager.loadBanner(advLayout);
        viewModel.contentManager.loadInterstitial(this);

    }

    @OnClick({R.id.btnPre, R.id.btnNext})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.btnPre:
                viewModel.audioPlayer.rewind();
                // The displayed progress moves by 5 units, which are seconds because setMax uses
                // the duration in seconds.
                mpv.setProgress(mpv.getProgress() - 5);
                break;
            case R.id.btnNext:
                viewModel.audioPlayer.forward();
                mpv.setProgress(mpv.getProgress() + 5);
                break;
        }
    }

    @OnClick(R.id.btnDownload)
    void startDownload(android.view.View view) {


        // The stored row is the only record of a finished download, so a second download of the
        // same item is refused here.
        if (viewModel.hypdb.getHypDao().checkHypExist(hypnosis.getId()) > 0) {
            Toast.makeText(HyponosisActivity.this, "this audio is already downloaded", Toast.LENGTH_LONG).show();

        } else {
            new AudioDownloadTask().execute(ServerAddress.audio("https://raw.githubusercontent.com/example-user/loa/master/audio/") + hypnosis.getFilename());

        }


    }

    /**
     * A non-static inner class, so it reads mediaDir, hypnosis and the activity's views directly.
     */
    @SuppressLint("StaticFieldLeak")
    private class AudioDownloadTask extends AsyncTask<String, String, Void> {
        /**
         * Set only after the whole file has been written and both streams closed without an
         * exception; onPostExecute reads it on the main thread.
         */
        private boolean downloaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressPieView.setVisibility(android.view.View.VISIBLE);
            File Dir=new File(mediaDir);

            // mkdir creates only the last folder; the app data directory above it is the parent.
            if(!Dir.exists())
                 Dir.mkdir();

        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                // The URL is opened twice: the first connection only supplies the content length,
                // and the bytes are read from a second openStream call. The length is -1 when the
                // server sends none, and then no progress is published.
                URL url = new URL(params[0]);

                URLConnection connection = url.openConnection();
                connection.connect();
                int fileLength = connection.getContentLength();
                // download the file
                String filepath=mediaDir+hypnosis.getFilename();
                // try-with-resources closes both streams even when a read or write throws.
                try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream output = new FileOutputStream(filepath)) {

                    // Progress is published once per 1 KB chunk, when the length is known.
                    byte data[] = new byte[1024];
                    int total = 0;
                    int count = 0;
                    while ((count = input.read(data)) != -1) {
                        // The percent uses 100L, so total * 100 is computed as a long and cannot
                        // overflow an int; 524288 bytes of 1048576 gives 50.
                        total += count;
                        // publishing the progress....
                        if (fileLength > 0)
                            publishProgress("" + (int) (total * 100L / fileLength));
                        output.write(data, 0, count);
                    }

                    output.flush();
                }
                downloaded = true;

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // The progress arrives as a string and is parsed back to an int for both the text and
            // the pie.
            progressPieView.setText(percentFormat.format(Integer.parseInt(values[0]))+"%");
            progressPieView.setProgress(Integer.parseInt(values[0]));

        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            // The pie is hidden whether or not the download succeeded.
            progressPieView.setVisibility(android.view.View.GONE);
            if (!downloaded) {
                Toast.makeText(HyponosisActivity.this, "Download failed", Toast.LENGTH_LONG).show();
                return;
            }

            // Inserting the row is what makes onCreate and startDownload treat the item as
            // offline.
            viewModel.hypdb.getHypDao().insertHypnosis(hypnosis);
            Toast.makeText(HyponosisActivity.this, "Download finished", Toast.LENGTH_LONG).show();

        }
    }
}
