package com.elsanix.library.notifier;

import com.velvetro.aspects.annotations.ANotify;

public final class ReceiverActivityMain {

    /**
     * The method body stays empty; only the annotation and its signature are read.
     */
    @ANotify(vvalue = 2131690303)
    public void hideKeyboard(){}
}
