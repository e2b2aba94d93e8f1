/*
 * Builds list item views for ad listings, choosing the ad layout from the href given at
 * construction. newView maps the item view type to a view, and for ad rows calls adTypeByHref.
 * That method checks fixed hrefs for resumes and tickets before falling back to the personals
 * test. The personals test consults a static set shared by every instance, then the
 * PERSONALS_HREFS constant, then the top category of the href from the content provider.
 */
package com.elsanix.library.view.extra.material;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.common.Constants;
import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.model.Category;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.EmptyFooterView_;
import com.elsanix.library.view.FeaturedFooterView_;
import com.elsanix.library.view.FeaturedHeaderView_;
import com.elsanix.library.view.material.MaterialDefaultAdView_;
import com.elsanix.library.view.material.MaterialPersonalsAdView_;
import com.elsanix.library.view.material.MaterialResumesAdView_;
import com.elsanix.library.view.material.MaterialTicketAdView_;
import com.velvetro.utils.common.helpers.StringArrayHelper;

import java.util.HashSet;

public final class MaterialAdsViewsFactory implements ViewsFactory{

    /**
     * Matched against the raw href to choose the ticket layout.
     */
    private static final String[] TICKETS_CATEGORIES = new String[]{
            "tia", "tix", "tid" };

    // Cache of hrefs already known to belong to personals
    private static final HashSet<String> PERSONALS_HREFS_MAP = new HashSet<String>();

    private final String href;
    private String getHref(){return this.href;}

    public MaterialAdsViewsFactory(String href){this.href = href;}

    private static boolean isPersonals(String href){
        if(PERSONALS_HREFS_MAP.contains(href)){
            return true;
        }
        // A non-negative index means a direct match, and the href is then remembered so that later
        // calls return from the set.
        int i = StringArrayHelper.findItemAtArray(Constants.PERSONALS_HREFS, href);
        if(i>=0){
            PERSONALS_HREFS_MAP.add(href);
            return true;
        }
        // For an href not listed itself, its top category is looked up and the category's href is
        // tested against the same list; on a match, that category href is what gets added to the
        // set.
        Category category = ContentProvidersHelper.categories().topByHref(href);
        if(category!=null){
            String categoryHref = category.getHref();
            if(!TextUtils.isEmpty(categoryHref)){
                i = StringArrayHelper.findItemAtArray(Constants.PERSONALS_HREFS, categoryHref);
                if(i>=0){
                    PERSONALS_HREFS_MAP.add(categoryHref);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public View newView(Context context, int itemViewType, ViewGroup parent) {
        View view = null;
        // Types 0 and 1 both produce an ad row, and types 2 to 4 give the header and the two
        // footers; any other type returns null.
        switch (itemViewType) {
            case 0:
            case 1: {
                String href = getHref();
                MaterialAdType type = adTypeByHref(href);
                switch (type){
                    case PERSONALS:{
                        view = MaterialPersonalsAdView_.build(context);
                        break;
                    }
                    case TICKET:{
                        view = MaterialTicketAdView_.build(context);
                        break;
                    }
                    case RESUME:{
                        view = MaterialResumesAdView_.build(context);
                        break;
                    }
                    case DEFAULT:
                    default:{
                        view = MaterialDefaultAdView_.build(context);
                        break;
                    }
                }
                break;
            }
            case 2:{
                view = FeaturedHeaderView_.build(context);
                break;
            }
            case 3:{
                view = FeaturedFooterView_.build(context);
                break;
            }
            case 4:{
                view = EmptyFooterView_.build(context);
                break;
            }
        }
        return view;
    }

    /**
     * Checks run in a fixed order: a null or empty href gives DEFAULT, "res" in any letter case
     * gives RESUME, an entry of the ticket list gives TICKET, and then the personals test runs.
     * For example "tix" returns TICKET without touching the personals lookup, and an href that
     * passes none of the checks ends as DEFAULT.
     */
    public static MaterialAdType adTypeByHref(String href){
        if(TextUtils.isEmpty(href)){
            return MaterialAdType.DEFAULT;
        }else if("res".equalsIgnoreCase(href)){
            return MaterialAdType.RESUME;
        }else{
            int index = StringArrayHelper.findItemAtArray(TICKETS_CATEGORIES, href);
            if(index>=0){
                return MaterialAdType.TICKET;
            }else if(isPersonals(href)) {
                return MaterialAdType.PERSONALS;
            }
        }
        return MaterialAdType.DEFAULT;
    }

    public enum MaterialAdType{
        RESUME,
        TICKET,
        PERSONALS,
        DEFAULT
    }
}
