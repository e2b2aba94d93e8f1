/*
 * Holds the arguments of a saveBitmap call in its state array and, when run, unpacks them in order
 * into ImageFetcher.saveBitmap_aroundBody0. Width and height are turned back into ints on the way.
 * It always returns null because that body returns nothing.
 */
package com.elsanix.library.net.image;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Around closure for saveBitmap_aroundBody0: fetcher, context, url, width, height, title,
 * description, success, failed, join point.
 */
public class ImageFetcher$AjcClosure1 extends AroundClosure {
    public ImageFetcher$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageFetcher.saveBitmap_aroundBody0((ImageFetcher) state[0], (Context) state[1], (String) state[2],
                Conversions.intValue(state[3]), Conversions.intValue(state[4]), (String) state[5], (String) state[6],
                (Runnable) state[7], (Runnable) state[8], (JoinPoint) state[9]);
        return null;
    }
}
