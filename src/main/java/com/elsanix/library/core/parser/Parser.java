/*
 * The contract for page parsers: parameters set with setParams apply to every later parse call.
 */
package com.elsanix.library.core.parser;

import java.util.Map;

import javax.xml.transform.Source;

/**
 * Turns a downloaded page into a model object.
 */
public interface Parser<T> {
    T parse(String html, Source source, Class<T> clazz);

    void setParams(Map params);
}
