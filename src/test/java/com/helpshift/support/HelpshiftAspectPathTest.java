/*
 * Runs HelpshiftAspect's advice methods by hand, in the order the app reaches them. First comes
 * the advice after the application's onCreate, given a join point built with AspectJ's Factory.
 * Then come the delegate advice and the metadata advice, and last the advice after the side
 * panel's conversation method, with a plain front activity. The intent that advice starts becomes
 * a ParentActivity, where a message is sent. The conversation the platform recorded must then
 * carry the delegate call, the metadata and the breadcrumb.
 */
package com.helpshift.support;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.elsanix.library.configs.BaseAppConfig;
import com.helpshift.R;
import com.helpshift.conversation.controller.ConversationController;
import com.helpshift.support.activities.ParentActivity;
import com.helpshift.util.PlatformHolder;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.classes.HelpshiftDelegates;
import com.velvetro.aspects.services.HelpshiftAspect;

import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Contact us as the app does it: the config class's Helpshift configuration, install at start, delegate, user metadata, breadcrumbs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvetroApplication.class)
public class HelpshiftAspectPathTest {
    @Test
    public void contactUsReachesTheStandInAndItsDelegate() {
        new BaseAppConfig();
        Application app = RuntimeEnvironment.getApplication();
        HelpshiftAspect aspect = HelpshiftAspect.aspectOf();
        // The Factory builds join points that look like they come from this file and class. Only
        // the signatures built below matter to the advice.
        Factory factory = new Factory("HelpshiftAspectPathTest.java", getClass());
        // The join point describes the execution of VelvetroApplication.onCreate, with the
        // application as both this and target.
        aspect.ajc$after$com_velvetro_aspects_services_HelpshiftAspect$1$6706f76c(Factory.makeJP(factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.velvetro.app.VelvetroApplication", "", "", "", "void"), 1), app, app));
        // The first broadcast after start-up is the delegate-setup action, prefixed with the
        // package name.
        assertEquals(app.getPackageName() + ".ACTION_HELPSHIFT_SETUP_DELEGATE", shadowOf(app).getBroadcastIntents().get(0).getAction());
        final List<String> started = new ArrayList<>();
        aspect.ajc$before$com_velvetro_aspects_services_HelpshiftAspect$6$d389a659(new HelpshiftDelegates() {
            @Override
            public void newConversationStarted(String message) {
                started.add(message);
            }
        });
        aspect.ajc$before$com_velvetro_aspects_services_HelpshiftAspect$2$85a66dbe(new HashMap<>(Collections.singletonMap("loc.city", "Boston")));
        Support.c();
        Support.a("UberProxy deactivated");

        // A bare activity is enough, because its shadow only has to record the intent the advice
        // starts.
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        // The signature is a SidePanel method taking one Activity. this and target are null, and
        // the front activity is the only argument.
        aspect.ajc$after$com_velvetro_aspects_services_HelpshiftAspect$3$97f8e793(Factory.makeJP(factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "helpshiftConversation", "com.elsanix.library.receivers.SidePanel", "android.app.Activity", "activity", "", "void"), 1),
                null, null, front));
        Intent intent = shadowOf(front).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(ParentActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.hs__messageText)).setText("Hi");
        screen.findViewById(R.id.hs__sendMessageBtn).performClick();
        // Idling runs the posted send, so the conversation holds the message before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The first conversation the platform holds, opened by the send above.
        ConversationController filed = PlatformHolder.getPlatform().conversations.get(0);
        assertEquals("[Hi]", started.toString());
        assertEquals("Boston", filed.metadata.get("loc.city"));
        assertEquals("[UberProxy deactivated]", filed.breadcrumbs.toString());
    }
}
