/*
 * A post form page that shows a header row built from the form data and, for one content source, a
 * styled notice about prohibited items. onInitViews runs after a subclass binds the views. It
 * fills the header and reports any form error to analytics. notify handles the animation-end and
 * restored actions: it gets the background and text color through ThemesAspect around-advice,
 * whose closures end in the static aroundBody methods. It then shows the notice with link handling
 * and a click handler. Every bundle is passed on to super.notify.
 */
package com.elsanix.library.fragment.material;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.activity.ProhibitedActivity_;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.common.PostFormReportHelper;
import com.elsanix.library.common.UniversalItemHelper;
import com.elsanix.library.manager.SpannablesFactory;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.view.material.MaterialUniversalListHeaderItemView;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.VoiceAccessibilityManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AFragmentPage(vvalue = R.string.page_material_post_form)
public class MaterialPostFormFragment extends MaterialBasePostFormFragment {

    /**
     * Static descriptors for reads of backgroundDrawable and textColor. ajc$preClinit builds them
     * once, and notify turns them into a new join point on each call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    /**
     * This field is read only as the aspect call in notify, and the value that call returns is the
     * one applied to the notice.
     */
    @AThemeDrawable(vvalue = R.attr.themeBackgroundSplit)
    private Drawable backgroundDrawable;

    @AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
    private int textColor;

    /**
     * These view fields are not set in this class. The subclass in this package assigns them once
     * the view exists and nulls them in onDestroyView.
     */
    protected LinearLayout container;

    protected TextView prohibitedInfo;

    protected MaterialUniversalListHeaderItemView breadcrumbs;

    static {
        // The descriptors must exist before any notify call builds join points from them.
        ajc$preClinit();
    }

    // Join point descriptors for the themed field reads woven by ThemesAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialPostFormFragment.java", MaterialPostFormFragment.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "backgroundDrawable",
                        "com.elsanix.library.fragment.material.MaterialPostFormFragment",
                        "android.graphics.drawable.Drawable"), 123);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "textColor",
                        "com.elsanix.library.fragment.material.MaterialPostFormFragment", "int"),
                124);
    }


    @Override
    protected int getPageId() {
        return R.string.page_material_post_form;
    }

    @Override
    protected int menuActionId() {
        return R.string.action_post;
    }

    @Override
    protected int menuActionTextId() {
        return R.string.fragment_post_post;
    }

    protected TextView getProhibitedInfo() {
        return prohibitedInfo;
    }

    protected MaterialUniversalListHeaderItemView getBreadcrumbs() {
        return breadcrumbs;
    }

    @Override
    protected LinearLayout getViewContainer() {
        return container;
    }

    protected void onInitViews() {
        onInitViewsBase();
        PostFormData data = getPostFormData();
        if (data != null) {
            // The header item uses -1 for both numeric arguments and takes its text from the form
            // data's title.
            UniversalListItem item = new UniversalListItem(-1, -1, UniversalItemHelper.createTitle(data), UniversalListItem.UniversalListItemType.HEADER);
            getBreadcrumbs().setData(item);
            String error = data.getError();
            // Only a non-empty error is reported. A null or empty error skips analytics.
            if (!TextUtils.isEmpty(error)) {
                AllAnalyticsServices.getInstance().postFormIssues(PostFormReportHelper.locationString(),
                        PostFormReportHelper.rawLocationString(),
                        item.getText(),
                        PostFormReportHelper.uberProxyString(),
                        error);
            }
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity window is set to resize for the soft keyboard before the form view is
        // created.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Object notify(Bundle bundle) {
        // Both actions share one branch, and any other action goes straight to super.notify. The
        // notice is styled again each time one of these actions arrives.
        switch (extractAction(bundle)) {
            case Constants.ACTION_ANIMATION_END:
            case Constants.ACTION_RESTORED:
                PostFormData data = getPostFormData();
                if (data != null) {
                    // The notice is set up only when the current source is CRAIGSLIST. For other
                    // sources this method leaves it as it is.
                    if (HidewayZoneHelper.get() == ContentSource.CRAIGSLIST) {
                        TextView backgroundTarget = getProhibitedInfo();
                        // The join point uses this fragment as both this and target, matching the
                        // closure state that the aspect may run.
                        JoinPoint backgroundPoint = Factory.makeJP(ajc$tjp_0, this, this);
                        backgroundTarget.setBackground(ThemesAspect.aspectOf()
                                .ajc$around$com_velvetro_aspects_ThemesAspect$8$f07b5fae(
                                        new MaterialPostFormFragment$AjcClosure1(new Object[]{this, this, backgroundPoint}),
                                        backgroundPoint));
                        TextView colorTarget = getProhibitedInfo();
                        JoinPoint colorPoint = Factory.makeJP(ajc$tjp_1, this, this);
                        colorTarget.setTextColor(ThemesAspect.aspectOf()
                                .ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                                        new MaterialPostFormFragment$AjcClosure3(new Object[]{this, this, colorPoint}),
                                        colorPoint));

                        ViewHelper.setViewsVisibility(View.VISIBLE, getProhibitedInfo());
                        // LinkMovementMethod makes link spans in the notice text respond to taps.
                        getProhibitedInfo().setMovementMethod(LinkMovementMethod.getInstance());
                        String breadcrumbs = data.getBreadcrumbs();

                        // For example, the breadcrumbs "Jobs > For Sale" lowercase to text
                        // containing "for sale", giving true. Null or empty breadcrumbs give false
                        // without calling toLowerCase.
                        boolean isForSale = !TextUtils.isEmpty(breadcrumbs) && breadcrumbs.toLowerCase().contains("for sale");
                        getProhibitedInfo().setText(SpannablesFactory.prohibitedWithRecallSpannable(getActivity(), isForSale));

                        getProhibitedInfo().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap does nothing unless voice access is active. It then logs
                                // analytics and starts the activity only if the host activity is
                                // still alive, since the fragment may have lost it.
                                if (VoiceAccessibilityManager.getInstance().isVoiceActive()) {
                                    AllAnalyticsServices.getInstance().prohibitedTapped();
                                    FragmentActivity activity = getActivity();
                                    if (Compatibility.isActivityAlive(activity)) {
                                        ProhibitedActivity_.intent(activity).start();
                                    }
                                }
                            }
                        });
                    }
                }
                break;
        }
        // super.notify is always called, and its result is what this method returns.
        return super.notify(bundle);
    }

    /**
     * These bodies run when the closures' run is called. Each returns the field of target, and the
     * other two parameters are ignored.
     */
    static final Drawable backgroundDrawable_aroundBody0(MaterialPostFormFragment fragment,
            MaterialPostFormFragment target, JoinPoint point) {
        return target.backgroundDrawable;
    }

    static final int textColor_aroundBody2(MaterialPostFormFragment fragment, MaterialPostFormFragment target,
            JoinPoint point) {
        return target.textColor;
    }
}
