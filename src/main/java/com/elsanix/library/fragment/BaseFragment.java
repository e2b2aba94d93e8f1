/*
 * Base fragment that keeps the last saved-state bundle and the content view, offers view lookup,
 * loader and action-bundle helpers, and binds a toolbar to its hosting AppCompatActivity. Many
 * public methods have no logic of their own. Each builds an AspectJ JoinPoint from one of the
 * static ajc$tjp_ parts and passes it, with its @ANotify string resource, to NotificationsAspect's
 * before advice, so their effect lives in that aspect. restartLoader instead goes through
 * MainThreadAspect's around advice. Toolbar binding holds the activity weakly and, when no toolbar
 * is ready yet, parks a retry on toolbarNotifier.
 */
package com.elsanix.library.fragment;

import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.app.Activity;
import android.content.ContentResolver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.ActionNotifier;
import com.elsanix.library.interfaces.material.ToolbarBinder;
import com.elsanix.library.interfaces.material.ToolbarProvider;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.elsanix.library.view.SearchBar;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.CanaryOnDestroy;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.StringTrimmer;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.SystemManager;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * getToolbar returns null here, so unless a subclass overrides it, binding with this fragment as
 * its own provider finds no toolbar and queues a retry.
 */
public abstract class BaseFragment extends Fragment implements ToolbarBinder, ToolbarProvider {

    private static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * Last bundle seen by onCreate, onViewCreated or setSavedInstanceState; null on a fresh start,
     * which hasRestoredState reports as false.
     */
    private Bundle savedInstanceState;

    /**
     * Root view stored by onViewCreated; findViewById searches only beneath it and returns null
     * until it is set.
     */
    private View contentView;

    /**
     * Held weakly so the fragment does not keep the activity alive; it is replaced only when
     * bindToolbar gets a non-null activity, and swapToolbar reads it back.
     */
    private WeakReference<AppCompatActivity> owner;
    /**
     * Holds the retry Runnables that bindToolbarInternal queues when its provider has no toolbar
     * yet.
     */
    private ActionNotifier toolbarNotifier = new ActionNotifier();

    /**
     * Builds a screen name from a class name, renaming "Fragment" to "Page" and dropping "Material"
     */
    public static String normalizeScreenName(String name) {
        try {
            // Null or empty input is returned unchanged.
            if (TextUtils.isEmpty(name)) {
                return name;
            }
            // Each match is one capital letter; the loop copies the text before it and then the
            // letter upper-cased, so "MaterialSearchFragment" is rebuilt as
            // "MaterialSearchFragment".
            Matcher matcher = Pattern.compile("([A-Z])").matcher(name);
            if (matcher == null) {
                return name;
            }
            StringBuilder builder = new StringBuilder();
            int position = 0;
            try {
                while (matcher.find()) {
                    builder.append(name.substring(position, matcher.start()));
                    builder.append(matcher.group(0).toUpperCase());
                    position = matcher.end();
                }
                // The tail after the last capital is appended, "Material" is removed and
                // "Fragment" becomes "Page" before StringTrimmer.trim with "_", so
                // "MaterialSearchFragment" goes into trim as "SearchPage".
                return StringTrimmer.trim(builder.append(name.substring(position)).toString()
                        .replace("Material", "").replace("Fragment", "Page"), "_");
            } catch (Exception e) {
                // A failure while rebuilding is logged only in debug builds, and the original name
                // is returned.
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, e);
                }
            }
            return name;
        } catch (Exception e) {
            // Outer guard: failures outside the rebuild also fall back to the unchanged name.
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
            return name;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here so hasRestoredState and getSavedInstanceState can answer before the view
        // exists.
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Overwrites the bundle stored by onCreate with the one given for view creation.
        this.savedInstanceState = savedInstanceState;
        contentView = view;
        // Fires only after contentView is stored, so findViewById already works when this runs.
        onFragmentContentViewCreated();
    }

    @ANotify(vvalue = R.string.receiver_fragment_content_view)
    private void onFragmentContentViewCreated() {
        // Every @ANotify method below follows this pattern: the join point carries this fragment
        // and any arguments, and the before advice runs ahead of the method body, which here is
        // empty.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);

    }

    /**
     * Provide actions for processing
     */
    public int extractAction(Bundle bundle) {
        // Reads the action that buildBundle writes under the same "EXTRA_ACTION" key; a null
        // bundle or a missing key gives 0, and a bundle from buildBundle(3) gives 3.
        return ((bundle != null) ? bundle.getInt("EXTRA_ACTION", 0)
                : 0);
    }

    /**
     * Provide api client
     */
    public ApiClient getApiClient() {
        // The application instance, not the fragment's activity, is what is passed to
        // ApiClient_.getInstance_.
        return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
    }

    /**
     * Replaces the stored bundle; passing null makes hasRestoredState return false.
     */
    public void setSavedInstanceState(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    protected Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    public boolean hasRestoredState() {
        return (this.savedInstanceState != null);
    }

    /**
     * Static, so it reads from SystemManager's singleton rather than from the attached activity.
     */
    protected static ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver();
    }

    @ANotify(vvalue = R.string.receiver_progress_bar_activator)
    public void showProgress() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
        // Logged only in debug builds, after the advice has returned.
        if(VelvetroApplication.DEBUG){
            Logger.d(TAG, "showProgress (" + this + ")");
        }
    }

    @ANotify(vvalue = R.string.receiver_progress_bar_activator)
    public void hideProgress() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
        if(VelvetroApplication.DEBUG){
            Logger.d(TAG, "hideProgress (" + this + ")");
        }
    }

    @ANotify(vvalue = R.string.receiver_progress_bar_activator)
    public void showProgressDialog() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);

    }

    @ANotify(vvalue = R.string.receiver_progress_bar_activator)
    public void hideProgressDialog() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);

    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void switchToCategoriesPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);

    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void showMainCategoriesPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);

    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideKeyboard() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);

    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void setSearchBarMode(SearchBar.SearchBarMode searchBarMode) {
        // searchBarMode reaches the advice only through the join point's arguments; the body
        // itself does not use it.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, searchBarMode);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);

    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void setUserNavigationBarSelection(int index) {
        // The int is boxed with Conversions.intObject because join point arguments are objects.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, Conversions.intObject(index));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);

    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void openInBrowser(String browserUrl) {
        // browserUrl is passed on as given, null included, in the join point's arguments.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, browserUrl);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);

    }

    @ANotify(vvalue = R.string.receiver_setup_actionbar)
    public void setupActionBar(Activity fragmentActivity, int id) {
        // Both the activity and the id travel in the join point; setupActionBar(int) below calls
        // this overload.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, fragmentActivity, Conversions.intObject(id));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);

    }

    @ASkipExceptions
    private void setupActionBarSafe(Activity fragmentActivity, int id) {
        // Reached only when the fragment is not added; the added path calls setupActionBar
        // directly and skips this @ASkipExceptions wrapper.
        setupActionBar(fragmentActivity, id);
    }

    protected void setupActionBar(int id) {
        final FragmentActivity fragmentActivity = getActivity();
        // With no activity, nothing is set up; with one, isAdded picks the direct call or the
        // annotated wrapper.
        if (fragmentActivity != null) {
            if (isAdded()) {
                setupActionBar(fragmentActivity, id);
            } else {
                setupActionBarSafe(fragmentActivity, id);
            }
        }
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void showSearchActionBar() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @Deprecated
    protected boolean forceReloadLoader(int loaderId) {

        // Returns false only when the fragment is added and no loader has this id; when it is not
        // added it returns true without reloading anything.
        boolean result = false;
        if (isAdded()) {
            //noinspection deprecation
            LoaderManager lm = getLoaderManager();
            Loader<Object> loader = lm.getLoader(loaderId);
            if (loader != null) {
                result = true;
                // Forces a new load on the existing loader instead of creating a new one as
                // restartLoaderUi does.
                loader.forceLoad();
            }
        } else {
            result = true;
        }
        return result;
    }

    public void restartLoaderUi(int loaderId, LoaderManager.LoaderCallbacks<?> callback) {
        // Restarts with null args, so the callbacks' onCreateLoader receives no bundle; this runs
        // on whatever thread calls it.
        getLoaderManager().restartLoader(loaderId, null, callback);
    }

    @AMainThread
    public void restartLoader(int loaderId, LoaderManager.LoaderCallbacks<?> callback) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, Conversions.intObject(loaderId), callback);
        // The closure packs this, the boxed id, the callback and the join point; the around advice
        // controls whether the body runs, and the body path is restartLoader_aroundBody0, then
        // restartLoader$body, then restartLoaderUi.
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new BaseFragment$AjcClosure1(new Object[]{this, Conversions.intObject(loaderId), callback, joinPoint}), joinPoint);
    }

    static final void restartLoader_aroundBody0(BaseFragment ajc$this, int loaderId, LoaderManager.LoaderCallbacks<?> callback, JoinPoint joinPoint) {
        // Static entry that receives the fragment as ajc$this and forwards to the instance body;
        // the join point is not used here.
        ajc$this.restartLoader$body(loaderId, callback);
    }

    private void restartLoader$body(int loaderId, LoaderManager.LoaderCallbacks<?> callback) {
        restartLoaderUi(loaderId, callback);
    }

    protected View findViewById(int id) {
        // Null when onViewCreated has not run yet or when the id is not under contentView.
        View view = null;
        if (contentView != null) {
            view = contentView.findViewById(id);
        }
        return view;
    }

    protected View findViewByIdInParent(int id) {
        View view = null;
        final Activity activity = getActivity();
        // Searches the whole activity window, not just this fragment; null when there is no
        // activity or Compatibility reports it is not alive.
        if (Compatibility.isActivityAlive(activity)) {
            view = activity.findViewById(id);
        }
        return view;
    }

    /**
     * Empty hook for subclasses.
     */
    protected void onAdapterCleanup() {
    }

    public Bundle buildBundle(int action) {
        // Each call returns a fresh bundle that holds only the action, which extractAction reads
        // back.
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_ACTION", action);
        return bundle;
    }

    public String getSafeString(int resId) {
        // Looked up through ResourcesManager's singleton rather than through the fragment's own
        // getString.
        return ResourcesManager.getInstance().getString(resId);
    }

    protected ActionNotifier getToolbarNotifier() {
        return toolbarNotifier;
    }

    private AppCompatActivity getAppCompatActivity() {
        // Null when bindToolbar never received an activity or when that activity has been garbage
        // collected.
        return (owner != null) ? owner.get() : null;
    }

    @Override
    public void bindToolbar(AppCompatActivity activity, ToolbarProvider toolbarProvider) {
        // A null activity leaves any earlier owner in place, and bindToolbarInternal then does
        // nothing.
        if(activity != null){
            owner = new WeakReference<>(activity);
        }
        bindToolbarInternal(activity, toolbarProvider);
    }

    protected void setSupportActionBar(AppCompatActivity activity, Toolbar toolbar) {
        if (activity != null) {
            activity.setSupportActionBar(toolbar);
        }
    }

    private void bindToolbarInternal(final AppCompatActivity activity, final ToolbarProvider toolbarProvider) {
        if (activity != null && toolbarProvider != null) {
            // The navigation-icon hook runs before setSupportActionBar, and the showToolbar hook
            // runs after it.
            Toolbar toolbar = toolbarProvider.getToolbar();
            if(toolbar != null) {
                assignNavigationIcon(toolbar);
                setSupportActionBar(activity, toolbar);
                showToolbar();
            } else {
                // retry once the toolbar becomes available
                Runnable waiter = new Runnable() {
                    @Override
                    public void run() {
                        bindToolbar(activity, toolbarProvider);
                        getToolbarNotifier().removeCallback(this);
                    }
                };
                // Every bind that finds no toolbar adds its own waiter, so repeated calls queue
                // several.
                getToolbarNotifier().addCallback(waiter);
            }
        }
    }

    /**
     * Empty hook, called with the toolbar before it becomes the support action bar.
     */
    protected void assignNavigationIcon(Toolbar toolbar) {
    }

    /**
     * Empty hook, called after the toolbar is installed.
     */
    protected void showToolbar() {
    }

    protected void swapToolbar(final Toolbar toolbar) {
        // Uses the weakly held owner, so nothing happens if bindToolbar never got an activity or
        // the activity is gone; owner itself is not changed here.
        AppCompatActivity activity = getAppCompatActivity();
        if(activity != null){
            // Wraps the given toolbar in a one-off provider; a null toolbar queues a waiter like
            // any other bind.
            bindToolbarInternal(activity, new ToolbarProvider() {
                @Override
                public Toolbar getToolbar() {
                    return toolbar;
                }
            });
        }
    }

    @Override
    public Toolbar getToolbar() {
        // Default provider answer is no toolbar.
        return null;
    }

    @Override
    @CanaryOnDestroy
    public void onDestroy() {
        super.onDestroy();
    }

    private static void ajc$preClinit() {
        // Builds one static part per advised method, each naming the kind "method-execution", the
        // method name, the declaring class, the parameter types and names and the return type.
        Factory factory = new Factory("BaseFragment.java", BaseFragment.class);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onFragmentContentViewCreated", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 112);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showProgress", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 143);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideProgress", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 150);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showProgressDialog", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 153);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideProgressDialog", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 155);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "switchToCategoriesPage", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 159);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMainCategoriesPage", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 161);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideKeyboard", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 162);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSearchBarMode", "com.elsanix.library.fragment.BaseFragment", "com.elsanix.library.view.SearchBar$SearchBarMode", "searchBarMode", "", "void"), 163);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUserNavigationBarSelection", "com.elsanix.library.fragment.BaseFragment", "int", "index", "", "void"), 168);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openInBrowser", "com.elsanix.library.fragment.BaseFragment", "java.lang.String", "browserUrl", "", "void"), 170);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setupActionBar", "com.elsanix.library.fragment.BaseFragment", "android.app.Activity:int", "fragmentActivity:id", "", "void"), 171);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSearchActionBar", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 189);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "restartLoader", "com.elsanix.library.fragment.BaseFragment", "int:android.support.v4.app.LoaderManager$LoaderCallbacks", "loaderId:callback", "", "void"), 210);
    }

    /**
     * Static join point parts, null until the static initializer runs ajc$preClinit; each advised
     * method reads its own part.
     */
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs once at class load, so every part is set before any method builds a JoinPoint from
        // it.
        ajc$preClinit();
    }
}
