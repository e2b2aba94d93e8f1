/*
 * Base for the library's typed OnViewClickListener that holds a fragment weakly. getFragment
 * yields null when the constructor got null or the fragment was garbage collected, so subclasses
 * have to check it before use.
 */
package com.elsanix.library.view.extra.material;

import android.support.v4.app.Fragment;

import com.elsanix.library.interfaces.material.OnViewClickListener;

import java.lang.ref.WeakReference;

public abstract class FragmentOnViewClickListener<T extends Fragment, V> implements OnViewClickListener<V>{

    private WeakReference<T> fragmentRef;
    public T getFragment(){return this.fragmentRef!=null ? this.fragmentRef.get() : null;}

    public FragmentOnViewClickListener(T fragment){
        if(fragment!=null){
            this.fragmentRef = new WeakReference<T>(fragment);
        }
    }
}
