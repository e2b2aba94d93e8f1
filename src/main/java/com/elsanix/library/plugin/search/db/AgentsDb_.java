/*
 * Subclass of AgentsDb that keeps a Context. getInstance_ builds a new object on every call, and
 * rebind swaps the Context before rerunning an init hook that is empty.
 */
package com.elsanix.library.plugin.search.db;

import android.content.Context;

public final class AgentsDb_
    extends AgentsDb
{

    private Context context;

    private AgentsDb_(Context context) {
        super(context);
        this.context = context;
        init_();
    }

    public static AgentsDb_ getInstance_(Context context) {
        return new AgentsDb_(context);
    }

    public void rebind(Context context) {
        this.context = context;
        init_();
    }

    private void init_() {
    }

}
