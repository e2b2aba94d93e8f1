package com.elsanix.agents.plugin.analytics.interfaces;

import com.elsanix.agents.plugin.analytics.model.LLAnalyticsEntity;
import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;

import java.util.HashMap;

/**
 * Analytics plugin contract over the common REST plugin interface. The three trackEvent overloads
 * differ only by parameter types, so a call passing null literals for every argument can match
 * more than one overload and needs a cast to compile.
 */
public interface LLAnalyticsRestPluginInterface extends CommonRestPluginInterface {
    /**
     * Tracks an event with a value and an analytics entity
     * @param name
     * @param value
     * @param entity
     */
    void trackEvent (String name, String value, LLAnalyticsEntity entity);

    /**
     * Tracks a named event with parameters and options
     * @param name
     * @param params
     * @param options
     */
    void trackEvent (String name, HashMap<String, Object> params, HashMap<String, Object> options);

    /**
     * Tracks user data with options
     *
     * @param user
     * @param options
     */
    void trackEvent (HashMap<String, Object> user, HashMap<String, Object> options);

    /**
     * Tags for the specified event
     * @param eventName
     * @param source
     * @return HashMap<String, Object>
     */
    HashMap<String, Object> tags(String eventName, String source);
}
