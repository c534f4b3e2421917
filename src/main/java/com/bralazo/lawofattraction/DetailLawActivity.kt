/*
 * Shows one law's title and description and plays its audio track. The law comes from the
 * companion field currentItem, which the list screen fills before starting this activity. onCreate
 * sets the track source only on a fresh start, then observes the audio player's loadingState:
 * loading shows the shimmer text and resets the player view, and a finished load sets the view's
 * maximum in seconds and starts it. Clicking the player view toggles play and pause, and leaving
 * by back pauses the audio.
 */
package com.bralazo.lawofattraction

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import co.mobiwise.library.MusicPlayerView
import com.bralazo.lawofattraction.di.ViewModelFactory
import com.bralazo.lawofattraction.helper.ServerAddress
import com.bralazo.lawofattraction.model.Law
import com.romainpiel.shimmer.Shimmer
import com.romainpiel.shimmer.ShimmerTextView
import kotlin.random.Random

class DetailLawActivity : AppCompatActivity() {

    private val audioUrlBase = ServerAddress.audio("https://raw.githubusercontent.com/sample-account/loa/master/audio/")

    private lateinit var viewModel: MyViewModel

    companion object {
        /**
         * Must be assigned before this activity is created, because reading a lateinit property
         * that was never set throws. It holds only the most recently chosen law.
         */
        lateinit var currentItem: Law
    }

    /**
     * Reads the window's layout params, ORs the bits in or masks them out, then assigns the params
     * back so the window applies the change.
     */
    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win = window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }



    override fun onBackPressed() {
        super.onBackPressed()

        // nextInt(10) yields 0 to 9, so only 8 or 9 pass the check, which shows the interstitial
        // on about two exits in ten.
        if (Random.nextInt(10) > 7) {
            viewModel.contentManager.interstitialAd.show()
        }

        // Pausing here stops the audio when the screen closes.
        viewModel.audioPlayer.pause()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_detail_law)


        // go translucent
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.KITKAT..Build.VERSION_CODES.KITKAT_WATCH) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // Only KitKat keeps the translucent status flag. From Lollipop the flag is cleared and a
        // transparent status bar color is used, and the layout flags set above let content draw
        // beneath the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT
        }


        this.findViewById<TextView>(R.id.txtTitle).apply {
            text = currentItem.title
        }

        this.findViewById<TextView>(R.id.txtContent).apply {
            text = currentItem.des
        }

        viewModel = ViewModelProviders.of(this, ViewModelFactory(application as MyApp)).get(MyViewModel::class.java)

        viewModel.contentManager.loadBanner(findViewById(R.id.advLayout))
        viewModel.contentManager.loadInterstitial(this)


        Shimmer().start(findViewById<ShimmerTextView>(R.id.shimmerTextView))

        // Pads pos to two digits: pos 7 gives "track07.mp3" and pos 12 gives "track12.mp3". A new
        // screen starts the track; after a rotation it goes on where it was.
        if (lastNonConfigurationInstance == null) viewModel.audioPlayer.setSource(audioUrlBase + "track" + ((if (currentItem.pos < 10) "0" else "") + currentItem.pos) + ".mp3")

        // A true value is treated as loading; false means the source is ready, so the player view
        // is sized and started.
        viewModel.audioPlayer.loadingState.observe(this, Observer {
            if (it!!) {
                findViewById<ShimmerTextView>(R.id.shimmerTextView).visibility = View.VISIBLE

                findViewById<MusicPlayerView>(R.id.mpv).stop()
                findViewById<MusicPlayerView>(R.id.mpv).also { player ->
                    player.setProgress(0)
                }
            }
            else {
                findViewById<ShimmerTextView>(R.id.shimmerTextView).visibility = View.INVISIBLE

                findViewById<MusicPlayerView>(R.id.mpv).also { player ->
                    player.setMax(viewModel.audioPlayer.mediaPlayer.duration / 1000)
                }

                findViewById<MusicPlayerView>(R.id.mpv).start()
            }

        })

        findViewById<MusicPlayerView>(R.id.mpv).setOnClickListener {
            // The media player's actual state, not the view's, decides which way the toggle goes,
            // and the view is then stopped or started to match.
            if (viewModel.audioPlayer.mediaPlayer.isPlaying) {
                viewModel.audioPlayer.pause()
                findViewById<MusicPlayerView>(R.id.mpv).stop()
            } else {
                viewModel.audioPlayer.play()
                findViewById<MusicPlayerView>(R.id.mpv).start()
            }
        }
    }
}
