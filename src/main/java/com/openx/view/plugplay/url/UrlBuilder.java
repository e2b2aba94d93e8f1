/*
 * Turns a site host into a request URL; subclasses set the format.
 */
package com.openx.view.plugplay.url;

public abstract class UrlBuilder {
    abstract public String buildUrl(String site);
}
