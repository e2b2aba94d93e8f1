/*
 * Runs ImageFetcher.networkAvailable_aroundBody2 on the fetcher held in the first state slot and
 * returns the boolean result boxed, since run must return an Object.
 */
package com.elsanix.library.net.image;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Around closure for the read of the networkAvailable field.
 */
public class ImageFetcher$AjcClosure3 extends AroundClosure {
    public ImageFetcher$AjcClosure3(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        return Conversions.booleanObject(ImageFetcher.networkAvailable_aroundBody2((ImageFetcher) this.state[0]));
    }
}
