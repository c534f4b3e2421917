/*
 * Wraps one MediaPlayer. setSource resets it, gives it the new source and starts asynchronous
 * preparation, and onPrepared, registered as the listener, clears the loading flag and starts
 * playback. Every other control forwards to the same player.
 */
package com.bralazo.lawofattraction.helper;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.util.Log;

import com.bralazo.lawofattraction.MyApp;

import java.io.IOException;

/**
 * The app's one media player. A new source is prepared in the background and starts playing once
 * ready; getLoadingState is true meanwhile.
 */
public class AudioPlayer implements MediaPlayer.OnPreparedListener {
    private static final int SKIP_MS = 5000;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    public AudioPlayer(MyApp app) {
        // Keeps playing with the screen off.
        mediaPlayer.setWakeMode(app, PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setOnPreparedListener(this);
    }

    /** A url, or the path of a downloaded file. */
    public void setSource(String source) {
        loadingState.setValue(true);
        // reset puts the player back in its idle state, the only state in which setDataSource is
        // accepted, whatever it was doing before.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("AudioPlayer", "Cannot play " + source, e);
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // LiveData.setValue, here and in setSource, has to be called on the main thread.
        loadingState.setValue(false);
        player.start();
    }

    public void play(String source) {
        setSource(source);
    }

    public void play() {
        mediaPlayer.start();
    }

    public void resume() {
        mediaPlayer.start();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void stop() {
        mediaPlayer.stop();
    }

    public void rewind() {
        // Clamped at 0: from 3000 ms a rewind seeks to 0 rather than -2000.
        mediaPlayer.seekTo(Math.max(0, mediaPlayer.getCurrentPosition() - SKIP_MS));
    }

    public void forward() {
        mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + SKIP_MS);
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }
}
