/*
 * Lets the user create a reply template or edit one passed in, saves it through the
 * reply-templates provider helper, and then leaves by one of two back transitions. activate reads
 * the edit flag, the template and the origin page from a Bundle argument, and fillFields copies
 * them into the form whenever the views exist. The done menu item runs save, which checks the
 * name, updates or inserts the template, hides the keyboard and goes back to the origin page. The
 * go-back action leaves the same way without saving.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.model.ReplyTemplate;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Create/edit form of one reply template; opened from the templates list or the templates chooser
 * and going back to the page it came from once saved.
 */
@AFragmentPage(vvalue = R.string.page_edit_reply_template)
public class EditReplyTemplateFragment extends BaseManageableFragment {

    /**
     * Origin page that showPageBack uses to pick the back transition; it is passed by constant
     * name under EXTRA_FROM_PAGE_TYPE.
     */
    public enum FromPageType {
        FROM_REPLY_TEMPLATE_LIST,
        FROM_REPLY_TEMPLATE_CHOOSER
    }

    protected View toolbarHolder;
    protected Toolbar toolbar;
    protected TextView toolbarTitle;
    protected EditText templateTitle;
    protected EditText templateBody;

    /**
     * True only when the bundle asked for an edit; save updates replyTemplate only when this is
     * set and the template is non-null.
     */
    private boolean edit;
    private ReplyTemplate replyTemplate;
    /**
     * Defaults to the list page, so a bundle without EXTRA_FROM_PAGE_TYPE leads back to the
     * templates list.
     */
    private FromPageType fromPageType = FromPageType.FROM_REPLY_TEMPLATE_LIST;

    @Override
    public void activate(Bundle data, Object... args) {
        // Only Bundle arguments are read. With several, each one resets edit and replyTemplate, so
        // the last Bundle wins, while fromPageType changes only where the key is present.
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof Bundle) {
                    Bundle bundle = (Bundle) arg;
                    edit = bundle.getBoolean("EXTRA_ACTION_EDIT", false);
                    replyTemplate = bundle.getParcelable("EXTRA_REPLY_TEMPLATE");
                    if (bundle.containsKey("EXTRA_FROM_PAGE_TYPE")) {
                        // valueOf needs the exact constant name: an unknown string throws
                        // IllegalArgumentException, and a null stored under the key throws
                        // NullPointerException.
                        fromPageType = FromPageType.valueOf(bundle.getString("EXTRA_FROM_PAGE_TYPE"));
                    }
                }
            }
        }
        // Runs before super.activate so the form reflects the new arguments; fields whose views
        // are not bound yet are skipped.
        fillFields();
        super.activate(data, args);
    }

    protected void onInitViews() {
        bindToolbar((AppCompatActivity) getActivity(), this);
        // Second fill point, because activate may run before the views exist; this repeats the
        // fill once they do.
        fillFields();
    }

    private void fillFields() {
        if (toolbarTitle != null) {
            toolbarTitle.setText(getSafeString(R.string.fragment_edit_reply_template_title));
        }
        // Fields are pre-filled only in edit mode; in create mode the title and body keep whatever
        // the user typed.
        if (edit && replyTemplate != null && templateTitle != null && templateBody != null) {
            templateTitle.setText(replyTemplate.getName());
            templateBody.setText(replyTemplate.getBody());
        }
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        // The name is trimmed so an all-blank name counts as empty; the body is kept exactly as
        // typed.
        String name = templateTitle.getText().toString().trim();
        String body = templateBody.getText().toString();
        if (TextUtils.isEmpty(name)) {
            templateTitle.setError(getSafeString(R.string.common_empty));
            return;
        }
        // An edit with a template changes it through the chained setters and updates it; an edit
        // without a template falls through to inserting a new one.
        if (edit && replyTemplate != null) {
            ContentProvidersHelper.replyTemplates().update(replyTemplate.setName(name).setBody(body));
        } else {
            ContentProvidersHelper.replyTemplates().save(new ReplyTemplate(name).setBody(body));
        }
        // The keyboard is closed before the page transition starts.
        hideKeyboard();
        showPageBack();
    }

    private void showPageBack() {
        // A chooser origin returns to the chooser page; any other value returns to the templates
        // list.
        if (fromPageType == FromPageType.FROM_REPLY_TEMPLATE_CHOOSER) {
            showReplyTemplateChooserPageBack();
        } else {
            showReplyTemplatesListPageBack();
        }
    }

    @Override
    public Object notify(Bundle bundle) {
        switch (extractAction(bundle)) {
            // Handled here without calling super, so the base class never sees a go-back action,
            // and nothing is saved.
            case Constants.ACTION_GO_BACK:
                hideKeyboard();
                showPageBack();
                return true;
            case Constants.ACTION_RESTORED:
                // After a restore the action bar title is set again, and the action still goes on
                // to super.notify.
                setupActionBar(R.string.page_edit_reply_template);
                break;
        }
        return super.notify(bundle);
    }

    @AFragmentsTransition(page = R.string.page_reply_templates_list, target = R.id.detailed_view_fragment_holder, animate = false, restoreState = true, uniquePage = true)
    public Bundle showReplyTemplatesListPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new EditReplyTemplateFragment$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
    }

    @AFragmentsTransition(page = R.string.page_reply_templates_chooser, target = R.id.detailed_view_fragment_holder, animate = false, restoreState = true, uniquePage = true)
    public Bundle showReplyTemplateChooserPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new EditReplyTemplateFragment$AjcClosure3(new Object[]{this, joinPoint}), joinPoint);
    }

    /**
     * The body the advice proceeds into; it returns no Bundle of extras.
     */
    static final Bundle showReplyTemplatesListPageBack_aroundBody0(EditReplyTemplateFragment fragment, JoinPoint joinPoint) {
        return null;
    }

    static final Bundle showReplyTemplateChooserPageBack_aroundBody2(EditReplyTemplateFragment fragment, JoinPoint joinPoint) {
        return null;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join-point parts that makeJP reads in both transition methods; the static
     * block runs this at class load, before any instance can call them.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("EditReplyTemplateFragment.java", EditReplyTemplateFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showReplyTemplatesListPageBack", "com.elsanix.library.fragment.EditReplyTemplateFragment", "", "", "", "android.os.Bundle"), 127);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showReplyTemplateChooserPageBack", "com.elsanix.library.fragment.EditReplyTemplateFragment", "", "", "", "android.os.Bundle"), 134);
    }
}
