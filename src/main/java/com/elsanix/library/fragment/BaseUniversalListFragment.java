/*
 * A base list fragment that loads rows from a content provider through a cursor loader and shows
 * them in a swipe list, leaving the URI, page id and item handlers to subclasses. onCreateView
 * inflates the layout only when the superclass returns no view, creating the adapter that
 * onLoadFinished and onLoaderReset later feed. onViewCreated then runs onInitViews, which starts
 * the loader and wires click and swipe listeners that map a row back to a UniversalListItem.
 * Several methods work through aspects: they build a JoinPoint and pass it to advice that sends
 * notifications, wraps a call, or supplies a themed drawable or a shared field value. notify
 * dispatches on the action in an extras bundle and passes any action that does not return early to
 * the superclass.
 */
package com.elsanix.library.fragment;

import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import org.aspectj.runtime.internal.AroundClosure;
import java.lang.ref.WeakReference;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.UniversalListAdapter;
import com.elsanix.library.common.Constants;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.PageNoFoundErrorMeta;
import com.elsanix.library.model.UniversalListItem;
import com.fortysevendeg.swipelistview.SwipeListView;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ScreenSizeManager;

public abstract class BaseUniversalListFragment extends BaseManageableFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Log tag used by the debug message in notify.
     */
    private static final String TAG = BaseUniversalListFragment.class.getSimpleName();

    /**
     * Id passed to initLoader; onLoadFinished and onLoaderReset touch the adapter only for a
     * loader with this id.
     */
    protected static final int DATA_LOADER = 1;

    /**
     * Assigned only in onCreateView when this class inflates its own layout; if the superclass
     * supplies the view it stays null and onInitViews skips all listener setup.
     */
    private SwipeListView listView;
    private UniversalListAdapter universalListAdapter;

    private View contentView;

    /**
     * Never read directly; getBackgroundBarDrawableThemed reads it through a field-get join point,
     * and the annotation names the theme attribute the aspect works with.
     */
    @AThemeDrawable(vvalue = R.attr.themeBackgroundSplit)
    private Drawable backgroundBarDrawable;

    /**
     * Builds a join point from ajc$tjp_4 and returns whatever the ThemesAspect around advice
     * returns, giving it a closure whose state holds this fragment twice and the join point.
     */
    private Drawable getBackgroundBarDrawableThemed() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$8$f07b5fae(new BaseUniversalListFragment$AjcClosure5(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Plain read of the field with no theming applied.
     */
    static final Drawable backgroundBarDrawable_aroundBody4(BaseUniversalListFragment ajc$this, BaseUniversalListFragment target, JoinPoint joinPoint) {
        return target.backgroundBarDrawable;
    }

    //------------------------------------- SEC:Setters/Getters -----------------------------------

    @ANotify(vvalue = R.string.receiver_default_title)
    public void setDefaultTitle(int stringId) {
        // The int argument is boxed into the join point so the NotificationsAspect before advice
        // can read it; nothing else happens in this method.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, Conversions.intObject(stringId));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
        // empty method, need only as notification
    }

    /**
     * Null until onCreateView creates the adapter.
     */
    protected UniversalListAdapter getUniversalListAdapter() {
        return universalListAdapter;
    }

    private void setUniversalListAdapter(UniversalListAdapter universalListAdapter) {
        this.universalListAdapter = universalListAdapter;
    }

    private Drawable getBackgroundBarDrawable() {
        return getBackgroundBarDrawableThemed();
    }

    protected SwipeListView getListView() {
        return listView;
    }

    //------------------------------------- SEC:Activity Lifecycle --------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gets the first chance to supply the view; only when it returns null does
        // this class inflate its layout, find the list and create the adapter.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_universal_list, container, false);
            listView = (SwipeListView) contentView.findViewById(R.id.universal_list);

            // The adapter starts with no cursor, so the list is empty until onLoadFinished swaps
            // in the loader's cursor.
            UniversalListAdapter adapter = new UniversalListAdapter(getActivity(), null);
            setUniversalListAdapter(adapter);
            getListView().setAdapter(adapter);

        }

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the superclass has handled the new view, so the listeners are attached last.
        onInitViews();
    }

    //------------------------------------ SEC:Customization --------------------------------------

    public abstract Uri getContentUri();

    /**
     * Passed as the sort order to the CursorLoader; null lets the provider use its default order.
     */
    public String getSortingOrder() {
        return null;
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
        // empty method, need only as notification
    }

    /**
     * Checked by setupActionBar$body; returning false skips the page-specific action bar setup.
     */
    protected boolean enableActionBar() {
        return true;
    }

    /**
     * Null for the projection, selection and selection args means all columns and all rows, as for
     * any ContentResolver query.
     */
    public String[] getProjection() {
        return null;
    }

    public String getSelection() {
        return null;
    }

    public String[] getSelectionArgs() {
        return null;
    }

    /**
     * Used both for action bar setup and as the answer to ACTION_PAGE_ID in notify.
     */
    public abstract int getPageId();

    public abstract void onItemSelected(UniversalListItem item);

    /**
     * Called once a row that was closed after a back-view click has finished closing.
     */
    public abstract void onItemRemoved(UniversalListItem item);

    //-------------------------------------- SEC:Initialization -----------------------------------

    protected void onInitViews() {
        hideSearchActionBar();

        // The loader starts only when the subclass gives a URI; with null the adapter keeps no
        // cursor and the list stays empty.
        if (getContentUri() != null) {
            getLoaderManager().initLoader(DATA_LOADER, null, this);
        }

        final SwipeListView listView = getListView();

        if (listView != null) {
            // set swiping listview
            listView.setSwipeListViewListener(new com.fortysevendeg.swipelistview.a_2() {
                // Set by onClickBackView and consumed by the next onClosed, so a row closed by an
                // ordinary swipe is not removed; it is cleared before handling so one back click
                // removes one item at most.
                private boolean willDelete;

                private boolean isWillDelete() {
                    return willDelete;
                }

                private void setWillDelete(boolean willDelete) {
                    this.willDelete = willDelete;
                }

                @Override
                public void onOpened(int position, boolean toRight) {
                }

                @Override
                public void onClosed(int position, boolean fromRight) {
                    if (isWillDelete()) {
                        setWillDelete(false);

                        // processing item removal
                        Object tag = getUniversalListAdapter().getItem(position - getListView().getHeaderViewsCount());
                        if (tag instanceof UniversalListItem) {
                            UniversalListItem item = (UniversalListItem) tag;

                            onItemRemoved(item);
                        }
                    }
                }

                @Override
                public void onListChanged() {
                }

                @Override
                public void onMove(int position, float x) {
                }

                @Override
                public void onStartOpen(int position, int action, boolean right) {
                }

                @Override
                public void onStartClose(int position, boolean right) {
                }

                @Override
                public void onClickFrontView(int position) {
                    // processing item selection
                    Object tag = getUniversalListAdapter().getItem(position - getListView().getHeaderViewsCount());
                    if (tag instanceof UniversalListItem) {
                        UniversalListItem item = (UniversalListItem) tag;

                        onItemSelected(item);
                    }

                }

                @Override
                public void onClickBackView(int position) {
                    // Marks that the next onClosed should remove its row rather than only close
                    // it.
                    setWillDelete(true);
                    getListView().a(position);
                }

                @Override
                public void onDismiss(int[] reverseSortedPositions) {
                }

            });

            // Set how far the list scrolls to the left when the user opens the back's of the ListView items
            listView.setOffsetLeft(ScreenSizeManager.getInstance().screenSize().getWidth() - ResourcesManager.getInstance().dpiToPixels(100.0F));  // 100dp from left

            // set click listener
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                        long id) {

                    // processing item selection
                    Object tag = view.getTag();
                    if (tag instanceof UniversalListItem) {
                        UniversalListItem item = (UniversalListItem) tag;
                        onItemSelected(item);
                    }
                }
            });
        }
    }

    @AMainThread
    protected void setupActionBar() {
        // Hands the call to the MainThreadAspect around advice with a closure holding this
        // fragment and the join point; setupActionBar$body, reached through
        // setupActionBar_aroundBody0, holds the real work.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new BaseUniversalListFragment$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void setupActionBar_aroundBody0(BaseUniversalListFragment ajc$this, JoinPoint joinPoint) {
        ajc$this.setupActionBar$body();
    }

    private void setupActionBar$body() {
        if (enableActionBar()) {
            // Calls the inherited setupActionBar(int) overload with this page's id.
            setupActionBar(getPageId());
        }
    }

    //--------------------------------------- SEC:Callbacks ---------------------------------------

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // onAttachAction runs here only when Compatibility.atLeastM23() is false, while
        // onAttach(Context) runs it unconditionally.
        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        onAttachAction();
    }

    private void onAttachAction() {
        setupActionBar();
    }

    @Override
    public Object notify(Bundle extras) {
        switch (extractAction(extras)) {
            case Constants.ACTION_ANIMATION_END:
                // animation end
                if (VelvetroApplication.DEBUG) Logger.d(TAG, this + " ACTION_ANIMATION_END");
                // Returns false without consulting the superclass.
                return false;
            case Constants.ACTION_GO_BACK:
                // Returns true even when the fragment is not added; only the page change is
                // skipped.
                if (this.isAdded()) {
                    showMainCategoriesPage();
                }
                return true;

            case Constants.ACTION_ERROR:
                if (this.isAdded()) {
                    Parcelable meta = null;
                    // The meta is read only when its key is present; the message is null when its
                    // key is absent.
                    if (extras.containsKey("EXTRA_PARCELABLE_META")) {
                        meta = extras.getParcelable("EXTRA_PARCELABLE_META");
                    }

                    String message = extras.getString("EXTRA_MESSAGE");

                    // a failure that carries a meta shows no dialog
                    if (meta != null) {
                        if (meta instanceof PageNoFoundErrorMeta) {
                        }
                    } else {
                        showRequestFailedDialog(message);
                    }
                }
                break;
            case Constants.ACTION_RESTORED:
                if (this.isAdded()) {
                    setupActionBar();
                }
                break;
            case Constants.ACTION_PAGE_ID:
                // The page id is returned boxed as an Integer.
                return getPageId();
        }

        // ACTION_ERROR, ACTION_RESTORED and any unmatched action end up here.
        return super.notify(extras);
    }

    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private static Object frontActivity;

    private static Activity getFrontActivity() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, null, null);
        // The field is static, so the advice receives null for self, target and closure; the
        // result is cast to Activity, which throws if the stored value is some other type.
        return (Activity) frontActivity_aroundBody1$advice(null, null, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
    }

    /** Field accessor advice: the shared value of the field's id (weak, persistent, then strong cache). */
    private static final Object frontActivity_aroundBody1$advice(BaseUniversalListFragment self, BaseUniversalListFragment target, JoinPoint joinPoint,
            FieldAccessorAspect aspect, AroundClosure closure, JoinPoint fieldPoint) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int key = accessor.vvalue();
        WeakReference<?> reference = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(key);
        if (reference != null) {
            // A weak-cache entry ends the lookup even when its referent has been cleared, so
            // assignDefValue then gets null and the persistent and strong caches are not
            // consulted.
            return aspect.assignDefValue(key, reference.get());
        }
        // The persistent store is consulted only when the annotation's persistent() is true.
        Object value = accessor.persistent() ? FieldsStatesStorage.getInstance().get(key) : null;
        if (value == null) {
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(key);
        }
        return aspect.assignDefValue(key, value);
    }


    protected void showRequestFailedDialog(final String message) {
        // The error is dropped unless the fragment is added and the front activity is its host;
        // otherwise any progress dialog is dismissed before the failure dialog is shown.
        if (this.isAdded() && getFrontActivity() == getActivity()) {
            DialogsManager.dismissProgressDialog();
            DialogsManager.showRequestFailedWithotRetryDialog(message);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The id and args are ignored; each call reads the URI, projection, selection, args and
        // sort order from the hooks at that moment.
        return new CursorLoader(getActivity(),
                getContentUri(),
                getProjection(),
                getSelection(),
                getSelectionArgs(),
                getSortingOrder());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == DATA_LOADER) {
            getUniversalListAdapter().swapCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (loader.getId() == DATA_LOADER) {
            // Clears the adapter's cursor when the loader resets, so the adapter no longer holds
            // the cursor the loader is releasing.
            getUniversalListAdapter().swapCursor(null);
        }
    }

    /**
     * Builds the static descriptors for all five join points once, when the static block below
     * runs at class initialization.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseUniversalListFragment.java", BaseUniversalListFragment.class);
        ajc$tjp_4 = factory.makeSJP("field-get", factory.makeFieldSig("2", "backgroundBarDrawable", "com.elsanix.library.fragment.BaseUniversalListFragment", "android.graphics.drawable.Drawable"), 57);
        ajc$tjp_3 = factory.makeSJP("field-get", factory.makeFieldSig("2", "frontActivity", "com.elsanix.library.fragment.BaseUniversalListFragment", "java.lang.Object"), 355);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDefaultTitle", "com.elsanix.library.fragment.BaseUniversalListFragment", "int", "stringId", "", "void"), 54);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideSearchActionBar", "com.elsanix.library.fragment.BaseUniversalListFragment", "", "", "", "void"), 105);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setupActionBar", "com.elsanix.library.fragment.BaseUniversalListFragment", "", "", "", "void"), 240);
    }

    /**
     * These fields have no initializers, so the values stored by the later static block are not
     * overwritten.
     */
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_3;

    private static JoinPoint.StaticPart ajc$tjp_4;

    static {
        ajc$preClinit();
    }
}
