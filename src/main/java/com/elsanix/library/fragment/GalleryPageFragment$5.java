/*
 * Shows the image-not-saved toast; GalleryPageFragment.notify passes an instance to saveBitmap
 * next to the saved-toast runnable. run() does not show the toast directly. It creates a join
 * point, stores itself and that point in a GalleryPageFragment$5$AjcClosure1, and gives the
 * closure to MainThreadAspect's around advice, which can then reach runBody through it.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.R;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.managers.ToastManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GalleryPageFragment$5 implements Runnable {
    /**
     * Describes run()'s execution; it is created once when the class initialises and reused by
     * every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final GalleryPageFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GalleryPageFragment.java", GalleryPageFragment$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "run", "com.elsanix.library.fragment.GalleryPageFragment$5", "", "", "", "void"), 187);
    }

    GalleryPageFragment$5(GalleryPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @AMainThread
    public void run() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = {this, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new GalleryPageFragment$5$AjcClosure1(state),
                point);
    }

    static final void runBody(GalleryPageFragment$5 runnable, JoinPoint point) {
        ToastManager.getInstance().showToast(R.string.fragment_gallery_message_not_saved);
    }
}
