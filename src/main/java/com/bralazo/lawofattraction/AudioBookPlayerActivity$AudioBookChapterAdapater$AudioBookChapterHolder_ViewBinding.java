/*
 * Connects a chapter row's two text views to its holder: the constructor looks them up in the row
 * view and stores them, and unbind clears them again.
 */
package com.bralazo.lawofattraction;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AudioBookPlayerActivity$AudioBookChapterAdapater$AudioBookChapterHolder_ViewBinding implements Unbinder {
  private AudioBookPlayerActivity.AudioBookChapterAdapater.AudioBookChapterHolder target;

  public AudioBookPlayerActivity$AudioBookChapterAdapater$AudioBookChapterHolder_ViewBinding(AudioBookPlayerActivity.AudioBookChapterAdapater.AudioBookChapterHolder target,
      View source) {
    this.target = target;

    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txtNum, "field 'txtNum'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioBookPlayerActivity.AudioBookChapterAdapater.AudioBookChapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above instead of clearing the
    // fields twice.
    this.target = null;

    target.txtNum = null;
    target.txtTitle = null;
  }
}
