/*
 * Displays one photo as a whole page. newInstance stores the image file name in the arguments
 * bundle. onCreateView builds a bare ImageView and has Ion load the server's images/photo/ address
 * plus that name into it.
 */
package com.bralazo.lawofattraction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralazo.lawofattraction.helper.ServerAddress;
import com.koushikdutta.ion.Ion;

/** One page of the photo pagers: a photo quote from the content server. */
public class PhotoFragment extends Fragment {
    /**
     * Bundle key shared by newInstance and onCreateView.
     */
    private static final String ARG_IMAGE = "image";

    /** The pagers pass "" as the second argument; nothing reads it. */
    public static PhotoFragment newInstance(String imageName, String unused) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE, imageName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        // Example: the name "a.jpg" loads server() followed by "images/photo/a.jpg", so the
        // address is only well formed when server() ends with a slash.
        Ion.with(imageView).load(ServerAddress.server() + "images/photo/" + getArguments().getString(ARG_IMAGE));
        return imageView;
    }
}
