// Stand-in for SuperSLiM's sectioned LayoutManager (com.tonicartos:superslim, not on Maven
// Central): lays the rows out as a plain vertical list.
package com.tonicartos.superslim;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class LayoutManager extends LinearLayoutManager {
    public LayoutManager(Context context) {
        super(context);
    }
}
