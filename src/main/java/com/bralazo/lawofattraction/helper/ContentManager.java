/*
 * Holds helpers that several screens call: banner and interstitial ads, a shared loading flag, the
 * photo list passed between screens through a static field, opening another app or its store page,
 * sharing an image, and saving the chosen dictionary through dict.db.
 */
package com.bralazo.lawofattraction.helper;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.bralazo.lawofattraction.MyApp;
import com.bralazo.lawofattraction.db.Dictdb;
import com.bralazo.lawofattraction.repository.Dict;
import com.bralazo.lawofattraction.repository.QuotePicture;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * What the screens share: ads, the loading flag of API lists, the photo quotes handed to the
 * pager, other apps, sharing, and the chosen dictionary.
 */
public class ContentManager {
    /** Filled by the photo list before it opens PhotoDetailActivity, which clears it on leaving. */
    public static List<QuotePicture> pictures = new ArrayList<>();
    /**
     * The loading flag for API lists; it is a MutableLiveData, so screens can observe it and
     * callers can set it.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MyApp app;
    private final Dictdb dictdb;
    private InterstitialAd interstitialAd;

    public ContentManager(MyApp app, Dictdb dictdb) {
        this.app = app;
        this.dictdb = dictdb;
    }

    public void loadBanner(LinearLayout layout) {
        AdView adView = new AdView(layout.getContext());
        // The view is attached to the layout before the ad request is sent.
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Starts loading an interstitial, which getInterstitialAd returns until the next call. */
    public InterstitialAd loadInterstitial(Activity activity) {
        // Each call replaces the stored ad; before the first call, getInterstitialAd returns null.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    /** Launches the app with this package when it is installed, else opens its store page. */
    public void openApp(Activity activity, String packageName) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage gives null when no launchable app has that package, so the
        // market link is used instead.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        activity.startActivity(intent);
    }

    /** Remembers the dictionary chosen last: it is preselected the next time. */
    public void updateDict(Dict dict) {
        // Runs an UPDATE on the calling thread that sets pos to 1 for this name and 0 for all
        // others; observers of getAlldict then see the new choice.
        dictdb.getDictDao().selectDict(dict.getName());
    }

    public void shareImage(Activity activity, Uri imageUri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        // The image goes as a content stream to whichever activity handles ACTION_SEND for
        // image/jpeg.
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        activity.startActivity(intent);
    }
}
