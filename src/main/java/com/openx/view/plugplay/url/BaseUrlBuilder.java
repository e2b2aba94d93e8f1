package com.openx.view.plugplay.url;

import com.openx.view.plugplay.config.AdConstants;

public class BaseUrlBuilder extends UrlBuilder {

    private String version = "1.0";
    private String medium = "ma";
    private String secureScheme = "https";
    private String insecureScheme = "http";

    @Override
    public String buildUrl(String site) {

            String scheme = (AdConstants.useHttps ? secureScheme : insecureScheme);
            return scheme + "://" + site + "/" + medium + "/" + version +"/";
    }

}
