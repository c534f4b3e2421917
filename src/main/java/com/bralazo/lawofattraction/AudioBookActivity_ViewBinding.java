/*
 * Connects the activity's toolbar, collapsing toolbar, app bar, list, floating button and ad
 * container fields to views found in the source view, and clears them on unbind. Each lookup
 * throws when source lacks the id or holds a view of another type. So a layout change that removes
 * one of these views fails as soon as binding runs.
 */
package com.bralazo.lawofattraction;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AudioBookActivity_ViewBinding implements Unbinder {
    private AudioBookActivity target;

    public AudioBookActivity_ViewBinding(AudioBookActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.advLayout = Utils.findRequiredViewAsType(source, R.id.advLayout, "field 'advLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AudioBookActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a repeated unbind fail at the check above. After unbind,
        // every bound field of the activity is null.
        this.target = null;
        target.toolbar = null;
        target.toolbarLayout = null;
        target.appBar = null;
        target.recycleView = null;
        target.fab = null;
        target.advLayout = null;
    }
}
