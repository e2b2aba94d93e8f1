/*
 * A drawer row whose switch state travels through NotificationsAspect. setData shows the item's
 * text and calls refreshSwitcherState. That method's body only packs its arguments into a join
 * point and hands it to the aspect. When the user flips the switch, the listener installed by
 * onInit calls onSwitcherStateChanged in the same way. The binding flag marks the refresh, so a
 * state set during it is not reported back as a user change.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.elsanix.library.R;
import com.elsanix.library.model.DrawerItem;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Drawer row with a switch: the switcher-state receiver sets the switch from the setting it
 * stands for, and is told when the user flips it.
 */
public class DrawerItemSwitcherView extends Switch {

    /**
     * Static join point descriptions are built once in the static initializer and reused on every
     * call of the two notified methods.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private DrawerItem data;
    /**
     * True only while setData runs the refresh, so the checked-change listener can ignore state
     * changes made during binding.
     */
    private boolean binding;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DrawerItemSwitcherView.java", DrawerItemSwitcherView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "refreshSwitcherState", "com.elsanix.library.view.DrawerItemSwitcherView", "java.lang.Integer:android.widget.Switch", "id:switchView", "", "void"), 60);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onSwitcherStateChanged", "com.elsanix.library.view.DrawerItemSwitcherView", "java.lang.Integer:com.elsanix.library.model.DrawerItem:java.lang.Boolean", "id:item:enabled", "", "void"), 66);
    }

    public DrawerItemSwitcherView(Context context) {
        super(context);
    }

    public DrawerItemSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerItemSwitcherView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInit() {
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skipped during binding and when no item is set, so only a flip with an item
                // bound is reported, carrying the item's id, the item and the new checked state.
                if (!binding && data != null) {
                    onSwitcherStateChanged(data.getId(), data, isChecked);
                }
            }
        });
    }

    @ANotify(vvalue = R.string.receiver_switcher_state)
    protected void refreshSwitcherState(Integer id, Switch switchView) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, id, switchView);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_switcher_state)
    protected void onSwitcherStateChanged(Integer id, DrawerItem item, Boolean enabled) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{id, item, enabled});
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    public void setData(DrawerItem data) {
        this.data = data;
        if (data != null) {
            setText(data.getText());
            // Set around the refresh call: a switch change made synchronously inside it sees
            // binding true and is not reported, while any change made after setData returns is.
            binding = true;
            refreshSwitcherState(data.getId(), this);
            binding = false;
        }
    }
}
