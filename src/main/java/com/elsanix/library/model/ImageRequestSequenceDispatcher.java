/*
 * Relays each ImageRequestSequence event to every Callback registered on that sequence. Each
 * public override builds a join point and hands a closure to MainThreadAspect's around advice.
 * That advice runs the matching aroundBody method, which loops over sequence.mCallbacks and
 * forwards the arguments unchanged. The dispatcher holds no state besides the sequence reference.
 * Listeners are added and removed through ImageRequestSequence.addCallback and removeCallback.
 */
package com.elsanix.library.model;

import com.velvetro.aspects.annotations.AMainThread;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.internal.Conversions;

class ImageRequestSequenceDispatcher extends ImageRequestSequence.Callback {
    /**
     * Static join point descriptors for the six overridden methods. They are built once in the
     * static initializer and used by every dispatch.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ImageRequestSequenceDispatcher.java", ImageRequestSequenceDispatcher.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCancelUpload", "com.elsanix.library.model.ImageRequestSequenceDispatcher", "int", "uploadedOrderIdx", "", "void"), 22);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPrepareUploading", "com.elsanix.library.model.ImageRequestSequenceDispatcher", "com.elsanix.library.model.PostFormData", "model", "", "void"), 37);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onImageUploaded", "com.elsanix.library.model.ImageRequestSequenceDispatcher", "int:com.elsanix.library.model.PostResultContainer", "uploadedOrderIdx:resultContainer", "", "void"), 49);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPrepareRemoving", "com.elsanix.library.model.ImageRequestSequenceDispatcher", "com.elsanix.library.model.PostFormData", "model", "", "void"), 61);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onImageRemoved", "com.elsanix.library.model.ImageRequestSequenceDispatcher", "com.elsanix.library.model.PostFormData:com.elsanix.library.model.PostResultContainer", "model:resultContainer", "", "void"), 73);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCancelAll", "com.elsanix.library.model.ImageRequestSequenceDispatcher", "int", "uploadedOrderOffset", "", "void"), 85);
    }


    /**
     * The owning sequence. Its live mCallbacks list is read on each dispatch, so a listener added
     * later still receives later events.
     */
    final ImageRequestSequence sequence;

    ImageRequestSequenceDispatcher(ImageRequestSequence sequence) {
        this.sequence = sequence;
    }

    /**
     * The int argument is boxed with Conversions.intObject, both for the join point and for the
     * closure's argument array, since both hold Objects.
     */
    @AMainThread
    public void onCancelUpload(int uploadedOrderIdx) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, this, this, Conversions.intObject(uploadedOrderIdx));
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new ImageRequestSequenceDispatcher$AjcClosure1(new Object[] {this, Conversions.intObject(uploadedOrderIdx), ajc$point}), ajc$point);
    }

    static final void onCancelUpload_aroundBody0(ImageRequestSequenceDispatcher ajc$this, int uploadedOrderIdx, JoinPoint ajc$point) {
        // The loop walks the live list. A listener must not add or remove callbacks from inside
        // this method while the loop runs.
        for (ImageRequestSequence.Callback callback : ajc$this.sequence.mCallbacks) {
            callback.onCancelUpload(uploadedOrderIdx);
        }
    }

    /**
     * Wrapped through MainThreadAspect like every other event here.
     */
    @AMainThread
    public void onPrepareUploading(PostFormData model) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_1, this, this, model);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new ImageRequestSequenceDispatcher$AjcClosure3(new Object[] {this, model, ajc$point}), ajc$point);
    }

    static final void onPrepareUploading_aroundBody2(ImageRequestSequenceDispatcher ajc$this, PostFormData model, JoinPoint ajc$point) {
        for (ImageRequestSequence.Callback callback : ajc$this.sequence.mCallbacks) {
            callback.onPrepareUploading(model);
        }
    }

    /**
     * The index is boxed the same way as in onCancelUpload before it is handed to the aspect.
     */
    @AMainThread
    public void onImageUploaded(int uploadedOrderIdx, PostResultContainer resultContainer) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_2, this, this, Conversions.intObject(uploadedOrderIdx), resultContainer);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new ImageRequestSequenceDispatcher$AjcClosure5(new Object[] {this, Conversions.intObject(uploadedOrderIdx), resultContainer, ajc$point}), ajc$point);
    }

    /**
     * uploadedOrderIdx is -1 when the model had already left the pending list before its response
     * arrived.
     */
    static final void onImageUploaded_aroundBody4(ImageRequestSequenceDispatcher ajc$this, int uploadedOrderIdx, PostResultContainer resultContainer, JoinPoint ajc$point) {
        for (ImageRequestSequence.Callback callback : ajc$this.sequence.mCallbacks) {
            callback.onImageUploaded(uploadedOrderIdx, resultContainer);
        }
    }

    /**
     * Forwards the model object itself to each listener, through the same main-thread routing.
     */
    @AMainThread
    public void onPrepareRemoving(PostFormData model) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_3, this, this, model);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new ImageRequestSequenceDispatcher$AjcClosure7(new Object[] {this, model, ajc$point}), ajc$point);
    }

    static final void onPrepareRemoving_aroundBody6(ImageRequestSequenceDispatcher ajc$this, PostFormData model, JoinPoint ajc$point) {
        for (ImageRequestSequence.Callback callback : ajc$this.sequence.mCallbacks) {
            callback.onPrepareRemoving(model);
        }
    }

    /**
     * Passes both the model and the server result on to listeners.
     */
    @AMainThread
    public void onImageRemoved(PostFormData model, PostResultContainer resultContainer) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_4, this, this, model, resultContainer);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new ImageRequestSequenceDispatcher$AjcClosure9(new Object[] {this, model, resultContainer, ajc$point}), ajc$point);
    }

    /**
     * Runs once a removal request has answered, after its image source has left mImagesToDelete.
     */
    static final void onImageRemoved_aroundBody8(ImageRequestSequenceDispatcher ajc$this, PostFormData model, PostResultContainer resultContainer, JoinPoint ajc$point) {
        for (ImageRequestSequence.Callback callback : ajc$this.sequence.mCallbacks) {
            callback.onImageRemoved(model, resultContainer);
        }
    }

    /**
     * The offset is boxed and routed through MainThreadAspect like the other integer events.
     */
    @AMainThread
    public void onCancelAll(int uploadedOrderOffset) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_5, this, this, Conversions.intObject(uploadedOrderOffset));
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new ImageRequestSequenceDispatcher$AjcClosure11(new Object[] {this, Conversions.intObject(uploadedOrderOffset), ajc$point}), ajc$point);
    }

    /**
     * uploadedOrderOffset is the number of pending uploads minus one at cancel time. It is 0 when
     * none or one were pending.
     */
    static final void onCancelAll_aroundBody10(ImageRequestSequenceDispatcher ajc$this, int uploadedOrderOffset, JoinPoint ajc$point) {
        for (ImageRequestSequence.Callback callback : ajc$this.sequence.mCallbacks) {
            callback.onCancelAll(uploadedOrderOffset);
        }
    }
}
