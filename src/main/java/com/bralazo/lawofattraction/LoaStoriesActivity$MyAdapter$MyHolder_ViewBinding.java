/*
 * Fills the two text fields of a story-list row holder from its inflated row view, and nulls them
 * again on unbind; MyHolder's constructor reaches this class through ButterKnife.bind(this,
 * itemView).
 */
package com.bralazo.lawofattraction;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoaStoriesActivity$MyAdapter$MyHolder_ViewBinding implements Unbinder {
  private LoaStoriesActivity.MyAdapter.MyHolder target;

  public LoaStoriesActivity$MyAdapter$MyHolder_ViewBinding(LoaStoriesActivity.MyAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txtNum, "field 'txtNum'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LoaStoriesActivity.MyAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNum = null;
    target.txtTitle = null;
  }
}
