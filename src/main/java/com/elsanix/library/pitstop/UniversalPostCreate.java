/*
 * Lets the held call through with no waiting: after the base bookkeeping it runs the callback at
 * once on the calling thread, without looking at the arguments.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

/**
 * Lets the post page of a draft be created: the drafts page calls it once the account is signed
 * in, so the call goes on at once.
 */
@APitStopTarget(vvalue = R.string.pit_stop_universal_post_create)
public final class UniversalPostCreate extends BasePitStop {

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        callback.run();
    }
}
