/*
 * AspectJ around closure for onPortableGalleryImageSelected_aroundBody82. State holds the
 * fragment, an uncast Object, a String and the join point, in that order. Run always returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure83 extends AroundClosure {
    public MaterialAdFragment$AjcClosure83(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialAdFragment.onPortableGalleryImageSelected_aroundBody82((MaterialAdFragment) state[0], state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
