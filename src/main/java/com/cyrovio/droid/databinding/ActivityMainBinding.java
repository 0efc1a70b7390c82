/*
 * View binding for the activity_main layout, whose root is a FrameLayout: inflate builds the view
 * tree and bind wraps an existing root view.
 */
package com.cyrovio.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.cyrovio.droid.R;

/**
 * Binding of activity_main: the launch screen has only its root frame.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final FrameLayout rootView;

    private ActivityMainBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params,
        // and the addView below attaches it once when asked.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View root) {
        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        return new ActivityMainBinding((FrameLayout) root);
    }
}
