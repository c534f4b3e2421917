/*
 * Binds HyponosisActivity's view fields to its layout and routes clicks: the previous and next
 * buttons go to onViewClicked, and the download button goes to startDownload. The constructor
 * finds each view by id with a type check and keeps the three clickable views so that unbind can
 * remove their listeners. unbind nulls every field the constructor set and throws if it is called
 * a second time.
 */
package com.bralazo.lawofattraction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mobiwise.library.MusicPlayerView;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.romainpiel.shimmer.ShimmerTextView;

public class HyponosisActivity_ViewBinding implements Unbinder {
  private HyponosisActivity target;

  private View viewBtnPre;

  /**
   * Kept only for unbinding, because the download button has no field in the activity.
   */
  private View viewBtnDownload;

  private View viewBtnNext;

  /**
   * Views are looked up inside source, and every lookup is required, so a missing id or a wrong
   * type stops binding with a message naming the field or method.
   */
  public HyponosisActivity_ViewBinding(final HyponosisActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnPre, "field 'btnPre' and method 'onViewClicked'");
    target.btnPre = Utils.castView(view, R.id.btnPre, "field 'btnPre'", ImageView.class);
    viewBtnPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", ImageView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mpv = Utils.findRequiredViewAsType(source, R.id.mpv, "field 'mpv'", MusicPlayerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.shimmerTextView = Utils.findRequiredViewAsType(source, R.id.shimmerTextView, "field 'shimmerTextView'", ShimmerTextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.txtGuide = Utils.findRequiredViewAsType(source, R.id.txtGuide, "field 'txtGuide'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.advLayout = Utils.findRequiredViewAsType(source, R.id.advLayout, "field 'advLayout'", LinearLayout.class);
    target.progressPieView = Utils.findRequiredViewAsType(source, R.id.progressPieView, "field 'progressPieView'", ProgressPieView.class);
    // No field is assigned for this button; only its click is wired, to startDownload.
    view = Utils.findRequiredView(source, R.id.btnDownload, "method 'startDownload'");
    viewBtnDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startDownload(v);
      }
    });
  }

  @Override
  public void unbind() {
    HyponosisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail at the check above instead of touching
    // references that are already cleared.
    this.target = null;

    target.btnPre = null;
    target.btnNext = null;
    target.mpv = null;
    target.txtTitle = null;
    target.shimmerTextView = null;
    target.head = null;
    target.txtGuide = null;
    target.root = null;
    target.advLayout = null;
    target.progressPieView = null;

    // Removing the listeners means the views no longer hold anonymous classes that point at the
    // activity.
    viewBtnPre.setOnClickListener(null);
    viewBtnPre = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnDownload.setOnClickListener(null);
    viewBtnDownload = null;
  }
}
