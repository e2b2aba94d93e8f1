/*
 * Reports an analytics event when a search in a category used filters beyond the plain text query.
 * didSearchWithFilters packages its argument into a join point and hands the body to the
 * background aspect's around advice. The body looks up the category by href, loads its search
 * fields, turns them into a query string and decides from its parts whether to report.
 */
package com.elsanix.library.common;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.analytics.Swrve;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFields;
import com.elsanix.library.model.extra.SearchFieldFinder;
import com.elsanix.library.model.extra.SearchFieldsQueryConverter;
import com.elsanix.library.provider.Contract;
import com.velvetro.aspects.annotations.ABackground;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.BackgroundAspectV2;

public class SwrveHelper {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SwrveHelper.java", SwrveHelper.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "didSearchWithFilters", "com.elsanix.library.common.SwrveHelper", "java.lang.String", "parentHref", "", "void"), 23);
    }


    public SwrveHelper() {
    }

    @ABackground
    public synchronized void didSearchWithFilters(String parentHref) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, this, this, parentHref);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new SwrveHelper$AjcClosure1(new Object[] {this, parentHref, ajc$point}), ajc$point);
    }

    static final void didSearchWithFilters_aroundBody0(SwrveHelper ajc$this, String parentHref, JoinPoint ajc$point) {

        Context context = CraigslistApplication_.getInstance();
        // An empty href or a missing application context ends the call silently, as does a missing
        // category or missing search fields below.
        if (TextUtils.isEmpty(parentHref) || context == null) {
            return;
        }

        // Fetch category by href
        Category category = null;
        Cursor cursor = context.getContentResolver().query(Contract.Category.contentUri, null,
                "SELECT TOP BY HREF", new String[]{parentHref}, null);
        // Cursors are closed in finally so that a failure inside fromCursor does not leave them
        // open.
        try {
            category = Category.fromCursor(cursor);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        if (category == null) {
            return;
        }

        // Fetch search fields of the category
        SearchFields searchFields = null;
        cursor = context.getContentResolver().query(Contract.SearchFilter.contentUri, null, "SELECT FILTERS WHERE HREF = %s",
                new String[]{category.getHref()}, null);
        try {
            searchFields = SearchFields.fromCursor(cursor, true);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        if (searchFields == null) {
            return;
        }


        // Check user filter
        SearchField queryField = SearchFieldFinder.find(searchFields.getFields(), SearchField.QUERY);
        String search = queryField != null ? queryField.getName() : null;
        String[] searchFatures = null;

        String query = SearchFieldsQueryConverter.convert(searchFields.getFields());
        if (query != null) {
            searchFatures = query.split("&");
        }

        // Example: a query "a=1&b=2" splits into two parts and counts as filtered. With a single
        // part it counts only when the query field has a name and the part does not start with
        // that name. So a lone part beginning with the query field's name is treated as a plain
        // text search and no event is sent.
        boolean addFilters = false;
        if (searchFatures != null && searchFatures.length > 1) {
            addFilters = true;
        } else if (!TextUtils.isEmpty(search) && searchFatures != null && searchFatures.length == 1 &&
                !TextUtils.isEmpty(searchFatures[0]) && !searchFatures[0].startsWith(search)) {
            addFilters = true;
        }

        if (addFilters) {

            Swrve.getInstance().didSearchWithFilters();

        }

    }

}
