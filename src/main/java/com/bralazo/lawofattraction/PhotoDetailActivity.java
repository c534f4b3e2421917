/*
 * Shows a swipeable pager of photos taken from the shared ContentManager.pictures list, opened at
 * the index passed in the "pos" extra. Each page is a PhotoFragment named by the picture's quote
 * string. imageNames keeps the same names in the same order, so the pager's current item picks the
 * image for the wallpaper, share and favorite actions. Wallpaper and share download the image with
 * Ion. Share needs storage write permission and resumes through EasyPermissions once that is
 * granted. Leaving the screen clears the shared list and sometimes shows an interstitial ad.
 */
package com.bralazo.lawofattraction;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.InterstitialAd;
import com.bralazo.lawofattraction.db.Favorite;
import com.bralazo.lawofattraction.di.ViewModelFactory;
import com.bralazo.lawofattraction.helper.ServerAddress;
import com.bralazo.lawofattraction.repository.QuotePicture;
import com.bralazo.lawofattraction.helper.ContentManager;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import timber.log.Timber;

public class PhotoDetailActivity extends AppCompatActivity {

    private MyViewModel viewModel;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.btnwallpaper)
    FloatingActionButton btnwallpaper;
    @BindView(R.id.btnshare)
    FloatingActionButton btnshare;
    @BindView(R.id.menu)
    FloatingActionMenu menu;
    @BindView(R.id.advLayout)
    LinearLayout advLayout;
    private PhotoPagerAdapter pagerAdapter;
    private int startPosition;
    /**
     * Built once in onCreate; index i here and index i in imageNames refer to the same picture.
     */
    List<Fragment> fragments = new ArrayList<>();
    private List<String> imageNames = new ArrayList<>();
    private InterstitialAd interstitialAd;

    /**
     * Checked before every share, since inserting into the image collection needs write access.
     */
    private boolean hasStoragePermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Set by saveImage and read right after it in the share callback; it holds only the last saved
     * image.
     */
    Uri imageUri;

    /**
     * Stores the bitmap in the system image collection and keeps its content URI in imageUri for
     * the share that follows; imageUri is null when the collection refuses the image.
     */
    public void saveImage(Activity context, Bitmap bitmap) {
        String imageLocation = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Law of attraction", null);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        imageUri = imageLocation == null ? null : Uri.parse(imageLocation);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // ContentManager.pictures is static and outlives this activity; clearing it leaves it
        // empty for whoever reads it next.
        ContentManager.pictures.clear();

        // nextInt(10) yields 0 to 9, and only 7, 8 and 9 pass, so the ad shows on about 3 of 10
        // back presses.
        if( new Random().nextInt(10)>6) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
        ButterKnife.bind(this);
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Defaults to the first page when the caller sends no "pos".
        startPosition = getIntent().getIntExtra("pos", 0);
        // The view model supplies the injected ContentManager and Favdb used below and in the
        // click handlers.
        viewModel = ViewModelProviders.of(this, new ViewModelFactory((MyApp) getApplication())).get(MyViewModel.class);
        // Reads the list as it stands now; pictures added later get no page.
        for(QuotePicture p : ContentManager.pictures) {
            // The quote string serves as the image file name, both here for the fragment and later
            // in the download URL.
            fragments.add(PhotoFragment.newInstance(p.getQuotes(), ""));
            imageNames.add(p.getQuotes());
            pagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(startPosition);
        }
        viewModel.contentManager.loadBanner(advLayout);
        // Kept so onBackPressed can show it.
        interstitialAd = viewModel.contentManager.loadInterstitial(this);
        viewPager.setPageTransformer(true, new com.ToxicBakery.viewpager.transforms.CubeOutTransformer());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Lets EasyPermissions call share again through @AfterPermissionGranted(100) when the
        // request with code 100 is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Serves the prebuilt fragments list directly, so any change to that list must be followed by
     * notifyDataSetChanged.
     */
    class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        public PhotoPagerAdapter(FragmentManager fm) { super(fm); }

        @Override public Fragment getItem(int index) { return fragments.get(index); }

        @Override public int getCount() { return fragments.size(); }
    }

    @OnClick({R.id.btnwallpaper, R.id.btnshare, R.id.menu, R.id.btnFav})
    public void onViewClicked(View view) {
        // The menu id has no case, so a click on the menu itself does nothing here.
        switch (view.getId()) {
            case R.id.btnwallpaper:
                setWallpaper();
                break;
            case R.id.btnshare:
                share();
                break;
            case R.id.btnFav:
                // Saves the name of the image on the current page; the toast appears without
                // checking the result of the insert.
                viewModel.favdb.getFavDao().insertFav(new Favorite(imageNames.get(viewPager.getCurrentItem())));
                Toast.makeText(this, "Add favorite successful", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Downloads the current page's image from ServerAddress.server() and sets it as the system
     * wallpaper. A download error or an IOException from WallpaperManager shows the failure toast.
     */
    void setWallpaper() {
        Ion.with(this)
                .load(ServerAddress.server() + "images/photo/" + imageNames.get(viewPager.getCurrentItem()))
                .asBitmap()
                .setCallback(new FutureCallback<Bitmap>() {
                    @Override
                    public void onCompleted(Exception e, Bitmap result) {
                        if (e != null) {
                            Toast.makeText(PhotoDetailActivity.this, "Set wallpaper failed", Toast.LENGTH_LONG).show();
                            return;
                        }
                        WallpaperManager myWallpaperManager
                                = WallpaperManager.getInstance(getApplicationContext());

                        try {
                            myWallpaperManager.setBitmap(result);
                            Toast.makeText(PhotoDetailActivity.this, "Set wallpaper successful", Toast.LENGTH_LONG).show();
                        } catch (IOException ee) {
                            ee.printStackTrace();
                            Toast.makeText(PhotoDetailActivity.this, "Set wallpaper failed", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    @AfterPermissionGranted(100)
    void share() {
        if (hasStoragePermission()) {
            Timber.d("start");
            Ion.with(this)
                    .load(ServerAddress.server() + "images/photo/" + imageNames.get(viewPager.getCurrentItem()))
                    .asBitmap()
                    .setCallback(new FutureCallback<Bitmap>() {
                        @Override
                        public void onCompleted(Exception e, Bitmap result) {
                            // saveImage sets imageUri, which shareImage reads below; the order
                            // matters. A failed download or a refused image shares nothing.
                            imageUri = null;
                            if (e == null) saveImage(PhotoDetailActivity.this, result);
                            if (imageUri == null) {
                                Toast.makeText(PhotoDetailActivity.this, "Share failed", Toast.LENGTH_LONG).show();
                                return;
                            }
                            viewModel.contentManager.shareImage(PhotoDetailActivity.this, imageUri);
                        }
                    });

        } else {
            Timber.d("request permission");
            // Code 100 must match @AfterPermissionGranted(100) above, or a grant will not resume
            // the share.
            EasyPermissions.requestPermissions(this,
                    "write permission allow share permission",
                    100,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

}
