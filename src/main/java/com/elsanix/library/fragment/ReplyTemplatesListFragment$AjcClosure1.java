/*
 * AspectJ around closure whose state holds the fragment, the ReplyTemplate to edit and the join
 * point, in that order. Run forwards them to showEditReplyTemplatePage_aroundBody0 and returns its
 * result.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.ReplyTemplate;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyTemplatesListFragment$AjcClosure1 extends AroundClosure {
    public ReplyTemplatesListFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return ReplyTemplatesListFragment.showEditReplyTemplatePage_aroundBody0((ReplyTemplatesListFragment) state[0], (ReplyTemplate) state[1], (JoinPoint) state[2]);
    }
}
