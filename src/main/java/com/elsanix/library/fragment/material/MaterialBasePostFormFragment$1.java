/*
 * Receives the result of a post-form submission for its owning MaterialBasePostFormFragment.
 * onResult does no work itself: it packs this callback, the result and a join point into a
 * MaterialBasePostFormFragment$1$AjcClosure1 and hands it to MainThreadAspect's around advice,
 * which decides when onResult_aroundBody0 runs. That body reads and changes the fragment's shared
 * state (progress dialog, canceled flag, created flag, form data) and then navigates.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialBasePostFormFragment$1 implements ApiClient.ApiCallback<PostResultContainer> {
    /**
     * Static join point description for onResult, built once in the static initializer so that
     * each call can create its JoinPoint from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Fragment that submitted the form; every effect of the result is applied to it.
     */
    final MaterialBasePostFormFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialBasePostFormFragment.java", MaterialBasePostFormFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResult", "com.elsanix.library.fragment.material.MaterialBasePostFormFragment$1",
                "com.elsanix.library.model.PostResultContainer", "response", "", "void"), 386);
    }

    MaterialBasePostFormFragment$1(MaterialBasePostFormFragment materialBasePostFormFragment) {
        this.fragment = materialBasePostFormFragment;
    }

    @Override
    @AMainThread
    public void onResult(PostResultContainer postResultContainer) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, postResultContainer);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = new Object[]{this, postResultContainer, joinPoint};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialBasePostFormFragment$1$AjcClosure1(state), joinPoint);
    }

    /**
     * Always hides the progress dialog first, then does nothing more if the fragment was canceled
     * after submitting, for example by ACTION_GO_BACK.
     */
    static final void onResult_aroundBody0(MaterialBasePostFormFragment$1 callback, PostResultContainer postResultContainer, JoinPoint joinPoint) {
        MaterialBasePostFormFragment target;
        PostFormData model;
        callback.fragment.hideProgressDialog();
        if (!callback.fragment.isCanceled()) {
            // A null result, or one of type PostForm, leaves the created flag as it was; any other
            // type marks the post as created.
            if (postResultContainer != null && postResultContainer.getType() != PostResultContainer.PostResultType.PostForm) {
                callback.fragment.setCurrentPostCreated(true);
            }
            if (postResultContainer == null) {
                model = null;
            } else {
                model = postResultContainer.getModel();
            }
            // Uses the returned model's action URL, falling back to the fragment's current form
            // data when the result or its model is null.
            String actionUrl = (model == null ? callback.fragment.getPostFormData() : model).getActionUrl();
            target = callback.fragment;
            target.showUniversalPostPage(actionUrl);
            return;
        }
    }
}
