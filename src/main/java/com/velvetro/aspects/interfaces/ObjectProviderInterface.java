package com.velvetro.aspects.interfaces;

/**
 * Same as the Bundle provider, but for results of any type.
 */
public interface ObjectProviderInterface {
    Object iproceed();// Within the pointcut advice, calls the original Object
}
