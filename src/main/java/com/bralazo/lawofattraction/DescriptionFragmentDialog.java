/*
 * Builds a one-button alert dialog with an AudioBook's title and its HTML-rendered description.
 * The book is read from the arguments under "AUDIO_BOOK_TAG" each time the dialog is created.
 */
package com.bralazo.lawofattraction;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;

import com.bralazo.lawofattraction.db.AudioBook;

/** The description of the audio book passed under "AUDIO_BOOK_TAG". */
public class DescriptionFragmentDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AudioBook audioBook = (AudioBook) getArguments().getSerializable("AUDIO_BOOK_TAG");
        // The OK button has a null listener, so pressing it only dismisses the dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle(audioBook.getTitle())
                .setMessage(Html.fromHtml(audioBook.getDescription()))
                .setPositiveButton("OK", null)
                .create();
    }
}
