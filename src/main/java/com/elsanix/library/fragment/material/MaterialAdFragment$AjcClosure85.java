/*
 * AspectJ around closure for load_aroundBody84. State holds the fragment, an AtomicBoolean, an
 * AtomicBooleanTimeout and the join point, in that order. The two flag objects are handed on as
 * is, not copied. Run always returns null.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.AtomicBooleanTimeout;
import java.util.concurrent.atomic.AtomicBoolean;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure85 extends AroundClosure {
    public MaterialAdFragment$AjcClosure85(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialAdFragment.load_aroundBody84((MaterialAdFragment) state[0], (AtomicBoolean) state[1], (AtomicBooleanTimeout) state[2], (JoinPoint) state[3]);
        return null;
    }
}
