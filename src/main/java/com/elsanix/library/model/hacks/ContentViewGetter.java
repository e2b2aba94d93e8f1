/*
 * Brackets waiting on a content view through PitStopAspect. ensure hands the view's id and the
 * view to the aspect's around advice. stop passes the same id to that aspect's after advice, and
 * then to a method marked for main-thread task cancellation. Both public methods ignore a null
 * view. The join-point descriptors are built once when the class loads and are reused by every
 * call.
 */
package com.elsanix.library.model.hacks;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.ContentView;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.AMainThreadTaskCancellation;
import com.velvetro.aspects.annotations.AMainThreadTaskId;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.APitStopId;
import com.velvetro.aspects.annotations.APitStopInterrupt;
import com.velvetro.utils.common.helpers.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ContentViewGetter {

	private static final String TAG = ContentViewGetter.class.getSimpleName();

	public static void ensure(ContentView contentView) {
		if (contentView == null) {
			return;
		}

		int id = contentView.id();
		ensure(id, contentView);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_fragment_content_view)
	private static void ensure(@APitStopId Integer id, ContentView contentView) {
		// Each call builds a join point from the shared static part and the current arguments. It
		// then passes the arguments and the join point, wrapped in a closure, to the aspect's
		// around advice.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, id, contentView);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new ContentViewGetter$AjcClosure1(new Object[]{id, contentView, joinPoint}), joinPoint);
	}

	static final void ensure_aroundBody0(Integer id, ContentView contentView, JoinPoint joinPoint) {
		// Empty on purpose: the pit stop aspect wraps this call.
	}

	public static void stop(ContentView contentView) {
		if (contentView == null) {
			return;
		}

		int id = contentView.id();
		// The background step is signalled before the main-thread step, and both receive the same
		// id.
		stopInBg(id);
		stopInUi(id);
	}

	@APitStopInterrupt
	private static void stopInBg(@APitStopId Integer id) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, null, null, id);
		if (VelvetroApplication.DEBUG) {
			Logger.d(TAG, "stopInBg " + id);
		}
		PitStopAspect.aspectOf().ajc$after$com_velvetro_aspects_PitStopAspect$2$eb8e6bf(joinPoint);
	}

	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;

	static {
		// This block runs at class initialisation, before any static method runs, so both static
		// parts are set before makeJP reads them.
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("ContentViewGetter.java", ContentViewGetter.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "ensure", "com.elsanix.library.model.hacks.ContentViewGetter", "java.lang.Integer:com.elsanix.library.interfaces.ContentView", "id:contentView", "", "void"), 29);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "stopInBg", "com.elsanix.library.model.hacks.ContentViewGetter", "java.lang.Integer", "id", "", "void"), 47);
	}

	@AMainThreadTaskCancellation
	private static void stopInUi(@AMainThreadTaskId Integer id) {
		// Apart from the debug logging, the body has no effect of its own.
		if (VelvetroApplication.DEBUG) {
			Logger.d(TAG, "stopInUi " + id);
		}
	}

}
