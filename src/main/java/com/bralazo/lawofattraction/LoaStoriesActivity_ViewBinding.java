/*
 * Connects LoaStoriesActivity's four view fields to the inflated layout and routes taps on the
 * retry button to onViewClicked; unbind undoes both. Each lookup is required, so a layout missing
 * one of these IDs, or holding the wrong view type, fails during binding instead of later.
 */
package com.bralazo.lawofattraction;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoaStoriesActivity_ViewBinding implements Unbinder {
  private LoaStoriesActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this button.
   */
  private View viewBtnError;

  public LoaStoriesActivity_ViewBinding(final LoaStoriesActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.advLayout = Utils.findRequiredViewAsType(source, R.id.advLayout, "field 'advLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnError, "method 'onViewClicked'");
    viewBtnError = view;
    // The debouncing listener drops a rapid second tap, so a double tap does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoaStoriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.errorLayout = null;
    target.progressBar = null;
    target.advLayout = null;

    viewBtnError.setOnClickListener(null);
    viewBtnError = null;
  }
}
