/*
 * Tests the photo quote list, the photo pager, favorites, wallpaper and sharing against a
 * ContentServer that is started before every test and stopped after it. Tapping a listed picture
 * opens PhotoDetailActivity at that index with ContentManager.pictures filled; leaving the pager
 * empties that list. Favorites live in a database reached through the activity's view model and
 * are shown by PhotoDetailFavActivity. WallpaperService captures the bitmap set as wallpaper.
 * FullMediaStore, registered under the media authority, makes sharing fail after a download
 * succeeds.
 */
package com.bralazo.lawofattraction;

import static com.bralazo.lawofattraction.Screens.freePort;
import static com.bralazo.lawofattraction.Screens.listFromHome;
import static com.bralazo.lawofattraction.Screens.opened;
import static com.bralazo.lawofattraction.Screens.tap;
import static com.bralazo.lawofattraction.Screens.viewModel;
import static com.bralazo.lawofattraction.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.IWallpaperManager;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bralazo.lawofattraction.db.Favorite;
import com.bralazo.lawofattraction.helper.ContentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = new ContentServer(ContentServer.DATA, 0);
        server.useForApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The pager, opened at the second photo, once its page shows its image. */
    private static PhotoDetailActivity pager(PhotoListActivity photos) throws Exception {
        tap(((RecyclerView) photos.findViewById(R.id.recycleView)).getChildAt(1));
        final PhotoDetailActivity pager = opened(photos, PhotoDetailActivity.class);
        waitUntil(() -> pageImage(pager) != null);
        return pager;
    }

    /**
     * Returns null while the pager has no page yet. Otherwise it returns the first child's
     * drawable, which stays null until the image arrives.
     */
    private static Object pageImage(android.app.Activity pager) {
        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        return viewPager.getChildCount() == 0 ? null : ((ImageView) viewPager.getChildAt(0)).getDrawable();
    }

    @Test
    public void listsTheServersPicturesAndKeepsAFavorite() throws Exception {
        PhotoListActivity photos = listFromHome(R.id.btnPhotoQuote, PhotoListActivity.class, 3);
        final ImageView first = ((RecyclerView) photos.findViewById(R.id.recycleView)).getChildAt(0).findViewById(R.id.imageView);
        waitUntil(() -> first.getDrawable() != null);

        PhotoDetailActivity pager = pager(photos);
        // While the pager is open, the shared picture list holds all three pictures; back clears
        // it.
        assertEquals(3, ContentManager.pictures.size());
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.viewPager)).getCurrentItem());
        tap(pager.findViewById(R.id.btnFav));
        assertEquals("Add favorite successful", ShadowToast.getTextOfLatestToast());
        pager.onBackPressed();
        assertTrue(ContentManager.pictures.isEmpty());

        tap(photos.findViewById(R.id.btnFavorites));
        final PhotoDetailFavActivity favorites = opened(photos, PhotoDetailFavActivity.class);
        final ViewPager favoritePager = favorites.findViewById(R.id.viewPager);
        // The favorites pager must hold one page with its image loaded. The favorite button is
        // hidden there.
        waitUntil(() -> favoritePager.getAdapter().getCount() == 1 && pageImage(favorites) != null);
        assertEquals(android.view.View.GONE, favorites.findViewById(R.id.btnFav).getVisibility());

        // A favorite kept while the screen is open is one more page.
        viewModel(favorites).favdb.getFavDao().insertFav(new Favorite("forest.jpg"));
        waitUntil(() -> favoritePager.getAdapter().getCount() != 1);
        assertEquals(2, favoritePager.getAdapter().getCount());
    }

    /**
     * The host's part: Robolectric 4.18.1's own WallpaperManager shadow needs a class that SDK 35
     * lacks, so this one stands in for the device's wallpaper service.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperService {
        /**
         * Written by setBitmap and read by the test once the success toast appears.
         */
        static Bitmap wallpaper;

        /**
         * The constructor body is empty, so building the manager touches no system service.
         */
        @Implementation
        protected void __constructor__(IWallpaperManager service, Context context, Handler handler) {
        }

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            wallpaper = bitmap;
        }
    }

    @Test
    @Config(shadows = WallpaperService.class)
    public void setsTheWallpaperFromTheServersImage() throws Exception {
        PhotoDetailActivity pager = pager(listFromHome(R.id.btnPhotoQuote, PhotoListActivity.class, 3));
        tap(pager.findViewById(R.id.btnwallpaper));
        waitUntil(() -> "Set wallpaper successful".equals(ShadowToast.getTextOfLatestToast()));

        Bitmap wallpaper = WallpaperService.wallpaper;
        // The wallpaper must keep the 120 by 160 size the test expects from the served image.
        assertEquals(120, wallpaper.getWidth());
        assertEquals(160, wallpaper.getHeight());
    }

    /** An image store that refuses every image. */
    public static class FullMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // insert answers with id 1 under the given URI, while query returns no cursor and the
            // other calls change nothing.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Resetting toasts first means each wait sees only the toast from its own tap. Neither button
     * may start an activity.
     */
    private static void cannotSetOrShare(Activity screen) throws Exception {
        ShadowToast.reset();
        tap(screen.findViewById(R.id.btnwallpaper));
        waitUntil(() -> "Set wallpaper failed".equals(ShadowToast.getTextOfLatestToast()));
        tap(screen.findViewById(R.id.btnshare));
        waitUntil(() -> "Share failed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    @Config(shadows = WallpaperService.class)
    public void aFailedDownloadOrARefusedImageIsToldAndNothingIsSetOrShared() throws Exception {
        PhotoListActivity photos = listFromHome(R.id.btnPhotoQuote, PhotoListActivity.class, 3);
        PhotoDetailActivity pager = pager(photos);
        tap(pager.findViewById(R.id.btnFav));
        // Storage is granted first, so share goes straight to the download instead of asking for
        // permission.
        shadowOf(pager.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The server address now points at a port with nothing listening, so both downloads fail.
        System.setProperty("loa.server", "http://127.0.0.1:" + freePort() + "/");
        cannotSetOrShare(pager);
        pager.onBackPressed();

        tap(photos.findViewById(R.id.btnFavorites));
        final PhotoDetailFavActivity favorites = opened(photos, PhotoDetailFavActivity.class);
        final ViewPager favoritePager = favorites.findViewById(R.id.viewPager);
        waitUntil(() -> favoritePager.getAdapter().getCount() == 1);
        cannotSetOrShare(favorites);

        // With the server back, the download succeeds, and the provider registered next makes
        // storing the image fail.
        server.useForApp();
        // Registers FullMediaStore under the media authority, so the image-store calls of the
        // share go to it.
        Robolectric.setupContentProvider(FullMediaStore.class, "media");
        ShadowToast.reset();
        tap(favorites.findViewById(R.id.btnshare));
        waitUntil(() -> "Share failed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(favorites).getNextStartedActivity());
    }

    @Test
    public void sharesTheStoredImageOnceStorageIsAllowed() throws Exception {
        PhotoDetailActivity pager = pager(listFromHome(R.id.btnPhotoQuote, PhotoListActivity.class, 3));
        tap(pager.findViewById(R.id.btnshare));
        // The first share tap asks for storage with request code 100. The shadow also records the
        // permission activity it starts.
        ShadowActivity.PermissionsRequest request = shadowOf(pager).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(pager).getNextStartedActivity().getAction());

        shadowOf(pager.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result is delivered by hand, because the shadow does not answer the request itself.
        pager.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The share starts only after the download, so the test waits for a started activity.
        waitUntil(() -> shadowOf(pager).peekNextStartedActivity() != null);
        Intent send = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stored = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream points into the media provider, so the image was stored there first.
        assertTrue(stored.toString().startsWith("content://media/"));
    }
}
