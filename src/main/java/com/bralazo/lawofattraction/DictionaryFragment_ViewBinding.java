/*
 * Connects DictionaryFragment's fields to the views in its inflated layout and routes clicks on
 * its three buttons to onViewClicked. The constructor looks each view up by id, checks its type,
 * and keeps the clickable views so that unbind can detach their listeners. unbind then nulls the
 * fragment's fields and its own references; a second call throws.
 */
package com.bralazo.lawofattraction;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DictionaryFragment_ViewBinding implements Unbinder {
  private DictionaryFragment target;

  private View viewBtnSound;

  private View viewBtnSearch;

  private View viewBtnClode;

  /**
   * Every lookup is required: a missing id or a wrong view type stops binding with a message
   * naming the field.
   */
  public DictionaryFragment_ViewBinding(final DictionaryFragment target, View source) {
    this.target = target;

    View view;
    target.spinnerDict = Utils.findRequiredViewAsType(source, R.id.spinnerDict, "field 'spinnerDict'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnSound, "field 'btnSound' and method 'onViewClicked'");
    target.btnSound = Utils.castView(view, R.id.btnSound, "field 'btnSound'", ImageButton.class);
    viewBtnSound = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btnClode, "field 'btnClode' and method 'onViewClicked'");
    target.btnClode = Utils.castView(view, R.id.btnClode, "field 'btnClode'", Button.class);
    viewBtnClode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DictionaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail at the check above instead of touching fields
    // that are already null.
    this.target = null;

    target.spinnerDict = null;
    target.btnSound = null;
    target.editText = null;
    target.btnSearch = null;
    target.wv = null;
    target.btnClode = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the fragment.
    viewBtnSound.setOnClickListener(null);
    viewBtnSound = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewBtnClode.setOnClickListener(null);
    viewBtnClode = null;
  }
}
