/*
 * Runs the callback only when the source fragment's view is at least partly on screen. A source
 * that is not a Fragment always runs it; a fragment with no view, or one whose view is off screen,
 * drops the call.
 */
package com.elsanix.library.pitstop;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

@APitStopTarget(vvalue = R.string.pitstop_execute_on_visible_fragment_only)
public class ExecuteOnVisibleFragOnly extends BasePitStop {

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        if (source instanceof Fragment) {
            Fragment fr = (Fragment) source;
            if(fr != null){
                View pagerView = fr.getView();
                if(pagerView != null){
                    Rect R = new Rect();
                    pagerView.getHitRect(R);
                    // getLocalVisibleRect overwrites R with the visible part; only its true or
                    // false result is used.
                    boolean selectedFragment = pagerView.getLocalVisibleRect(R);
                    if(selectedFragment){
                        callback.run();
                    }
                }
            }
        } else { //TODO Decide what to do on a case when pitstop is placed not on a fragment. So far it will not block anything
            callback.run();
        }
    }
}
