/*
 * Fragment whose view is a bare, empty FrameLayout, built in code with no layout inflation.
 */
package com.gallabex.park.pages.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Holds a tab slot that shows nothing of its own.
 */
public class EmptyFragment extends SupportFragment {

    public static EmptyFragment newInstance() {
        return new EmptyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater's context is used so the view picks up the host's theme.
        return new FrameLayout(inflater.getContext());
    }
}
