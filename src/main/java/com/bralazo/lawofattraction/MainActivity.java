/*
 * Runs the home screen: a full-screen menu whose buttons either start one of the app's own
 * activities or ask the view model's contentManager to open a companion app by package name.
 * onCreate sets window features before the layout, binds views, starts several library services
 * and finally runs ForceUpdateChecker, which reports back through onUpdateRequired or
 * onWrongPackage; both offer to open the store listing through openMarket. Between onStart and
 * onStop the activity is registered with EventBus, and notifyPushMessage turns each delivered
 * ValueHolder into a dialog. Back presses are replaced by a rate, share or exit dialog.
 */
package com.bralazo.lawofattraction;

import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.bralazo.lawofattraction.db.BookChapter;
import com.bralazo.lawofattraction.di.ViewModelFactory;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity
        implements ForceUpdateChecker.UpdateListener {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.btnBook)
    Button btnBook;
    @BindView(R.id.btnAudioBook)
    Button btnAudioBook;
    @BindView(R.id.btnHypnosis)
    Button btnHypnosis;
    @BindView(R.id.btnQuote)
    Button btnQuote;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.btnPhotoQuote)
    Button btnPhotoQuote;
    @BindView(R.id.btnVisionBoard)
    Button btnVisionBoard;
    @BindView(R.id.btnAffirmation)
    Button btnAffirmation;
    List<BookChapter> chapters = new ArrayList<>();
    /**
     * Fully qualified class name, used as the log tag below.
     */
    final String className = MainActivity.class.getName();
    private com.c.a.b_2 licenseChecker;
    private MyViewModel viewModel;
    private FirebaseAnalytics analytics;

    /**
     * Opens the store listing for the given package through a market: URI; the new-task flag lets
     * the store start in its own task.
     */
    private void openMarket(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onUpdateRequired(final String packageName) {
        // Not cancelable, so the user must pick a button; "No, thanks" only closes the dialog and
        // leaves the screen running.
        new AlertDialog.Builder(this)
                .setTitle("New version available")
                .setCancelable(false)
                .setMessage("Please, update app to new version for new feature.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        openMarket(packageName);
                    }
                }).setNegativeButton("No, thanks", null).create().show();
    }

    @Override
    public void onWrongPackage(final String packageName) {
        // Unlike the update dialog, this one can be cancelled, and declining finishes the
        // activity.
        new AlertDialog.Builder(this)
                .setTitle("New App version available")
                .setMessage("Please, update app to new version for new feature.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        openMarket(packageName);
                    }
                }).setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).create().show();

    }

    public void shareApp() {
        // A plain-text ACTION_SEND with a subject and a body; the body carries this app's package
        // name, so it follows the installed build.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String shareBody = " Law Of Attraction App.\n Android: https://play.google.com/store/apps/details?id=" + getPackageName() + "\n IOS: https://itunes.apple.com/us/app/idYOUR_IOS_APP_ID  ";
        String shareSub = "Law of Attraction";
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(sendIntent);
    }

    /**
     * Sticky, so a ValueHolder posted before onStart registers is still delivered on registration;
     * once shown it is removed, so it shows only once. It runs on the main thread because it builds
     * a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void notifyPushMessage(ValueHolder message) {
        EventBus.getDefault().removeStickyEvent(message);
        new AlertDialog.Builder(this)
                .setTitle("Law of Attraction")
                .setIcon(R.drawable.ic_launcher_web)
                .setMessage(message.value)
                .setNeutralButton("OK", null)
                .create()
                .show();
    }

    @OnClick(R.id.btnAffirmation)
    public void onAffViewClicked() {
        // The affirmation button leaves this app: contentManager.openApp receives the companion
        // package name, as it does in the vision-board and podcast handlers.
        viewModel.contentManager.openApp(this, "com.bralazo.loaaffirmation");
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the screen by itself; only Exit
        // finishes it, while Rate and Share start other activities and leave this one open.
        new AlertDialog.Builder(this)
                .setTitle("Law of Attraction")
                .setIcon(R.drawable.ic_launcher_web)
                .setMessage("If you feel this app useful, support us by rate it 5 stars or share with your friends?")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openMarket(getPackageName());
                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNeutralButton("Share", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                shareApp();
            }
        })
                .create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which the next lines follow;
        // the flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Binding needs the layout inflated, so it comes after setContentView and before txtTitle
        // and imageView are used.
        ButterKnife.bind(this);
        // Asynchronous; the result only reaches the log, and nothing else here waits for it.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.w(className, "getInstanceId failed", task.getException());
                    return;
                }
                // the instance ID token itself is not written to the log
                Log.d(className, "Instance ID token received");
            }
        });
        // Any of the four checked exceptions is printed and swallowed, leaving licenseChecker null
        // while onCreate carries on.
        try {
            licenseChecker = com.c.a.b_2.a(getPackageName());
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Initializes the ads SDK with the app ID from the string resources.
        MobileAds.initialize(this, getString(R.string.app_id));
        // Loads the title font from the assets folder; a missing file makes createFromAsset throw
        // at startup.
        Typeface customFont = Typeface.createFromAsset(getAssets(), "BLKCHCRY.TTF");
        txtTitle.setTypeface(customFont);
        analytics = FirebaseAnalytics.getInstance(this);
        // Same factory as the other screens, so contentManager is available to the click handlers.
        viewModel = ViewModelProviders.of(this, new ViewModelFactory((MyApp) getApplication())).get(MyViewModel.class);
        Animation myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        imageView.startAnimation(myFadeInAnimation);
        ForceUpdateChecker.with(this).setListener(this).check();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so each start registers once; EventBus throws if the
        // same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // After this, non-sticky events posted while the screen is stopped are not delivered here.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btnVisionBoard)
    public void onViewClicked() {
        // Bound to the vision-board button only; the View-taking overload below handles the
        // buttons that open screens in this app.
        viewModel.contentManager.openApp(this, "com.bralazo.visionboard");
    }

    @OnClick({R.id.btnBook, R.id.btnAudioBook, R.id.btnHypnosis, R.id.btnQuote, R.id.btnPhotoQuote, R.id.btnStory, R.id.btnIntro,R.id.btnVideo, R.id.btnnewLaw})
    public void onViewClicked(View view) {
        // Every case that starts a screen assigns intent, and default returns early, so
        // startActivity never gets null.
        Intent intent=null;
        switch (view.getId()) {
            case R.id.btnBook:
                 intent = new Intent(this, BookActivity.class);
                break;
            case R.id.btnAudioBook:
                 intent = new Intent(this, AudioBookActivity.class);
                break;
            case R.id.btnHypnosis:
                 intent = new Intent(this, ListHypnosisActivity.class);
                break;
            case R.id.btnQuote:
                intent = new Intent(this, ListQuoteActivity.class);
                break;
            case R.id.btnPhotoQuote:
                intent = new Intent(this, PhotoListActivity.class);
                break;
            // btnStory and btnIntro have no fields here; the binding attaches this method to them
            // by ID alone.
            case R.id.btnStory:
                intent = new Intent(this, LoaStoriesActivity.class);
                break;
            case R.id.btnVideo:
                intent = new Intent(this, VideoListActivity.class);
                break;
            case R.id.btnnewLaw:
                intent = new Intent(this, LawActivity.class);
                break;
            // For example, a tap on btnIntro matches this case and opens LoaBasicActivity, not
            // LoaStoriesActivity.
            case R.id.btnIntro:
                intent = new Intent(this, LoaBasicActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @OnClick(R.id.btnPodCast)
    public void onViewPodcastClicked() {
        viewModel.contentManager.openApp(this,"com.bralazo.loapodcast");
    }
}
