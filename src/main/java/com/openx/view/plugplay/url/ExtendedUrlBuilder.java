package com.openx.view.plugplay.url;

/**
 * Appends the "acj" suffix straight after the trailing slash of the base URL.
 */
public class ExtendedUrlBuilder extends BaseUrlBuilder {
    private String suffix = "acj";

    @Override
    public String buildUrl(String site) {
        String base = super.buildUrl(site);
        return base + suffix;
    }
}
