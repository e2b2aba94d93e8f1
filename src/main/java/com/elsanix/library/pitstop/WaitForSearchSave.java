/*
 * Saves a search off the caller's path and then resumes the pit-stop flow through a main-thread
 * step. takeControl turns its call into a join point and passes it to BackgroundAspectV2's around
 * advice, whose closure runs takeControl_aroundBody0. That body calls the base takeControl,
 * creates a backend search agent when the Search can be saved, and stores the search through the
 * saved-searches provider. It then hands the callback to runOnUi, which goes through
 * MainThreadAspect's around advice in the same way.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.R;
import com.elsanix.library.model.Search;
import com.elsanix.library.plugin.search.SearchRestPlugin;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;
import com.elsanix.library.plugin.search.model.CreateUpdateSearchAgentResponse;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@APitStopTarget(vvalue = R.string.pitstop_wait_for_searcn_save)
public final class WaitForSearchSave extends BasePitStop {

    /**
     * Static join point descriptors for takeControl and runOnUi. They are built once in
     * ajc$preClinit, before any advice call uses them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WaitForSearchSave.java", WaitForSearchSave.class);
        // The type and name strings must match takeControl's parameter list; the signature shown
        // to the aspect comes from them.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "takeControl", "com.elsanix.library.pitstop.WaitForSearchSave",
                "java.lang.Integer:android.content.Context:java.lang.Object:java.lang.Runnable:com.velvetro.aspects.classes.ObjectsArray",
                "id:context:source:callback:args", "", "void"), 16);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "runOnUi", "com.elsanix.library.pitstop.WaitForSearchSave",
                "java.lang.Runnable", "callback", "", "void"), 31);
    }

    @Override
    @ABackground
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{id, context, source, callback, args});
        // The closure state holds this, each argument and the join point in a fixed order. run()
        // unpacks them by index, so both places must change together.
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AroundClosure(new Object[]{this, id, context, source, callback, args, joinPoint}) {
            @Override
            public Object run(Object[] state) {
                takeControl_aroundBody0((WaitForSearchSave) state[0], (Integer) state[1], (Context) state[2], state[3], (Runnable) state[4], (ObjectsArray) state[5], (JoinPoint) state[6]);
                return null;
            }
        }, joinPoint);
    }

    /**
     * Lets the static body reach BasePitStop.takeControl, because a static method cannot call
     * super itself.
     */
    public void ajc$superDispatch$com_elsanix_library_pitstop_WaitForSearchSave$takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
    }

    static final void takeControl_aroundBody0(WaitForSearchSave ajc$this, Integer id, Context context, Object source, Runnable callback, ObjectsArray args, JoinPoint joinPoint) {
        ajc$this.ajc$superDispatch$com_elsanix_library_pitstop_WaitForSearchSave$takeControl(id, context, source, callback, args);
        Object[] items = args == null ? null : args.getItems();
        // Only the first item is checked. With null or empty args, or a first item that is not a
        // Search, nothing is saved, but the callback still runs.
        if (items != null && items.length > 0) {
            if (items[0] instanceof Search) {
                Search search = (Search) items[0];
                // a search that save() stores (canSave) becomes a search agent on the backend (its
                // alerts), whose id the saved search keeps
                CreateUpdateSearchAgentResponse agent = !search.canSave() ? null : ((SearchRestPluginInterface) LLAgentsClient.getInstance()
                        .pickPlugin(SearchRestPlugin.class)).create(search, search.getHref(), null);
                // A null response, from a search that cannot be saved or from create, leaves the
                // agent id unset. The search is still saved locally.
                if (agent != null) {
                    search.setAgentId(agent.getId());
                }
                ContentProvidersHelper.savedSearches().save(search);
            }
        }
        // Reached on every path that does not throw, so the continuation runs whether or not
        // anything was saved.
        ajc$this.runOnUi(callback);
    }

    @AMainThread
    public void runOnUi(Runnable callback) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, callback);
        // Same closure pattern as takeControl: state[0] is the callback and state[1] is the join
        // point.
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new AroundClosure(new Object[]{callback, joinPoint}) {
            @Override
            public Object run(Object[] state) {
                runOnUi_aroundBody2((Runnable) state[0], (JoinPoint) state[1]);
                return null;
            }
        }, joinPoint);
    }

    static final void runOnUi_aroundBody2(Runnable callback, JoinPoint joinPoint) {
        // Runs the pit-stop continuation from inside the main-thread advice.
        callback.run();
    }
}
