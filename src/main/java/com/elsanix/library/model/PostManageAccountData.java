/*
 * Holds one page of account listings, the filter option lists (categories, months, days, active
 * states, pages) and a terms field; Gson fills it by the serialized names and it travels between
 * components as a Parcel. In each option list the chosen entry carries a checked flag. The getters
 * of the form getXArg read the first checked entry as "name=value", the setters check the entries
 * that match such a string, and the page helpers move the check along the page list. merge appends
 * the listings of a later page onto the ones already held. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.ArrayHelperKotlin;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;

import java.util.ArrayList;

public final class PostManageAccountData extends BaseEntity {
    @SerializedName("posted_listings")
    private PostedListingData[] postedListings;


    @SerializedName("action_url")
    private String actionUrl;

    @SerializedName("post_categories")
    private PostFieldData[] postCategories;

    @SerializedName("post_months")
    private PostFieldData[] postMonths;

    @SerializedName("post_days")
    private PostFieldData[] postDays;

    @SerializedName("post_actives")
    private PostFieldData[] postActives;

    @SerializedName("post_pages")
    private PostFieldData[] postPages;

    @SerializedName("post_terms")
    private PostFieldData postTerms;

    /**
     * Count reported by the payload itself, which can differ from the number of listings loaded so
     * far (see getTotalRaw).
     */
    @SerializedName("total")
    private int total;

    public PostedListingData[] getPostedListings() {
        return postedListings;
    }

    public void setPostedListings(PostedListingData[] postedListings) {
        this.postedListings = postedListings;
    }

    public static final Parcelable.Creator<PostManageAccountData> CREATOR = new Parcelable.Creator<PostManageAccountData>() {
        @Override
        public PostManageAccountData createFromParcel(Parcel source) {
            return new PostManageAccountData(source);
        }

        @Override
        public PostManageAccountData[] newArray(int size) {
            return new PostManageAccountData[size];
        }
    };

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public PostFieldData[] getPostCategories() {
        return postCategories;
    }

    public void setPostCategories(PostFieldData[] postCategories) {
        this.postCategories = postCategories;
    }

    public PostFieldData[] getPostMonths() {
        return postMonths;
    }

    public void setPostMonths(PostFieldData[] postMonths) {
        this.postMonths = postMonths;
    }

    public PostFieldData[] getPostDays() {
        return postDays;
    }

    public void setPostDays(PostFieldData[] postDays) {
        this.postDays = postDays;
    }

    public PostFieldData[] getPostActives() {
        return postActives;
    }

    public void setPostActives(PostFieldData[] postActives) {
        this.postActives = postActives;
    }

    public PostFieldData[] getPostPages() {
        return postPages;
    }

    public void setPostPages(PostFieldData[] postPages) {
        this.postPages = postPages;
    }

    public PostFieldData getPostTerms() {
        return postTerms;
    }

    public void setPostTerms(PostFieldData postTerms) {
        this.postTerms = postTerms;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Counts only the listings currently held, giving 0 when none have been set, as opposed to the
     * payload's total.
     */
    public int getTotalRaw() {
        return postedListings != null ? postedListings.length : 0;
    }

    /**
     * Null data or data with no listings leaves this object unchanged. When this object holds no
     * listings, the incoming ones are placed in a fresh array with the same element references;
     * otherwise both arrays go through the helper and the resulting list is stored as a new array.
     */
    public void merge(PostManageAccountData data) {
        if (data != null) {
            PostedListingData[] subPostedListings = data.getPostedListings();
            if (subPostedListings == null || subPostedListings.length <= 0) {
                return; // nothing to merge
            }
            PostedListingData[] originPostedListings = getPostedListings();
            if (originPostedListings == null || originPostedListings.length == 0) {
                PostedListingData[] mergedPostedListings = new PostedListingData[subPostedListings.length];
                System.arraycopy(subPostedListings, 0, mergedPostedListings, 0, subPostedListings.length);
                setPostedListings(mergedPostedListings);
            } else {

                ArrayList<PostedListingData> result = ArrayHelperKotlin.merge(
                    originPostedListings,
                    subPostedListings);

                PostedListingData[] mergedPostedListings = result.toArray(new PostedListingData[result.size()]);

                setPostedListings(mergedPostedListings);
            }
        }
    }

    public PostManageAccountData(){
    }

    /**
     * The order is listings, action URL, categories, actives, pages, total, months, days, terms;
     * months and days come after total, not in declaration order, and must stay matched with
     * writeToParcel.
     */
    public PostManageAccountData(Parcel parcel) {
        setPostedListings(createParcelableArray(parcel, PostedListingData.class));
        setActionUrl(parcel.readString());
        setPostCategories(createParcelableArray(parcel, PostFieldData.class));
        setPostActives(createParcelableArray(parcel, PostFieldData.class));
        setPostPages(createParcelableArray(parcel, PostFieldData.class));
        setTotal(parcel.readInt());
        setPostMonths(createParcelableArray(parcel, PostFieldData.class));
        setPostDays(createParcelableArray(parcel, PostFieldData.class));
        setPostTerms(parcel.readParcelable(PostFieldData.class.getClassLoader()));
    }

    /**
     * Writes in the same order the Parcel constructor reads; adding a field means adding it at the
     * same position in both.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelableArray(getPostedListings(), 0);
        out.writeString(getActionUrl());
        out.writeParcelableArray(getPostCategories(), 0);
        out.writeParcelableArray(getPostActives(), 0);
        out.writeParcelableArray(getPostPages(), 0);
        out.writeInt(getTotal());
        out.writeParcelableArray(getPostMonths(), 0);
        out.writeParcelableArray(getPostDays(), 0);
        out.writeParcelable(getPostTerms(), 0);
    }

    /**
     * Returns the earliest non-null entry whose checked flag is set. If several are checked the
     * first wins; a null array or no checked entry gives null.
     */
    private PostFieldData getArgRaw(PostFieldData[] allFields) {
        if (allFields == null) {
            return null;
        }

        for (int i = 0; i < allFields.length; ++i) {
            PostFieldData value = allFields[i];
            if (value != null && value.isChecked()) {
                return value;
            }
        }

        return null;
    }

    /**
     * Formats the checked entry as name + "=" + value; for example, name "cat" and value "sss"
     * give "cat=sss". By Java string concatenation a null name or value shows up as the text null.
     */
    private String getArg(PostFieldData[] allFields) {
        PostFieldData checked = getArgRaw(allFields);
        if (checked != null) {
            return checked.getName() + "=" + checked.getValue();
        }

        return null;
    }

    /**
     * Builds "name=value" for each non-null entry and compares it with arg ignoring case. Matches
     * become checked and every other entry becomes unchecked, so a string taken from getArg
     * restores that selection. If several entries match they are all checked and getArgRaw then
     * returns the first. An arg that matches nothing clears the whole list.
     */
    private void setArg(PostFieldData[] allFields, String arg) {
        if (allFields == null) {
            return;
        }

        for (int i = 0; i < allFields.length; ++i) {
            PostFieldData value = allFields[i];
            if (value == null) {
                continue;
            }

            if (StringAnalyzer.equalIgnoreCase(value.getName() + "=" + value.getValue(), arg)) {
                value.setChecked(true);
                continue;
            }

            value.setChecked(false);
        }
    }

    /**
     * Clears the checked flag on every non-null entry; only the day list exposes this through
     * resetDayArg.
     */
    private void resetArg(PostFieldData[] allFields) {
        if (allFields == null) {
            return;
        }

        for (int i = 0; i < allFields.length; ++i) {
            PostFieldData value = allFields[i];
            if (value == null) {
                continue;
            }
            value.setChecked(false);
        }
    }

    public PostFieldData getCategoryArgRaw() {
        return getArgRaw(getPostCategories());
    }

    public String getCategoryArg() {
        return getArg(getPostCategories());
    }

    public void setCategoryArg(String arg) {
        setArg(getPostCategories(), arg);
    }

    public PostFieldData getMonthArgRaw() {
        return getArgRaw(getPostMonths());
    }

    public String getMonthArg() {
        return getArg(getPostMonths());
    }

    public void setMonthArg(String arg) {
        setArg(getPostMonths(), arg);
    }

    public PostFieldData getDayArgRaw() {
        return getArgRaw(getPostDays());
    }

    public String getDayArg() {
        return getArg(getPostDays());
    }

    public void setDayArg(String arg) {
        setArg(getPostDays(), arg);
    }

    public void resetDayArg() {
        resetArg(getPostDays());
    }

    public PostFieldData getActiveArgRaw() {
        return getArgRaw(getPostActives());
    }

    public String getActiveArg() {
        return getArg(getPostActives());
    }

    public void setActiveArg(String arg) {
        setArg(getPostActives(), arg);
    }

    public String getPageArg() {
        return getArg(getPostPages());
    }

    public PostFieldData getPageArgRaw() {
        return getArgRaw(getPostPages());
    }

    public void setPageArg(String arg) {
        setArg(getPostPages(), arg);
    }

    /**
     * Read-only: returns the first checked page without changing any flags, the same entry
     * getPageArgRaw yields.
     */
    public PostFieldData selectCurrentPage() {
        PostFieldData nextPage = null;

        PostFieldData[] pages = getPostPages();
        if (pages == null) {
            return null;
        }

        for (int i = 0; i < pages.length; ++i) {
            PostFieldData page = pages[i];
            if (page == null) {
                continue;
            }

            if (page.isChecked()) {
                nextPage = page;
                break;
            }
        }

        return nextPage;
    }

    /**
     * Unchecks every page and remembers the entry after a checked one. For pages [1, 2, 3] with 2
     * checked, index 1 sets nextPage to page 3, all three are cleared, then page 3 is checked and
     * returned. If the last page was checked, or none was, all end unchecked and null is returned.
     * With several checked pages the later one decides.
     */
    public PostFieldData selectNextPage() {
        PostFieldData nextPage = null;

        PostFieldData[] pages = getPostPages();
        if (pages == null) {
            return null;
        }

        for (int i = 0; i < pages.length; ++i) {
            PostFieldData page = pages[i];
            if (page == null) {
                continue;
            }

            if (page.isChecked()) {
                if ((i + 1) < pages.length) {
                    nextPage = pages[i + 1];
                }
            }

            page.setChecked(false);
        }

        // The check is set after the loop because the loop has already cleared the next page's
        // flag when it passed it.
        if (nextPage != null) {
            nextPage.setChecked(true);
        }

        return nextPage;
    }
}
