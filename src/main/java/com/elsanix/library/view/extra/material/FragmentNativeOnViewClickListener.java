/*
 * Base for platform click listeners that act on a fragment without keeping it alive. The fragment
 * is held weakly, and getFragment returns null if none was given or it has since been collected.
 */
package com.elsanix.library.view.extra.material;

import android.support.v4.app.Fragment;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class FragmentNativeOnViewClickListener<T extends Fragment> implements View.OnClickListener{

    private WeakReference<T> fragmentRef;
    public T getFragment(){return this.fragmentRef!=null ? this.fragmentRef.get() : null;}

    public FragmentNativeOnViewClickListener(T fragment){
        if(fragment!=null){
            this.fragmentRef = new WeakReference<T>(fragment);
        }
    }
}
