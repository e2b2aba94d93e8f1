package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.model.Search;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

@APitStopTarget(vvalue = R.string.pitstop_wait_for_searcn_save)
public final class WaitForSearchSave extends BasePitStop {

    @Override
    @ABackground
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        Object[] items = args == null ? null : args.getItems();
        // Only the first item is considered and only if it is a Search; anything else skips
        // saving.
        if (items != null && items.length > 0) {
            if (items[0] instanceof Search) {
                ContentProvidersHelper.savedSearches().save((Search) items[0]);
            }
        }
        // Runs even when nothing was saved, so the pit stop always continues.
        runOnUi(callback);
    }

    @AMainThread
    public void runOnUi(Runnable callback) {
        // No null check, so a null callback throws here.
        callback.run();
    }
}
