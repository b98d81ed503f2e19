package com.landario.common_conmon.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Lookup shared by this package's view bindings: the view with the id, or an exception naming the
 * missing id.
 */
final class Views {
    private Views() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    static <T extends View> T require(@NonNull View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
