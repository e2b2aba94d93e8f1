/*
 * List row that shows one saved search: its name, an optional second line with the category in a
 * secondary color, an edit button that opens an action popup, and a count badge. Each theme color
 * is read through a getter that routes the field read through ThemesAspect's around advice. A
 * closure class for each field supplies the stored value, and whatever the advice returns becomes
 * the color. The delete, edit and filter actions and the no-argument dismissPopup do nothing
 * themselves beyond passing a join point to NotificationsAspect's before advice. setData binds a
 * Search and dereferences text, editSearchButton and badge, so all three must already be set.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.Search;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_popup_listener)
public class SavedSearchView extends RelativeLayout
{

    /**
     * Static descriptors for three field reads, three constructors and four advised methods,
     * filled once by ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    private static JoinPoint.StaticPart ajc$tjp_7 = null;
    private static JoinPoint.StaticPart ajc$tjp_8 = null;
    private static JoinPoint.StaticPart ajc$tjp_9 = null;
    /**
     * Shown and filled in setData only for the content source checked there; hidden for any other
     * source.
     */
    protected TextView badge;
    /**
     * Not assigned anywhere in this class; it is read only through getBgColor, where
     * ThemesAspect's around advice decides the value returned.
     */
    @AThemeColor(vvalue = R.attr.themeBgColor)
    private int bgColor;
    /**
     * Anchor for the action popup; setData also gives it a content description built from the
     * search name.
     */
    protected View editSearchButton;
    /**
     * Fixed row height in pixels used by onInit; it stays 0 unless assigned before onInit runs.
     */
    protected int itemHeight;
    /**
     * Read only through getListItemFontColor, with the value decided by ThemesAspect's around
     * advice.
     */
    @AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
    private int listItemFontColor;
    /**
     * Popup last opened from the edit button, replaced on every click and kept after dismissal;
     * null until the first click.
     */
    PopupMenu popup;
    /**
     * Current row data, package-visible so the popup handler reads it at click time; null when
     * setData was given null or has not been called.
     */
    Search search;
    /**
     * Read only inside setData through ThemesAspect's around advice, to color the category line.
     */
    @AThemeColor(vvalue = R.attr.themeSecondFontColor)
    private int secondFontColor;
    protected TextView text;

    static 
    {
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("SavedSearchView.java", SavedSearchView.class);
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "bgColor", "com.elsanix.library.view.SavedSearchView", "int"), 60);
        ajc$tjp_1 = factory.makeSJP("field-get", factory.makeFieldSig("2", "listItemFontColor", "com.elsanix.library.view.SavedSearchView", "int"), 72);
        ajc$tjp_2 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.view.SavedSearchView", "android.content.Context", "context", ""), 75);
        ajc$tjp_3 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.view.SavedSearchView", "android.content.Context:android.util.AttributeSet", "context:attrs", ""), 79);
        ajc$tjp_4 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.view.SavedSearchView", "android.content.Context:android.util.AttributeSet:int", "context:attrs:defStyle", ""), 83);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "editFilters", "com.elsanix.library.view.SavedSearchView", "com.elsanix.library.model.Search", "search", "", "void"), 129);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "editSearch", "com.elsanix.library.view.SavedSearchView", "com.elsanix.library.model.Search", "search", "", "void"), 132);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "deleteSavedSearch", "com.elsanix.library.view.SavedSearchView", "com.elsanix.library.model.Search", "search", "", "void"), 135);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dismissPopup", "com.elsanix.library.view.SavedSearchView", "", "", "", "void"), 147);
        ajc$tjp_9 = factory.makeSJP("field-get", factory.makeFieldSig("2", "secondFontColor", "com.elsanix.library.view.SavedSearchView", "int"), 168);
    }

    protected View getEditSearchButton()
    {
        return editSearchButton;
    }

    /**
     * Plain field read run by AjcClosure1 when the advice proceeds; getBgColor passes the same
     * instance twice and only the second is used.
     */
    static final int bgColor_aroundBody0(SavedSearchView savedsearchview, SavedSearchView savedsearchview1, JoinPoint joinpoint)
    {
        return savedsearchview1.bgColor;
    }

    /**
     * Returns whatever ThemesAspect's around advice returns for this read; the closure holds the
     * view and join point so the advice can obtain the stored value by running it.
     */
    private int getBgColor()
    {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this);
        ThemesAspect themesaspect = ThemesAspect.aspectOf();
        Object[] closureState = {
            this, this, joinpoint
        };
        return themesaspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new SavedSearchView$AjcClosure1(closureState), joinpoint);
    }

    protected TextView getText()
    {
        return text;
    }

    protected TextView getBadge()
    {
        return badge;
    }

    /**
     * Same pattern as getBgColor, using AjcClosure3 for listItemFontColor.
     */
    private int getListItemFontColor()
    {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_1, this, this);
        ThemesAspect themesaspect = ThemesAspect.aspectOf();
        Object[] closureState = {
            this, this, joinpoint
        };
        return themesaspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new SavedSearchView$AjcClosure3(closureState), joinpoint);
    }

    static final int listItemFontColor_aroundBody2(SavedSearchView savedsearchview, SavedSearchView savedsearchview1, JoinPoint joinpoint)
    {
        return savedsearchview1.listItemFontColor;
    }

    /**
     * No constructor inflates or looks up child views; each only reports construction to
     * NotificationsAspect, so text, editSearchButton and badge stay null until something assigns
     * them.
     */
    public SavedSearchView(Context context)
    {
        super(context);
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_2, this, this, context);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinpoint);
    }

    public SavedSearchView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_3, this, this, context, attributeset);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinpoint);
    }

    public SavedSearchView(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_4, this, this, new Object[] {
            context, attributeset, Conversions.intObject(i)
        });
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinpoint);
    }

    protected void onInit()
    {
        // AbsListView.LayoutParams are used because the view is placed as a list item, and the
        // height is fixed to itemHeight.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
        // The minimum height keeps the measured row from coming out shorter than itemHeight.
        setMinimumHeight(itemHeight);
    }

    /**
     * Throws NullPointerException unless text and editSearchButton are already assigned.
     */
    protected void onInitViews()
    {
        getText().setTextColor(getListItemFontColor());
        getText().setBackgroundColor(getBgColor());
        // Each call installs a new listener, replacing any earlier one on the button.
        getEditSearchButton().setOnClickListener(new SavedSearchView$1(this));
    }

    /**
     * The body only builds a join point that carries the Search and hands it to
     * NotificationsAspect's before advice; any effect comes from that advice.
     */
    @ANotify(vvalue = R.string.receiver_saved_searches_page)
    protected void editFilters(Search search)
    {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_5, this, this, search);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinpoint);
    }

    /**
     * Same pattern as editFilters, with its own descriptor.
     */
    @ANotify(vvalue = R.string.receiver_saved_searches_page)
    protected void editSearch(Search search)
    {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_6, this, this, search);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinpoint);
    }

    /**
     * Same pattern as editFilters, with its own descriptor.
     */
    @ANotify(vvalue = R.string.receiver_saved_searches_page)
    protected void deleteSavedSearch(Search search)
    {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_7, this, this, search);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinpoint);
    }

    public Search getSearch()
    {
        return search;
    }

    /**
     * Does not touch popup; it only passes a join point to NotificationsAspect's before advice.
     */
    @ANotify(vvalue = R.string.receiver_popup_listener)
    public void dismissPopup()
    {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_8, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinpoint);
    }

    /**
     * Closes the stored popup if there is one; the argument is ignored, and before the first click
     * this does nothing.
     */
    public void dismissPopup(Object obj)
    {
        if (popup != null)
        {
            popup.dismiss();
        }
    }

    /**
     * A null search is stored, so the popup then ignores its actions, but nothing on screen is
     * cleared and the previous text, description and badge stay in place.
     */
    public void setData(Search search)
    {
        this.search = search;
        if (search != null)
        {
            String name = search.getName();
            String categoryName = search.getCategoryName();
            // A null or empty category name falls back to showing the name alone.
            if (!TextUtils.isEmpty(categoryName))
            {
                // Category name goes on a second line, colored with the secondary font color
                String fullText = (new StringBuilder()).append(name).append("\n").append(categoryName).toString();
                SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder(fullText);
                // The colored span runs from the newline to the end: name "Bikes" (5) and category
                // "Sports" (6) give start 5 and end 12, the full length of "Bikes\nSports".
                int start = name.length();
                int end = start + 1 + categoryName.length();
                // end always equals the built text's length, so this check passes whenever the
                // text comes from these two strings.
                if (start >= 0 && end >= 0 && end <= spannablestringbuilder.length())
                {
                    JoinPoint joinpoint = Factory.makeJP(ajc$tjp_9, this, this);
                    ThemesAspect themesaspect = ThemesAspect.aspectOf();
                    Object[] closureState = {
                        this, this, joinpoint
                    };
                    int color = themesaspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new SavedSearchView$AjcClosure5(closureState), joinpoint);
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE, so text inserted at the end
                    // would also take the color.
                    spannablestringbuilder.setSpan(new ForegroundColorSpan(color), start, end, 33);
                }
                getText().setText(spannablestringbuilder);
            } else
            {
                getText().setText(name);
            }
            // Gives the edit button an accessible label that names this search.
            getEditSearchButton().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_search_menu_button_for, new Object[] {
                name
            }));
            // Only this one content source shows the badge (visibility 0, VISIBLE); any other
            // hides it with 8, GONE.
            if (HidewayZoneHelper.get() == ContentSource.CRAIGSLIST)
            {
                ViewHelper.setViewsVisibility(0, new View[] {
                    getBadge()
                });
                // A positive count shows the number with the badge enabled and activated; a count
                // of 3 shows "3" and a description built from the name and 3.
                if (search.getBadgeValue() > 0)
                {
                    getBadge().setText(String.valueOf(search.getBadgeValue()));
                    getBadge().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_searches_new, new Object[] {
                        name, Integer.valueOf(search.getBadgeValue())
                    }));
                    getBadge().setEnabled(true);
                    getBadge().setActivated(true);
                } else
                {
                    getBadge().setText(null);
                    getBadge().setContentDescription(null);
                    getBadge().setActivated(false);
                    // With no count the badge stays visible but empty and not activated, and is
                    // enabled only when the search has a positive agent id.
                    if (search.getAgentId() > 0L)
                    {
                        getBadge().setEnabled(true);
                    } else
                    {
                        getBadge().setEnabled(false);
                    }
                }
            } else
            {
                ViewHelper.setViewsVisibility(8, new View[] {
                    getBadge()
                });
            }
        }
    }

    /**
     * Plain field read run by AjcClosure5; setData passes the same instance twice and only the
     * second is used.
     */
    static final int secondFontColor_aroundBody4(SavedSearchView savedsearchview, SavedSearchView savedsearchview1, JoinPoint joinpoint)
    {
        return savedsearchview1.secondFontColor;
    }
}
