/*
 * Wires MainActivity to its layout: nine view fields are looked up and cast to their declared
 * types, and twelve buttons get debouncing click listeners that call the matching handler. Five of
 * those buttons (podcast, intro, story, video and new law) have no field in the activity and are
 * reached only through their listener, while the other seven are both stored and listened to. Each
 * listened-to view is also kept in a private field so unbind can remove its listener; unbind first
 * clears the activity's fields, then detaches and forgets every listener view.
 */
package com.bralazo.lawofattraction;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private MainActivity target;

  /**
   * The view fields below exist only so unbind can reach each view whose listener it set.
   */
  private View viewBtnBook;

  private View viewBtnAudioBook;

  private View viewBtnHypnosis;

  private View viewBtnQuote;

  private View viewBtnPhotoQuote;

  private View viewBtnVisionBoard;

  private View viewBtnAffirmation;

  private View viewBtnPodCast;

  private View viewBtnIntro;

  private View viewBtnStory;

  private View viewBtnVideo;

  private View viewBtnNewLaw;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // findRequiredView followed by castView splits the lookup from the type check, so one View
    // serves both the activity field and the listener.
    view = Utils.findRequiredView(source, R.id.btnBook, "field 'btnBook' and method 'onViewClicked'");
    target.btnBook = Utils.castView(view, R.id.btnBook, "field 'btnBook'", Button.class);
    viewBtnBook = view;
    // The listener passes the tapped view on, and onViewClicked(View) picks the screen to open
    // from its ID; for btnBook that is BookActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAudioBook, "field 'btnAudioBook' and method 'onViewClicked'");
    target.btnAudioBook = Utils.castView(view, R.id.btnAudioBook, "field 'btnAudioBook'", Button.class);
    viewBtnAudioBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHypnosis, "field 'btnHypnosis' and method 'onViewClicked'");
    target.btnHypnosis = Utils.castView(view, R.id.btnHypnosis, "field 'btnHypnosis'", Button.class);
    viewBtnHypnosis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuote, "field 'btnQuote' and method 'onViewClicked'");
    target.btnQuote = Utils.castView(view, R.id.btnQuote, "field 'btnQuote'", Button.class);
    viewBtnQuote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txtTitle is field-only: it gets no listener, so it has no saved view for unbind.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPhotoQuote, "field 'btnPhotoQuote' and method 'onViewClicked'");
    target.btnPhotoQuote = Utils.castView(view, R.id.btnPhotoQuote, "field 'btnPhotoQuote'", Button.class);
    viewBtnPhotoQuote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVisionBoard, "field 'btnVisionBoard' and method 'onViewClicked'");
    target.btnVisionBoard = Utils.castView(view, R.id.btnVisionBoard, "field 'btnVisionBoard'", Button.class);
    viewBtnVisionBoard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked, not the View overload, so vision board opens the
        // companion app instead of going through the switch.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAffirmation, "field 'btnAffirmation' and method 'onAffViewClicked'");
    target.btnAffirmation = Utils.castView(view, R.id.btnAffirmation, "field 'btnAffirmation'", Button.class);
    viewBtnAffirmation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAffViewClicked();
      }
    });
    // Field-less button: the description names only the method, and the view is kept only in
    // viewBtnPodCast.
    view = Utils.findRequiredView(source, R.id.btnPodCast, "method 'onViewPodcastClicked'");
    viewBtnPodCast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewPodcastClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIntro, "method 'onViewClicked'");
    viewBtnIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same handler as btnBook; the switch in MainActivity sends btnIntro to LoaBasicActivity.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStory, "method 'onViewClicked'");
    viewBtnStory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVideo, "method 'onViewClicked'");
    viewBtnVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ID btnnewLaw has a lowercase n, while the saved field here is viewBtnNewLaw; both refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.btnnewLaw, "method 'onViewClicked'");
    viewBtnNewLaw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the twelve saved views still hold their listeners until the lines
    // below.
    target.imageView = null;
    target.btnBook = null;
    target.btnAudioBook = null;
    target.btnHypnosis = null;
    target.btnQuote = null;
    target.txtTitle = null;
    target.btnPhotoQuote = null;
    target.btnVisionBoard = null;
    target.btnAffirmation = null;

    // Removing each listener drops its reference to the activity, which the anonymous listener
    // captured through target.
    viewBtnBook.setOnClickListener(null);
    viewBtnBook = null;
    viewBtnAudioBook.setOnClickListener(null);
    viewBtnAudioBook = null;
    viewBtnHypnosis.setOnClickListener(null);
    viewBtnHypnosis = null;
    viewBtnQuote.setOnClickListener(null);
    viewBtnQuote = null;
    viewBtnPhotoQuote.setOnClickListener(null);
    viewBtnPhotoQuote = null;
    viewBtnVisionBoard.setOnClickListener(null);
    viewBtnVisionBoard = null;
    viewBtnAffirmation.setOnClickListener(null);
    viewBtnAffirmation = null;
    viewBtnPodCast.setOnClickListener(null);
    viewBtnPodCast = null;
    viewBtnIntro.setOnClickListener(null);
    viewBtnIntro = null;
    viewBtnStory.setOnClickListener(null);
    viewBtnStory = null;
    viewBtnVideo.setOnClickListener(null);
    viewBtnVideo = null;
    viewBtnNewLaw.setOnClickListener(null);
    viewBtnNewLaw = null;
  }
}
