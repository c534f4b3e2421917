/*
 * Shows the saved favorites as a swipeable photo pager, opened at the index in the "pos" extra,
 * with wallpaper and share actions for the current page. Pages come from an observed LiveData of
 * Favorite rows. favorites and fragments are replaced together on every database change, so the
 * pager's current item indexes both. The favorite button is hidden and its click does nothing.
 * Wallpaper and share download the image with Ion. Share needs storage write permission and
 * resumes through EasyPermissions after a grant.
 */
package com.bralazo.lawofattraction;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.arch.lifecycle.Observer;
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

public class PhotoDetailFavActivity extends AppCompatActivity {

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
    /**
     * Bound here, unlike on the other photo screen, so that onCreate can hide it.
     */
    @BindView(R.id.btnFav)
    FloatingActionButton btnFav;

    private PhotoPagerAdapter pagerAdapter;
    private int startPosition;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced by each LiveData update; it stays empty until the first update arrives.
     */
    private List<Favorite> favorites = new ArrayList<>();
    private InterstitialAd interstitialAd;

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
    public void saveImage(Activity context,Bitmap bitmap) {
        String imageLocation = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Law of attraction", null);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        imageUri = imageLocation == null ? null : Uri.parse(imageLocation);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only 7, 8 or 9 from nextInt(10) pass, so about 3 in 10 back presses show the ad.
        // ContentManager.pictures is left untouched here.
        if( new Random().nextInt(10)>6) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the photo detail layout, which includes the favorite button.
        setContentView(R.layout.activity_photo_detail);
        ButterKnife.bind(this);
        // GONE also removes the button's space from the layout, not just its drawing.
        btnFav.setVisibility(View.GONE);
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Defaults to the first favorite when the caller sends no "pos".
        startPosition = getIntent().getIntExtra("pos", 0);
        viewModel = ViewModelProviders.of(this, new ViewModelFactory((MyApp) getApplication())).get(MyViewModel.class);
        // The observer runs with the current favorites and again on every change; the pages are
        // made anew each time, so page i shows favorites.get(i).
        viewModel.favdb.getFavDao().getallFav().observe(this, new Observer<List<Favorite>>() {
            @Override
            public void onChanged(List<Favorite> myFav) {
                favorites = myFav;
                // Clearing before rebuilding keeps fragments the same length and order as
                // favorites.
                fragments.clear();
                for (Favorite fav : favorites) {
                    fragments.add(PhotoFragment.newInstance(fav.getImage(), ""));
                }
                pagerAdapter.notifyDataSetChanged();
                // Runs after every update, not only the first, so any change to the favorites list
                // returns the pager to the starting page.
                viewPager.setCurrentItem(startPosition);
            }
        });
        viewModel.contentManager.loadBanner(advLayout);
        // Kept so onBackPressed can show it.
        interstitialAd = viewModel.contentManager.loadInterstitial(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Lets EasyPermissions call share again through @AfterPermissionGranted(100) once request
        // code 100 is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Reads fragments directly, so it sees new pages only after onChanged calls
     * notifyDataSetChanged.
     */
    class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        public PhotoPagerAdapter(FragmentManager fm) { super(fm); }

        @Override public Fragment getItem(int index) { return fragments.get(index); }

        @Override public int getCount() { return fragments.size(); }
    }

    @OnClick({R.id.btnwallpaper, R.id.btnshare, R.id.menu, R.id.btnFav})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnwallpaper:
                setWallpaper();
                break;
            case R.id.btnshare:
                share();
                break;
            // The button is hidden in onCreate, and a click on it would do nothing anyway.
            case R.id.btnFav:
                break;
        }
    }

    /**
     * Downloads the current favorite's image from ServerAddress.server() and sets it as the
     * wallpaper. A download error or an IOException from WallpaperManager shows the failure toast.
     */
    void setWallpaper() {
        Ion.with(this)
                .load(ServerAddress.server() + "images/photo/" + favorites.get(viewPager.getCurrentItem()).getImage())
                .asBitmap()
                .setCallback(new FutureCallback<Bitmap>() {
                    @Override
                    public void onCompleted(Exception e, Bitmap result) {
                        if (e != null) {
                            Toast.makeText(PhotoDetailFavActivity.this, "Set wallpaper failed", Toast.LENGTH_LONG).show();
                            return;
                        }
                        WallpaperManager myWallpaperManager
                                = WallpaperManager.getInstance(getApplicationContext());

                        try {
                            myWallpaperManager.setBitmap(result);
                            Toast.makeText(PhotoDetailFavActivity.this, "Set wallpaper successful", Toast.LENGTH_LONG).show();
                        } catch (IOException ee) {
                            ee.printStackTrace();
                            Toast.makeText(PhotoDetailFavActivity.this, "Set wallpaper failed", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    @AfterPermissionGranted(100)
    void share() {
        if (hasStoragePermission()) {
            Timber.d("start");
            Ion.with(this)
                    .load(ServerAddress.server() + "images/photo/" + favorites.get(viewPager.getCurrentItem()).getImage())
                    .asBitmap()
                    .setCallback(new FutureCallback<Bitmap>() {
                        @Override
                        public void onCompleted(Exception e, Bitmap result) {
                            // saveImage sets imageUri, which shareImage reads below; the order
                            // matters. A failed download or a refused image shares nothing.
                            imageUri = null;
                            if (e == null) saveImage(PhotoDetailFavActivity.this, result);
                            if (imageUri == null) {
                                Toast.makeText(PhotoDetailFavActivity.this, "Share failed", Toast.LENGTH_LONG).show();
                                return;
                            }
                            viewModel.contentManager.shareImage(PhotoDetailFavActivity.this, imageUri);
                        }
                    });

        } else {
            Timber.d("request permission");
            // Code 100 must match @AfterPermissionGranted(100) for a grant to rerun share.
            EasyPermissions.requestPermissions(this,
                    "write permission allow share permission",
                    100,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

}
