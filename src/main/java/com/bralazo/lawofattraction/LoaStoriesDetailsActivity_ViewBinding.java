/*
 * Assigns the detail screen's title, content and banner-container fields from the inflated layout,
 * each lookup required and type-checked, and nulls them on unbind. There are no click handlers, so
 * unbind only clears fields; a second call throws because target is already null.
 */
package com.bralazo.lawofattraction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoaStoriesDetailsActivity_ViewBinding implements Unbinder {
  private LoaStoriesDetailsActivity target;

  public LoaStoriesDetailsActivity_ViewBinding(LoaStoriesDetailsActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    target.advLayout = Utils.findRequiredViewAsType(source, R.id.advLayout, "field 'advLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoaStoriesDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtContent = null;
    target.advLayout = null;
  }
}
