/*
 * Connects the player screen's thirteen views to its fields and routes taps on the two skip
 * buttons to onViewClicked. The constructor looks up each view by id in the source view and fails
 * if one is absent or of the wrong type. unbind reverses this: it clears the fields and the two
 * click listeners, and it may run only once.
 */
package com.bralazo.lawofattraction;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mobiwise.library.MusicPlayerView;

import com.romainpiel.shimmer.ShimmerTextView;

import net.bohush.geometricprogressview.GeometricProgressView;

public class AudioBookPlayerActivity_ViewBinding implements Unbinder {
  private AudioBookPlayerActivity target;

  private View btnPreView;
  private View btnNextView;

  /**
   * target is final so the click listeners below can call onViewClicked on it.
   */
  public AudioBookPlayerActivity_ViewBinding(final AudioBookPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.mpv = Utils.findRequiredViewAsType(source, R.id.mpv, "field 'mpv'", MusicPlayerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.shimmerTextView = Utils.findRequiredViewAsType(source, R.id.shimmerTextView, "field 'shimmerTextView'", ShimmerTextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", GeometricProgressView.class);
    target.advLayout = Utils.findRequiredViewAsType(source, R.id.advLayout, "field 'advLayout'", LinearLayout.class);
    // Each button view is looked up once, cast for the field, and kept in btnPreView or
    // btnNextView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btnPre, "field 'btnPre' and method 'onViewClicked'");
    target.btnPre = Utils.castView(view, R.id.btnPre, "field 'btnPre'", ImageView.class);
    btnPreView = view;
    // The debouncing listener ignores a click that arrives right after another before that one has
    // finished, so a rapid double tap skips only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The forward button takes the same steps and shares onViewClicked; the view id decides the
    // direction.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", ImageView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AudioBookPlayerActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mpv = null;
    target.txtTitle = null;
    target.shimmerTextView = null;
    target.fab = null;
    target.head = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.recycleView = null;
    target.progressView = null;
    target.advLayout = null;
    target.btnPre = null;
    target.btnNext = null;

    // Removing the listeners drops their hold on the activity through target.
    btnPreView.setOnClickListener(null);
    btnPreView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
