/*
 * Connects a screen's toolbar, search view, locations card and tabs, all supplied through a
 * CategoriesToolbarIncomeBridge held by weak reference, to focus and navigation behavior. The
 * constructor wires click, search-event and focus listeners: focusing the search text shows the
 * locations card and hides the tabs, and losing focus reverses that. The focus state and the
 * close-button events from the search view set upIndicatorType, which homePressed later reads to
 * pick its action. Several private methods only build an AspectJ join point and pass it to
 * NotificationsAspect, and two field reads go through ThemesAspect and FieldAccessorAspect.
 */
package com.elsanix.library.common;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.view.SearchViewExWithLocationsHint;
import com.elsanix.library.view.material.search.interfaces.OnSearchViewEventListener;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.lang.ref.WeakReference;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.ThemesAspect;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.internal.AroundClosure;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;

public class CategoriesToolbarHelper {
    /**
     * Static join point descriptors, one per advised method or field read, filled once by
     * ajc$preClinit when the class loads and reused by every later makeJP call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;

    static {
        // Runs before STUB is built, so the descriptors exist before any instance method can build
        // a join point.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CategoriesToolbarHelper.java", CategoriesToolbarHelper.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onToolbarChanged", "com.elsanix.library.common.CategoriesToolbarHelper", "android.support.v7.widget.Toolbar", "toolbar", "", "void"), 370);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "animateToggleToArrow", "com.elsanix.library.common.CategoriesToolbarHelper", "boolean", "animate", "", "void"), 374);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "animateToggleToBurger", "com.elsanix.library.common.CategoriesToolbarHelper", "boolean", "animate", "", "void"), 378);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "openGoogleSidePanel", "com.elsanix.library.common.CategoriesToolbarHelper", "", "", "", "void"), 382);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onUpTapped", "com.elsanix.library.common.CategoriesToolbarHelper", "", "", "", "void"), 437);
        ajc$tjp_5 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "mainFontColor", "com.elsanix.library.common.CategoriesToolbarHelper", "int"), 352);
        ajc$tjp_6 = factory.makeSJP("field-get",
                factory.makeFieldSig("10", "upAsArrow", "com.elsanix.library.common.CategoriesToolbarHelper", "java.lang.Object"), 464);
    }


    /**
     * Shared placeholder built with two nulls, so the constructor returns before wiring anything
     * and every bridge-backed getter yields null. Its release does nothing, so its released flag
     * stays false.
     */
    public static final CategoriesToolbarHelper STUB = new CategoriesToolbarHelper(null, null){
        @Override
        public void release() {

        }
    };

	/**
	 * Both views and bridge are reached through weak references, so this helper does not keep the
	 * activity or bridge alive; every use re-reads them and tolerates null.
	 */
	private final WeakReference<Activity> activityRef;
	private final WeakReference<CategoriesToolbarIncomeBridge> incomeBridgeRef;
    private boolean released;
	
    public CategoriesToolbarHelper(Activity activity, final CategoriesToolbarIncomeBridge incomeBridge) {
        // Null arguments leave the reference itself null rather than wrapping null, which is why
        // getActivity and getIncomeBridge test the reference before calling get.
        activityRef = activity != null ? new WeakReference<Activity>(activity) : null;
    	incomeBridgeRef = incomeBridge != null ? new WeakReference<CategoriesToolbarIncomeBridge>(incomeBridge) : null;; 
    	
        // Without both an activity and a bridge nothing is wired, which is the path STUB takes.
        if(activity == null || incomeBridge == null){
            return;
        }

        Toolbar toolbar = getToolbar();
        if(toolbar != null){
            onToolbarChanged(toolbar);
        }

        View locationsLabel = incomeBridge.getLocationsLabel();
        if(locationsLabel != null){
            locationsLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AllAnalyticsServices.getInstance().addLocFieldTapped();
                    // The delegate listener is fetched on every tap, not at construction, so the
                    // bridge can change or clear it later; a null listener still leaves the
                    // analytics event counted.
                    View.OnClickListener locationsViewOnClick = incomeBridge.getLocationsViewOnClickListener();
                    if(locationsViewOnClick != null){
                        locationsViewOnClick.onClick(v);
                    }
                }
            });
        }

        final SearchViewExWithLocationsHint inputView = incomeBridge.getInputView();
        if(inputView != null){
            setupSearchView(inputView);
            inputView.setSearchViewEventListener(new OnSearchViewEventListener() {

                // Chooses the nav icon state from searchViewFocused, which the focus listener in
                // setupSearchView sets. A focused search gives the arrow animation and CLOSE;
                // otherwise the burger animation and UP. The current animate flag decides whether
                // each change is animated.
                private void updateHomeIconBasedOnSearchCloseBtn(){
                    if(isSearchViewFocused()){
                        animateToggleToArrow(animate);
                        setUpIndicatorType(UpIndicatorType.CLOSE);
                    } else {
                        animateToggleToBurger(animate);
                        setUpIndicatorType(UpIndicatorType.UP);
                    }
                }

                private void setHomeAsUpIndicator(@DrawableRes int iconId){
                    Toolbar toolbar = getToolbar();
                    if(toolbar != null)
                    {
                        toolbar.setNavigationIcon(iconId);
                    }
                }
                
                @Override
                public boolean viewVisible(@IdRes int viewId) {
                    // Only the close button changes the indicator; the magnifier id is
                    // acknowledged with true but changes nothing, and any other id returns false.
                    switch (viewId) {
                        case R.id.search_close_btn: {
                            updateHomeIconBasedOnSearchCloseBtn();
                            return true;
                        }
                        case R.id.search_mag_icon: {
                            return true;
                        }
                    }
                    return false;
                }

                @Override
                public boolean viewInvisible(@IdRes int viewId) {
                    switch(viewId){
                        case R.id.search_close_btn: {
                            updateHomeIconBasedOnSearchCloseBtn();
                            return true;
                        }
                        case R.id.search_mag_icon: {
                            return true;
                        }
                    }
                    return false;
                }

                @Override
                public boolean viewGone(@IdRes int viewId) {
                    switch(viewId){
                        case R.id.search_close_btn: {
                            updateHomeIconBasedOnSearchCloseBtn();
                            return true;
                        }
                        case R.id.search_mag_icon: {
                            return true;
                        }
                    }
                    return false;
                }
            });
            // Searchable info is applied from the activity only after the listener is set, and the
            // view is kept expanded rather than collapsed to an icon.
            inputView.applySearchableInfo(activity);
            inputView.setIconifiedByDefault(false);
        }
    }

    private boolean isReleased() {
        return released;
    }

    /**
     * Only sets the flag; the single check of it is in the search focus listener, which then
     * ignores focus changes. Listeners and references stay in place.
     */
    public void release(){
        released = true;
    }

    private Activity getActivity(){
		return activityRef != null ? activityRef.get() : null; 
	}
	
    private CategoriesToolbarIncomeBridge getIncomeBridge() {
		return incomeBridgeRef != null ? incomeBridgeRef.get() : null;
	}

    private SearchManager searchManager;

    private InputMethodManager inputMethodManager;

    @AFieldAccessor(vvalue = R.string.field_force_up_as_arrow, persistent = true, weakReference = false)
    private static Object upAsArrow;

    /**
     * Starts as NONE, for which homePressed does nothing. It becomes CLOSE or UP only when the
     * search view reports the close button shown, hidden or gone.
     */
    private UpIndicatorType upIndicatorType = UpIndicatorType.NONE;
    public enum UpIndicatorType{UP, BACK, CLOSE, NONE}
    public UpIndicatorType getUpIndicatorType() {
        return upIndicatorType;
    }
    private void setUpIndicatorType(@NonNull UpIndicatorType upIndicatorType) {
        this.upIndicatorType = upIndicatorType;
    }

    private boolean searchViewFocused;

    private boolean isSearchViewFocused() {
        return searchViewFocused;
    }

    private void setSearchViewFocused(boolean searchViewFocused) {
        this.searchViewFocused = searchViewFocused;
    }

    private SearchManager getSearchManager(Activity activity){
        if(searchManager == null && Compatibility.isActivityAlive(activity)){
            searchManager = (SearchManager)activity.getSystemService(Context.SEARCH_SERVICE);
        }
        return searchManager;
    }

    /**
     * The manager is looked up once and cached; while Compatibility reports the activity not
     * alive, null is returned and a later call tries again.
     */
    private InputMethodManager getInputMethodManager(Activity activity){
        if(inputMethodManager == null && Compatibility.isActivityAlive(activity)){
            inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return inputMethodManager;
    }

    public void showKeyboard(){
        CategoriesToolbarIncomeBridge incomeBridge = getIncomeBridge();
        if(incomeBridge == null){
            return;
        }
        SearchViewExWithLocationsHint inputView = incomeBridge.getInputView();
        if(inputView != null){
            inputView.showKeyboard();
        }
    }

    public void hideKeyboard(){
        CategoriesToolbarIncomeBridge incomeBridge = getIncomeBridge();
        if(incomeBridge == null){
            return;
        }
        SearchViewExWithLocationsHint inputView = incomeBridge.getInputView();
        // getActivity may return null once the activity is collected; the alive check in
        // getInputMethodManager decides whether a lookup happens.
        InputMethodManager inputMethodManager = getInputMethodManager(getActivity());
        if(inputView != null && inputMethodManager != null){
            // Flags 0 hide the soft keyboard from the window holding the search view.
            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
            if (inputView.hasFocus()) {
                // Clearing focus triggers the focus listener in setupSearchView, which (unless
                // released) marks the search unfocused, hides the locations card and shows the
                // tabs.
                inputView.clearFocus();
            }
        }
    }

	@Nullable
	private SearchViewExWithLocationsHint getInputView(){
		CategoriesToolbarIncomeBridge incomeBridge = getIncomeBridge();
        return incomeBridge != null ? incomeBridge.getInputView() : null;
	}
	
	@Nullable
	private Toolbar getToolbar(){
		CategoriesToolbarIncomeBridge incomeBridge = getIncomeBridge();
		return incomeBridge != null ? incomeBridge.getToolbar() : null;
	}
	
	@Nullable
	private CardView getLocationsCard(){
		CategoriesToolbarIncomeBridge incomeBridge = getIncomeBridge();
        return incomeBridge != null ? incomeBridge.getLocationsCard() : null;
	}

    @Nullable
    private View getLocationsLabel(){
        CategoriesToolbarIncomeBridge incomeBridge = getIncomeBridge();
        return incomeBridge != null ? incomeBridge.getLocationsLabel() : null;
    }

    @Nullable
	private TabLayout getTabs(){
		CategoriesToolbarIncomeBridge incomeBridge = getIncomeBridge();
		return incomeBridge != null ? incomeBridge.getTabs() : null;
	}
	
	/**
	 * Each of these show and hide helpers does nothing when the bridge is gone or returns no view.
	 */
	private void showLocationsCard(){
        CardView locationsCard = getLocationsCard();
        if(locationsCard != null){
            ViewHelper.setViewsVisibility(View.VISIBLE, locationsCard);
        }
    }
    
	private void hideLocationsCard(){
		CardView locationsCard = getLocationsCard();
        if(locationsCard != null){
            ViewHelper.setViewsVisibility(View.GONE, locationsCard);
        }
	}

    private void showTabs(){
        TabLayout tabs = getTabs();
        if(tabs != null){
            ViewHelper.setViewsVisibility(View.VISIBLE, tabs);
        }
    }

    private void hideTabs(){
        TabLayout tabs = getTabs();
        if(tabs != null){
            ViewHelper.setViewsVisibility(View.GONE, tabs);
        }
    }

    @AThemeColor(vvalue = R.attr.themeMainFontColor)
    private int mainFontColor;

    // Field read routed through ThemesAspect, which supplies the themed color.
    private int getMainFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                new CategoriesToolbarHelper$AjcClosure1(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Reads the field directly, without passing through ThemesAspect.
     */
    static final int mainFontColor_aroundBody0(CategoriesToolbarHelper helper, CategoriesToolbarHelper target, JoinPoint joinPoint) {
        return target.mainFontColor;
    }

    private void setupSearchView(final SearchViewExWithLocationsHint searchView) {
        // The cast assumes the view with id search_src_text in the search view is an
        // AutoCompleteTextView.
        final AutoCompleteTextView view = (AutoCompleteTextView)searchView.findViewById(R.id.search_src_text);

        View searchPlate = searchView.findViewById(R.id.search_plate);
        // A null background removes the search plate's own background.
        Compatibility.setBackgroundForView(searchPlate, null);

        // OR keeps the existing paint flags and adds subpixel, linear, anti-aliased and kerned
        // text rendering.
        view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);

        // The dimension is already in pixels, so the PX unit stops setTextSize from scaling it
        // again.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesManager.getInstance().getDimensionPixelSize(R.dimen.view_search_font_size));
        // The color comes from the themed read in getMainFontColor, not from the field's stored
        // value.
        view.setTextColor(getMainFontColor());
        view.setGravity(Gravity.CENTER_VERTICAL);

        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // After release, focus changes leave the view state and flags untouched.
                if(isReleased()){
                    return;
                }

                if (hasFocus) {
                    // Both branches update the search view, the focused flag and the card and tab
                    // visibility together, so the card and tabs are never shown at the same time
                    // by this listener.
                    searchView.focus(true);

                    setSearchViewFocused(true);
                    showLocationsCard();
                    hideTabs();

                } else {
                    searchView.focus(false);

                    setSearchViewFocused(false);
                    hideLocationsCard();
                    showTabs();
                }
            }
        });
    }

    @ANotify(vvalue = R.string.receiver_setup_google_side_panel)
    private void onToolbarChanged(Toolbar toolbar){
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, this, this, toolbar);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);
    }

    @ANotify(vvalue = R.string.receiver_setup_google_side_panel)
    private void animateToggleToArrow(boolean animate){
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_1, this, this, Conversions.booleanObject(animate));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);
    }

    @ANotify(vvalue = R.string.receiver_setup_google_side_panel)
    private void animateToggleToBurger(boolean animate){
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_2, this, this, Conversions.booleanObject(animate));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);
    }

    @ANotify(vvalue = R.string.receiver_setup_google_side_panel)
    private void openGoogleSidePanel(){
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_3, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);
    }

    /**
     * Defaults to true; animate and dontAnimate change it for later indicator animations,
     * including those from the search listener and from homePressed.
     */
    private boolean animate = true;
    public void animate(){
        animate = true;
    }
    public void dontAnimate(){
        animate = false;
    }

    /**
     * NONE falls through the switch and does nothing. For UP, a true stored upAsArrow sends the up
     * notification, otherwise the side panel one. BACK empties the search and hides the keyboard.
     * CLOSE animates to the burger and hides the keyboard; the indicator type itself is not
     * changed in this method.
     */
    public void homePressed(){
        switch (getUpIndicatorType()){
            case UP: {
                if(isUpAsArrow()){
                    onUpTapped();
                } else {
                    openGoogleSidePanel();
                }
            } break;
            case BACK:{
                SearchViewExWithLocationsHint inputView = getInputView();
                if(inputView != null){
                    inputView.clear();
                }
                hideKeyboard();
            } break;
            case CLOSE:{
                animateToggleToBurger(animate);
                hideKeyboard();
            } break;
        }
    }

    /**
     * A missing stored value counts as false, so the side panel path is taken by default.
     */
    private static boolean isUpAsArrow(){
        Boolean upAsArrowValue = (Boolean) upAsArrow_aroundBody3$advice(Factory.makeJP(ajc$tjp_6, null, null), FieldAccessorAspect.aspectOf(), null);
        return upAsArrowValue != null ? upAsArrowValue.booleanValue() : false;
    }

    // Field accessor advice for reads of upAsArrow: the shared value of the field's id, from the weak
    // cache, the stored states (persistent fields) or the strong cache, else the configured default.
    private static final Object upAsArrow_aroundBody3$advice(JoinPoint fieldPoint, FieldAccessorAspect aspect, AroundClosure closure) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int id = accessor != null ? accessor.vvalue() : -1;
        // An id of -1 (no annotation) or any non-positive id skips the caches and goes straight to
        // the default.
        if (id > 0) {
            WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(id);
            // A weak cache entry wins even when its referent has been collected; the null it then
            // yields still goes to assignDefValue rather than falling through to stored states.
            if (reference != null) return aspect.assignDefValue(id, reference.get());
            Object stored = accessor.persistent() ? FieldsStatesStorage.getInstance().get(id) : null;
            if (stored == null) stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(id);
            if (stored != null) return aspect.assignDefValue(id, stored);
        }
        return aspect.assignDefValue(id, null);
    }

    /**
     * Same notification pattern as the toggle methods, but sent with the receiver_up resource, and
     * reached only from homePressed with UP type and upAsArrow true.
     */
    @ANotify(vvalue = R.string.receiver_up)
    private void onUpTapped(){
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_4, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);
    }

    /**
     * Supplies the views and click delegate this helper works on; each caller here checks its
     * result for null, so an implementation may return null for any view it lacks.
     */
    public static interface CategoriesToolbarIncomeBridge {
		SearchViewExWithLocationsHint getInputView();
		Toolbar getToolbar();
		CardView getLocationsCard();
        View getLocationsLabel();
        TabLayout getTabs();
        View.OnClickListener getLocationsViewOnClickListener();
	}
}
