/*
 * Re-exports drawable ids from the library's generated R class, so SDK code refers to
 * ResourceIds.DrawableIds instead of a package-specific R.
 */
package com.openx.resources;

import com.elsanix.library.R;

/** Resource ids of the ad SDK's art. */
public class ResourceIds {
    public static class DrawableIds {
        /**
         * Each id mirrors the R field of the same name, so adding a drawable means adding its
         * resource and a line here.
         */
        public static final int openx_res_mraid_close = R.drawable.openx_res_mraid_close;
        public static final int openx_res_close = R.drawable.openx_res_close;
        public static final int openx_res_back_active = R.drawable.openx_res_back_active;
        public static final int openx_res_back_inactive = R.drawable.openx_res_back_inactive;
        public static final int openx_res_forth_active = R.drawable.openx_res_forth_active;
        public static final int openx_res_forth_inactive = R.drawable.openx_res_forth_inactive;
        public static final int openx_res_refresh = R.drawable.openx_res_refresh;
        public static final int openx_res_open_in_browser = R.drawable.openx_res_open_in_browser;
    }
}
