/*
 * Connects the five views of a book row to its holder. The constructor looks each one up by id in
 * the row view and stores it, failing if one is missing or of another type. unbind clears them and
 * throws if called twice.
 */
package com.bralazo.lawofattraction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookActivity$MyBookAdapter$MyBookHolder_ViewBinding implements Unbinder {
  private BookActivity.MyBookAdapter.MyBookHolder target;

  public BookActivity$MyBookAdapter$MyBookHolder_ViewBinding(BookActivity.MyBookAdapter.MyBookHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txtAuthor, "field 'txtAuthor'", TextView.class);
    // txtYear is bound like the others, though the holder hides it right after binding.
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.txtYear, "field 'txtYear'", TextView.class);
    target.txtDes = Utils.findRequiredViewAsType(source, R.id.txtDes, "field 'txtDes'", TextView.class);
  }

  @Override
  public void unbind() {
    BookActivity.MyBookAdapter.MyBookHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txtTitle = null;
    target.txtAuthor = null;
    target.txtYear = null;
    target.txtDes = null;
  }
}
