/*
 * Connects the five views of one book row to the MyBookHolder fields and clears them again. The
 * constructor fills each field from the row view passed as source, and unbind drops the target and
 * nulls every field.
 */
package com.bralazo.lawofattraction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AudioBookActivity$MyBookAdapter$MyBookHolder_ViewBinding implements Unbinder {
    private AudioBookActivity.MyBookAdapter.MyBookHolder target;

    public AudioBookActivity$MyBookAdapter$MyBookHolder_ViewBinding(AudioBookActivity.MyBookAdapter.MyBookHolder target,
            View source) {
        this.target = target;
        // Each lookup throws when source has no view with this id or the view is not of the named
        // type, so a mismatched row layout fails when the holder is built.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txtAuthor, "field 'txtAuthor'", TextView.class);
        target.txtYear = Utils.findRequiredViewAsType(source, R.id.txtYear, "field 'txtYear'", TextView.class);
        target.txtDes = Utils.findRequiredViewAsType(source, R.id.txtDes, "field 'txtDes'", TextView.class);
    }

    @Override
    public void unbind() {
        AudioBookActivity.MyBookAdapter.MyBookHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target before clearing the fields makes a second unbind hit the null check
        // and throw.
        this.target = null;
        target.imageView = null;
        target.txtTitle = null;
        target.txtAuthor = null;
        target.txtYear = null;
        target.txtDes = null;
    }
}
