package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_up)
public class UpReceiver {

    public interface OnResultListener{
        void onUpTapped();
    }
    private OnResultListener listener;

    public OnResultListener getListener(){
        return listener;
    }

    public void  setListener(OnResultListener listener){
        this.listener = listener;
    }

    /**
     * With no listener set, the tap is dropped.
     */
    public void onUpTapped(Object sender){
        if (getListener() != null)
            getListener().onUpTapped();
    }

}
