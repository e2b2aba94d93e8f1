/*
 * AspectJ around closure for setupGoogleMap_aroundBody74. Its state holds the fragment, a Google
 * Maps SupportMapFragment and the join point, in that order. Run always returns null.
 */
package com.elsanix.library.fragment.material;

import com.google.android.gms.maps.SupportMapFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure75 extends AroundClosure {
    public MaterialAdFragment$AjcClosure75(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialAdFragment.setupGoogleMap_aroundBody74((MaterialAdFragment) state[0], (SupportMapFragment) state[1], (JoinPoint) state[2]);
        return null;
    }
}
