package com.velvetro.aspects.interfaces;

import android.os.Bundle;

/**
 * Lets advice hand back the original call's Bundle result without exposing the join point.
 */
public interface BundleProviderInterface {
    Bundle iproceed();// Within the pointcut advice, calls the original Object
}
