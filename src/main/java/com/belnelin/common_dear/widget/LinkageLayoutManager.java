package com.belnelin.common_dear.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager of a list that is linked to a category column: the column jumps the list with
 * scrollToPositionWithOffset, and the list reports its first visible row back.
 */
public class LinkageLayoutManager extends LinearLayoutManager {

    public LinkageLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
