/*
 * Abstract ViewRenderer that only forwards its container to the base constructor and adds no
 * behaviour.
 */
package com.inmobi.ads.renderer;

import com.inmobi.ads.containers.AdContainer;

public abstract class BaseContainerRenderer extends ViewRenderer {
    protected BaseContainerRenderer(AdContainer container) {
        super(container);
    }
}
