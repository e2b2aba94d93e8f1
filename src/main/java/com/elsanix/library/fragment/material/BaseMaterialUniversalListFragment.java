/*
 * Abstract base for list pages that show rows from a content provider in a RecyclerView.
 * onCreateView inflates the universal list layout with a cursor adapter and a linear layout
 * manager. onInitViews then starts the cursor loader when getContentUri is non-null and sends item
 * clicks to onItemSelected. The loader callbacks build a CursorLoader from the overridable query
 * hooks and swap each cursor into the adapter. Several members go through aspects: setDefaultTitle
 * and hideSearchActionBar only post notifications, setupActionBar runs through MainThreadAspect on
 * attach and on restore, and the front activity read from FieldAccessorAspect caches decides
 * whether an error dialog may be shown.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.StringRes;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.adapter.material.MaterialUniversalListAdapter;
import com.elsanix.library.common.Constants;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.PageNoFoundErrorMeta;
import com.elsanix.library.model.UniversalListItem;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseMaterialUniversalListFragment extends BaseManageableFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The same id is passed to initLoader and checked in onLoaderReset and onLoadFinished, so
     * callbacks for any other loader id are ignored.
     */
    protected static final int DATA_LOADER = 1;

    /**
     * One static part for each intercepted member, each filled once in ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;

    /**
     * Nothing in this class assigns the field; getFrontActivity gets the value from the
     * FieldAccessorAspect caches, keyed by this annotation's vvalue.
     */
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private static Object frontActivity;

    /**
     * Created only when this class inflates its own layout. It stays null if the superclass
     * supplies the view, which is why onInitViews and onLoaderReset check for null.
     */
    private MaterialUniversalListAdapter materialUniversalListAdapter;

    private View contentView;
    private RecyclerView listView;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseMaterialUniversalListFragment.java", BaseMaterialUniversalListFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDefaultTitle",
                "com.elsanix.library.fragment.material.BaseMaterialUniversalListFragment", "int", "title", "",
                "void"), 64);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "backgroundBarDrawable",
                "com.elsanix.library.fragment.material.BaseMaterialUniversalListFragment",
                "android.graphics.drawable.Drawable"), 78);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideSearchActionBar",
                "com.elsanix.library.fragment.material.BaseMaterialUniversalListFragment", "", "", "", "void"),
                114);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "setupActionBar",
                "com.elsanix.library.fragment.material.BaseMaterialUniversalListFragment", "", "", "", "void"),
                137);
        ajc$tjp_4 = factory.makeSJP("field-get",
                factory.makeFieldSig("a", "frontActivity",
                "com.elsanix.library.fragment.material.BaseMaterialUniversalListFragment", "java.lang.Object"),
                203);
    }

    /**
     * The body only makes a join point, with the title id boxed by Conversions.intObject, and
     * passes it to NotificationsAspect before-advice; no fragment state changes here.
     */
    @ANotify(vvalue = R.string.receiver_default_title)
    public void setDefaultTitle(@StringRes int identifierDefaultTitle) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, Conversions.intObject(identifierDefaultTitle));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    protected MaterialUniversalListAdapter getMaterialUniversalListAdapter() {
        return materialUniversalListAdapter;
    }

    private void setMaterialUniversalListAdapter(MaterialUniversalListAdapter materialUniversalListAdapter) {
        this.materialUniversalListAdapter = materialUniversalListAdapter;
    }

    @AThemeDrawable(vvalue = R.attr.themeBackgroundSplit)
    private Drawable backgroundBarDrawable;

    /**
     * Gives the aspect its way to reach the stored field; it returns the field of target.
     */
    static final Drawable backgroundBarDrawable_aroundBody0(BaseMaterialUniversalListFragment fragment,
            BaseMaterialUniversalListFragment target, JoinPoint point) {
        return target.backgroundBarDrawable;
    }

    // the drawable is resolved from the current theme by the themes aspect
    private Drawable getBackgroundBarDrawable() {
        // The state array is {this, this, point}, matching the slots that
        // BaseMaterialUniversalListFragment$AjcClosure1 unpacks. The caller gets whatever
        // ThemesAspect's around advice returns for this closure.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        ThemesAspect aspect = ThemesAspect.aspectOf();
        Object[] state = {this, this, point};
        return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$8$f07b5fae(new BaseMaterialUniversalListFragment$AjcClosure1(state),
                point);
    }

    protected RecyclerView getListView() {
        return listView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the superclass returns a view, listView and the adapter are not set up here and
        // stay null.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_material_universal_list, container, false);

            listView = (RecyclerView) contentView.findViewById(R.id.universal_list);
            // Starts with a null cursor; rows appear only once onLoadFinished swaps one in.
            MaterialUniversalListAdapter adapter = new MaterialUniversalListAdapter(getActivity(), null);
            setMaterialUniversalListAdapter(adapter);
            getListView().setAdapter(adapter);
            getListView().setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after every view creation, so the loader and click listener are set up again for
        // each new view; initLoader with the same id reuses a loader that already exists.
        onInitViews();
    }

    /**
     * A null result stops onInitViews from starting the loader.
     */
    public abstract Uri getContentUri();

    /**
     * The query hooks default to null, which for a content provider query means no filter, no
     * selection arguments, the default order and all columns.
     */
    public String getSelection() {
        return null;
    }

    public String[] getSelectionArgs() {
        return null;
    }

    public String getSortingOrder() {
        return null;
    }

    public String[] getProjection() {
        return null;
    }

    public abstract int getPageId();

    /**
     * Callback invoked when is item selected in universal list
     * If you want to handle item click you have to override this method
     *
     * @param uniItem - selected item
     */
    public abstract void onItemSelected(UniversalListItem uniItem);

    public abstract void onItemRemoved(UniversalListItem uniItem);

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * The search bar notification is posted first, before any data loading begins.
     */
    protected void onInitViews() {
        hideSearchActionBar();
        // Without a URI the adapter keeps its null cursor and the list stays empty.
        if (getContentUri() != null) {
            getLoaderManager().initLoader(DATA_LOADER, null, this);
        }

        MaterialUniversalListAdapter adapter = getMaterialUniversalListAdapter();

        if (adapter != null) {
            adapter.setOnItemClickListener(new MaterialUniversalListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView) {
                    // Clicks on rows whose tag is not a UniversalListItem are ignored; instanceof
                    // is already false for a null tag.
                    Object tag = itemView.getTag();
                    if (tag != null && tag instanceof UniversalListItem) {
                        onItemSelected(((UniversalListItem) tag));
                    }
                }
            });
        }
    }

    // inlined field accessor advice: reads the value from the weak, persisted or strong caches
    private static final Object frontActivity_aroundBody5$advice(JoinPoint joinPoint, FieldAccessorAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        // Without an annotation, vvalue is -1, the key checks below are skipped, and the result is
        // assignDefValue(-1, null).
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(thisJoinPoint);
        int vvalue;
        if (accessor != null) {
            vvalue = accessor.vvalue();
        } else {
            vvalue = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        // persistent is 0 only when an annotation exists and says it is not persistent. With no
        // annotation, or one marked persistent, it is 1 and the FieldsStatesStorage lookup is
        // allowed.
        int persistent = accessor != null && !accessor.persistent() ? 0 : 1;
        Object activity = null;
        // Keys are looked up in a fixed order: the weak cache, then persisted storage if allowed,
        // then the strong cache, then the front-activity-state special case. The first hit wins.
        if (vvalue > 0) {
            Object weakCached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            if (weakCached != null) {
                WeakReference reference = (WeakReference) weakCached;
                // A weak entry whose referent has been collected still ends the search:
                // assignDefValue gets null, and the later caches are not consulted.
                return aspect.assignDefValue(vvalue, reference != null ? reference.get() : activity);
            }
            Object cached;
            if (persistent != 0 && (cached = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, cached);
            }
            cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (cached != null) {
                return aspect.assignDefValue(vvalue, cached);
            }
            // For the front-activity-state key, the front activity is taken from the weak cache
            // and its class name is mapped to a stored ActivityStateType. The result is UNDEFINED
            // when the reference, the activity or the mapping is missing.
            if (vvalue == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null) {
                    activity = (Activity) reference.get();
                }
                if (activity != null) {
                    String name = activity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        // Reached when vvalue is not positive or no lookup found a value.
        return aspect.assignDefValue(vvalue, null);
    }

    @AMainThread
    protected void setupActionBar() {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = {this, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new BaseMaterialUniversalListFragment$AjcClosure3(state),
                point);
    }

    static final void setupActionBar_aroundBody2(BaseMaterialUniversalListFragment fragment, JoinPoint point) {
        // Subclasses return false from enableActionBar to skip action bar setup for their page.
        if (fragment.enableActionBar()) {
            fragment.setupActionBar(fragment.getPageId());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This overload calls onAttachAction only when Compatibility.atLeastM23 is false, while
        // the Context overload always calls it.
        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        onAttachAction();
    }

    private void onAttachAction() {
        setupActionBar();
    }

    private static final String TAG = BaseMaterialUniversalListFragment.class.getSimpleName();

    @Override
    public Object notify(Bundle arguments) {
        // Results go back to the sender: true for going back, false for animation end, and the
        // page id for a page-id request. Restored, error and unknown actions fall through to
        // super.notify.
        final int action = extractAction(arguments);

        String message;

        Parcelable parcelableMeta;
        PageNoFoundErrorMeta pageNoFoundErrorMeta;
        switch (action) {
            case Constants.ACTION_GO_BACK:
                showMainCategoriesPage();
                // Handled fully here; super.notify is not called.
                return true;
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG) Logger.d(TAG, this + " ACTION_ANIMATION_END");

                // simply handle this action instead of omitting
                return false;
            case Constants.ACTION_RESTORED:
                // The action bar is set up again after a restore, then the action still reaches
                // super.notify.
                setupActionBar();
                break;
            case Constants.ACTION_ERROR:
                // A dialog is shown only when the bundle carries no parcelable meta; EXTRA_MESSAGE
                // may be null.
                if (arguments.containsKey("EXTRA_PARCELABLE_META")) {
                    parcelableMeta = arguments.getParcelable("EXTRA_PARCELABLE_META");
                } else {
                    parcelableMeta = null;
                }

                message = arguments.getString("EXTRA_MESSAGE");
                if (parcelableMeta == null) {
                    showRequestFailedDialog(message);
                } else if (parcelableMeta instanceof PageNoFoundErrorMeta) {
                    pageNoFoundErrorMeta = (PageNoFoundErrorMeta) parcelableMeta;

                }
                break;
            case Constants.ACTION_PAGE_ID:
        	    // The int page id is boxed as the result and does not reach super.notify.
        	    return getPageId();
        }
        return super.notify(arguments);
    }

    private static final Object frontActivity_aroundBody4(JoinPoint point) {
        return frontActivity;
    }

    private static Activity getFrontActivity() {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, null, null);
        // The value comes from the FieldAccessorAspect lookups keyed by field_front_activity; the
        // cast fails if the cache holds something other than an Activity.
        return (Activity) frontActivity_aroundBody5$advice(point, FieldAccessorAspect.aspectOf(), null, point);
    }

    protected void showRequestFailedDialog(String message) {
        // Shows the dialog only while this fragment is added and its activity is the recorded
        // front activity, so a page not in front shows no dialog. Any progress dialog is dismissed
        // first.
        if (isAdded() && getFrontActivity() == getActivity()) {
            DialogsManager.dismissProgressDialog();

            DialogsManager.showRequestFailedWithotRetryDialog(message);
        }
    }

    /**
     * Default is true; setupActionBar_aroundBody2 checks this before setting up the action bar.
     */
    protected boolean enableActionBar() {
        return true;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Built from the query hooks. The loader is started only after getContentUri returned
        // non-null.
        return new CursorLoader(getActivity(), getContentUri(), getProjection(), getSelection(), getSelectionArgs(),
                getSortingOrder());
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Swapping in null drops the adapter's hold on the old cursor when the loader resets it.
        if (loader.getId() == DATA_LOADER && getMaterialUniversalListAdapter() != null) {
            getMaterialUniversalListAdapter().swapCursor(null);
            getMaterialUniversalListAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (loader.getId() == DATA_LOADER) {
            // Setting the adapter again after the swap makes the RecyclerView bind all rows again
            // from the new cursor.
            getMaterialUniversalListAdapter().swapCursor(cursor);
            getListView().setAdapter(getMaterialUniversalListAdapter());
        }
    }
}
