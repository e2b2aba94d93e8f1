/*
 * Row for one reply template: setData stores the template and shows its name, and the row's menu
 * button opens a popup with edit and delete. Picking an item calls editTemplate or deleteTemplate.
 * Their bodies build an AspectJ join point carrying this view and the template and pass it to
 * NotificationsAspect's before advice, tagged with the @ANotify receiver string. The two static
 * join point parts are built once in the static block and describe those methods for the aspect.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.model.ReplyTemplate;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Row of the reply templates list; it shows the template name, a tap on the row opens it, and its
 * menu button offers edit and delete to the templates page.
 */
public class ReplyTemplateView extends RelativeLayout {

    protected TextView text;
    protected View editSearchButton;
    protected int itemHeight;
    private ReplyTemplate replyTemplate;
    /**
     * Last popup opened from this row, kept so it can be dismissed before a new one opens or from
     * outside.
     */
    PopupMenu popup;

    public ReplyTemplateView(Context context) {
        super(context);
    }

    public ReplyTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReplyTemplateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInit() {
        // AbsListView params give the row a fixed height inside a list; the minimum height keeps
        // it at itemHeight even if a parent replaces the params.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
        setMinimumHeight(itemHeight);
    }

    protected void onInitViews() {
        editSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the popup from an earlier tap before a new one opens, so two never stack.
                dismissPopup(null);
                // Anchored to the tapped button, so the menu opens next to it.
                popup = new PopupMenu(getContext(), view);
                popup.getMenuInflater().inflate(R.menu.view_edit_reply_template_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The template is read from the field when the item is picked, not when
                        // the popup opened, so a row rebound in the meantime acts on its new
                        // template.
                        if (item.getItemId() == R.id.edit_rt_action) {
                            editTemplate(replyTemplate);
                        } else if (item.getItemId() == R.id.delete_rt_action) {
                            deleteTemplate(replyTemplate);
                        }
                        // Returns true for any item, so every pick counts as handled.
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    @ANotify(vvalue = R.string.receiver_reply_templates_page)
    protected void editTemplate(ReplyTemplate replyTemplate) {
        // The join point records this view as both this and target, and the template as the single
        // argument; that is what the advice receives.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, replyTemplate);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_reply_templates_page)
    protected void deleteTemplate(ReplyTemplate replyTemplate) {
        // Same advice as for edit; only the static part, and so the method it names, differs.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, replyTemplate);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    public void dismissPopup(Object sender) {
        // Dismisses the last popup this row made, if there is one.
        if (popup != null) {
            popup.dismiss();
        }
    }

    public ReplyTemplate getReplyTemplate() {
        return replyTemplate;
    }

    public void setData(ReplyTemplate replyTemplate) {
        this.replyTemplate = replyTemplate;
        // A null template is stored and clears the text.
        text.setText(replyTemplate != null ? replyTemplate.getName() : null);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Built in the static initializer, so both parts exist before editTemplate or
        // deleteTemplate can run.
        Factory factory = new Factory("ReplyTemplateView.java", ReplyTemplateView.class);
        // Signature of editTemplate: its declaring class, one ReplyTemplate parameter named
        // replyTemplate, no declared exceptions and a void return.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "editTemplate", "com.elsanix.library.view.ReplyTemplateView", "com.elsanix.library.model.ReplyTemplate", "replyTemplate", "", "void"), 72);
        // Same shape for deleteTemplate.
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "deleteTemplate", "com.elsanix.library.view.ReplyTemplateView", "com.elsanix.library.model.ReplyTemplate", "replyTemplate", "", "void"), 78);
    }
}
