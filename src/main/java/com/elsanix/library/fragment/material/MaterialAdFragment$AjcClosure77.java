/*
 * AspectJ around closure for setupAmazonMap_aroundBody76. Its state holds the fragment, a
 * com.amazon.geo.mapsv2.SupportMapFragment cast by its full name, and the join point. Run always
 * returns null.
 */
package com.elsanix.library.fragment.material;

import com.google.android.gms.maps.SupportMapFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure77 extends AroundClosure {
    public MaterialAdFragment$AjcClosure77(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialAdFragment.setupAmazonMap_aroundBody76((MaterialAdFragment) state[0], (com.amazon.geo.mapsv2.SupportMapFragment) state[1], (JoinPoint) state[2]);
        return null;
    }
}
