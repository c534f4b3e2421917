/*
 * Connects PhotoDetailActivity to its inflated layout. The constructor looks up each required
 * view, stores it in the activity's fields, and routes clicks from the wallpaper, share, menu and
 * favorite views to onViewClicked. Views that carry listeners are also kept here, so that unbind
 * can remove those listeners and drop every reference. After unbind the binding cannot be used
 * again.
 */
package com.bralazo.lawofattraction;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
  private PhotoDetailActivity target;

  private View wallpaperButtonView;
  private View shareButtonView;
  private View menuView;
  private View favButtonView;

  public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the layout lacks the id, so a
    // renamed view fails binding at once.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnwallpaper, "field 'btnwallpaper' and method 'onViewClicked'");
    target.btnwallpaper = Utils.castView(view, R.id.btnwallpaper, "field 'btnwallpaper'", FloatingActionButton.class);
    wallpaperButtonView = view;
    // DebouncingOnClickListener ignores clicks until the main thread has handled the current one,
    // so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnshare, "field 'btnshare' and method 'onViewClicked'");
    target.btnshare = Utils.castView(view, R.id.btnshare, "field 'btnshare'", FloatingActionButton.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onViewClicked'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", FloatingActionMenu.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.advLayout = Utils.findRequiredViewAsType(source, R.id.advLayout, "field 'advLayout'", LinearLayout.class);
    // btnFav gets a click listener but no field, because the activity declares none for it.
    view = Utils.findRequiredView(source, R.id.btnFav, "method 'onViewClicked'");
    favButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoDetailActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object lives on.
    target.viewPager = null;
    target.btnwallpaper = null;
    target.btnshare = null;
    target.menu = null;
    target.advLayout = null;

    // Removing the listeners breaks the reference from each view back to the activity through its
    // anonymous listener.
    wallpaperButtonView.setOnClickListener(null);
    wallpaperButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    favButtonView.setOnClickListener(null);
    favButtonView = null;
  }
}
