/*
 * Runs image uploads and removals one at a time. Each request joins mRequestQueue, and only the
 * head of the queue is sent through ApiClient on a background thread. When its response arrives,
 * processResult hands the result to the request's own callback on the main thread. The request
 * then leaves the queue, and executeNextUi either starts the new head or clears mIsUploadRunning.
 * mImagesToUpload and mImagesToDelete let callers see pending work, and every outcome goes to
 * mCallback, which relays it to each registered Callback. executeNext, processResult and
 * executeNextUi go through BackgroundAspectV2 or MainThreadAspect around advice, which runs the
 * matching aroundBody method.
 */
package com.elsanix.library.model;

import android.content.Context;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;

import java.util.ArrayList;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;

public class ImageRequestSequence {
    /**
     * Static join point descriptors for executeNext, processResult and executeNextUi. They are
     * built once in the static initializer and passed to the aspect on every call of the matching
     * method.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ImageRequestSequence.java", ImageRequestSequence.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "executeNext", "com.elsanix.library.model.ImageRequestSequence", "", "", "", "void"), 174);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("10", "processResult", "com.elsanix.library.model.ImageRequestSequence", "com.elsanix.library.model.PostFormDataRequest:com.elsanix.library.model.PostResultContainer", "request:result", "", "void"), 229);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("10", "executeNextUi", "com.elsanix.library.model.ImageRequestSequence", "", "", "", "void"), 242);
    }


    final String TAG = ImageRequestSequence.class.getSimpleName();
    /**
     * Image sources of removals still waiting for a response. isImageToBeDeleted queries this
     * list, and cancelAll empties it.
     */
    private final ArrayList<String> mImagesToDelete = new ArrayList<>();
    /**
     * Models whose upload was requested but not yet answered or canceled. A model's position here
     * is the order index that listeners receive.
     */
    private final ArrayList<PostFormData> mImagesToUpload = new ArrayList<>();
    /**
     * Pending requests in order. Index 0 is the request in flight or about to start, and it stays
     * there until its response arrives or it is canceled.
     */
    final ArrayList<PostFormDataRequest> mRequestQueue = new ArrayList<>();
    /**
     * Listeners added through addCallback; the dispatcher reads this list directly on every event.
     */
    final ArrayList<Callback> mCallbacks = new ArrayList<>();

    /**
     * Every event reported by this class passes through this dispatcher, which forwards it to
     * mCallbacks.
     */
    private final Callback mCallback = new ImageRequestSequenceDispatcher(this);
    private Context mContext;
    private ApiClient mApiClient;
    /**
     * Set when a chain of requests starts and cleared only when executeNextUi finds the queue
     * empty. It stops execute from starting a second chain while one is running.
     */
    private boolean mIsUploadRunning;
    /**
     * The request whose network call is outstanding. cancelAll uses it to keep that model in
     * mImagesToUpload.
     */
    PostFormDataRequest mCurrentRequest;

    public ArrayList<PostFormDataRequest> getRequestQueue() {
        return mRequestQueue;
    }

    public ArrayList<PostFormData> getImagesToUpload() {
        return mImagesToUpload;
    }

    public boolean isImageToBeDeleted(String deleteHash) {
        return mImagesToDelete.contains(deleteHash);
    }

    /**
     * The model is recorded before the request is queued, so its index reflects upload order.
     */
    public void uploadImage(final PostFormData model) {
        if(model == null) return;
        mImagesToUpload.add(model);
        final PostFormDataRequest request = new PostFormDataRequest(model, null);
        request.setCallback(new ApiClient.ApiCallback<PostResultContainer>() {
            @Override
            public void onResult(final PostResultContainer resultContainer) {
                // The index is looked up again at response time. If cancelUpload or cancelAll
                // already removed the model, idx is -1 and nothing is removed. A canceled request
                // gives up its model here but notifies no listener.
                final int idx = mImagesToUpload.indexOf(model);
                if (idx >= 0) {
                    mImagesToUpload.remove(idx);
                }
                if (!request.isCanceled()) {
                    mCallback.onImageUploaded(idx, resultContainer);
                }
            }
        });
        execute(request);
    }

    /**
     * Only a request still in the queue can be found, flagged and dropped. The flag matters for
     * the in-flight request, because its response then skips onImageUploaded. Listeners get the
     * model's former index, or -1 if the model was not pending.
     */
    public void cancelUpload(PostFormData model) {
        if (model == null) return;
        synchronized (mRequestQueue) {
            PostFormDataRequest canceledRequest = null;
            for (PostFormDataRequest request : mRequestQueue) {
                if (model.equals(request.getModel())) {
                    canceledRequest = request;
                    break;
                }
            }
            if (canceledRequest != null) {
                canceledRequest.setCanceled(true);
                mRequestQueue.remove(canceledRequest);
            }
        }

        int imgIdx = mImagesToUpload.indexOf(model);
        if (imgIdx >= 0) {
            mImagesToUpload.remove(imgIdx);
            if(VelvetroApplication.DEBUG) Logger.d(TAG, "Canceled model " + model);
        } else {
            if(VelvetroApplication.DEBUG) Logger.d(TAG, "Can't cancel request");
        }
        mCallback.onCancelUpload(imgIdx);

    }

    /**
     * The image source is added to mImagesToDelete before the request is queued, so
     * isImageToBeDeleted reports it at once. The response removes the source and passes the model
     * and result to listeners.
     */
    public void removeImage(final PostFormData model) {
        if (model == null || model.getImageSource() == null) return;

        final PostFormDataRequest request = new PostFormDataRequest(model,
                new ApiClient.ApiCallback<PostResultContainer>() {
                    @Override
                    public void onResult(PostResultContainer resultContainer) {
                        mImagesToDelete.remove(model.getImageSource());
                        mCallback.onImageRemoved(model, resultContainer);
                    }
                });

        mImagesToDelete.add(model.getImageSource());

        // Queue the removal right behind the request currently in progress
        if (mRequestQueue.size() > 0) {
            // Example: with queue [A, B], the removal R makes it [A, R, B], so R runs as soon as A
            // answers.
            mRequestQueue.add(1, request);
        } else {
            // With an empty queue the request goes through execute, which starts the chain if none
            // is running.
            execute(request);
        }
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    /**
     * upload_offset is the number of pending models minus one, taken before the list is cleared.
     * For example, three pending models with the first in flight give an offset of 2, and only
     * that first model stays. Every queued request, the in-flight one included, is flagged
     * canceled so its later response notifies no listener. Pending deletions are forgotten.
     */
    public void cancelAll() {
        int upload_offset = 0;

        synchronized (mImagesToUpload) {
            if (mImagesToUpload.size() > 0) {
                upload_offset = mImagesToUpload.size() - 1;
                PostFormData firstModel = mImagesToUpload.get(0);
                mImagesToUpload.clear();
                // Keep the model whose upload is already running
                if (mCurrentRequest != null && firstModel.equals(mCurrentRequest.getModel()))
                    mImagesToUpload.add(firstModel);
            }
        }

        synchronized (mRequestQueue) {
            for (PostFormDataRequest request : mRequestQueue) {
                request.setCanceled(true);
            }
            mRequestQueue.clear();
            mImagesToDelete.clear();
        }
        mCallback.onCancelAll(upload_offset);
        if(VelvetroApplication.DEBUG) Logger.d(TAG, "Cancelled all request");
    }

    private void execute(PostFormDataRequest request) {
        // A request with no model or already canceled is dropped without any notification.
        if (request.getModel() == null || request.isCanceled()) return;
        synchronized (mRequestQueue) {
            mRequestQueue.add(request);
        }
        if(VelvetroApplication.DEBUG) Logger.d(TAG, "Requests amount " + mRequestQueue.size());
        // Only a request that finds the queue empty with no chain running starts the chain. Any
        // later request waits until the completion callback reaches it through executeNextUi.
        if(mRequestQueue.size() == 1 && !mIsUploadRunning) {
            mIsUploadRunning = true;
            executeNext();
        }
    }

    /**
     * Annotated for background network work. The call is handed to BackgroundAspectV2's around
     * advice with a closure over this object and the join point.
     */
    @ABackground(network = true)
    private void executeNext()  {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ImageRequestSequence$AjcClosure1(new Object[] {this, ajc$point}), ajc$point);
    }

    /**
     * Reads the head of the queue without removing it. The head stays at index 0 while in flight,
     * which keeps appended requests and removeImage's index-1 insert behind it. A null or canceled
     * head is discarded and the chain moves on.
     */
    static final void executeNext_aroundBody0(ImageRequestSequence ajc$this, JoinPoint ajc$point) {
        {

            ajc$this.mIsUploadRunning = true;

            PostFormDataRequest request = ajc$this.mRequestQueue.get(0);

            if(request == null || request.isCanceled()) {
                if(VelvetroApplication.DEBUG) Logger.d(ajc$this.TAG, "Can't start next request");
                synchronized (ajc$this.mRequestQueue) {
                    ajc$this.mRequestQueue.remove(request);
                }
                ajc$this.executeNextUi();
                return;
            }
            ajc$this.mCurrentRequest = request;

            if(VelvetroApplication.DEBUG) Logger.d(ajc$this.TAG, "Start next request " + request);

            PostFormData model = request.getModel();
            if (model != null) {

                // On response, the result first reaches the request's own callback on the main
                // thread. The request is then dequeued, mCurrentRequest is cleared and the chain
                // advances.
                ajc$this.getApiClient().formForBackground(model, new ApiClient.ApiCallback<PostResultContainer>() {
                    @Override
                    public void onResult(PostResultContainer result) {
                        ajc$this.processResult(request, result);
                        synchronized (ajc$this.mRequestQueue) {
                            ajc$this.mRequestQueue.remove(request);
                        }
                        ajc$this.mCurrentRequest = null;

                        if(VelvetroApplication.DEBUG) Logger.d(ajc$this.TAG, "Left requests " + ajc$this.mRequestQueue.size());

                        ajc$this.executeNextUi();
                    }
                }, PostResultContainerResponse.class, PostResultContainer.class);

            } else {
                ajc$this.executeNextUi();
            }
        }
    }

    /**
     * Routes the result through MainThreadAspect, so the request's callbacks and the listener
     * events they fire run on the main thread.
     */
    @AMainThread
    final void processResult(PostFormDataRequest request, PostResultContainer result) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_1, this, this, request, result);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new ImageRequestSequence$AjcClosure3(new Object[] {this, request, result, ajc$point}), ajc$point);
    }

    static final void processResult_aroundBody2(ImageRequestSequence ajc$this, PostFormDataRequest request, PostResultContainer result, JoinPoint ajc$point) {
        ApiClient.ApiCallback<PostResultContainer> callback = request.getCallback();
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Routed through MainThreadAspect. The choice between continuing and stopping is made there,
     * against the queue size at that moment.
     */
    @AMainThread
    final void executeNextUi()  {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_2, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new ImageRequestSequence$AjcClosure5(new Object[] {this, ajc$point}), ajc$point);
    }

    static final void executeNextUi_aroundBody4(ImageRequestSequence ajc$this, JoinPoint ajc$point) {
        {
            if(ajc$this.mRequestQueue.size() > 0) {
                ajc$this.executeNext();
            } else {
                ajc$this.mIsUploadRunning = false;
            }
        }
    }

    public boolean isUploadRunning() {
        return mIsUploadRunning;
    }

    /**
     * Clears pending uploads before cancelAll, so cancelAll keeps no in-flight model and reports
     * offset 0. mIsUploadRunning is reset so the next execute can start a new chain.
     */
    public void onCatchError() {
        if(VelvetroApplication.DEBUG) Logger.d(TAG, "Catch error");

        mImagesToUpload.clear();
        mIsUploadRunning = false;
        cancelAll();
    }

    private Context getContext() {
        // Uses the application instance when no context has been set.
        return mContext == null ? CraigslistApplication_.getInstance() : mContext;
    }

    private ApiClient getApiClient() {
        // Fetches the ApiClient on first use and reuses it afterwards.
        if(mApiClient == null) mApiClient = ApiClient_.getInstance_(getContext());
        return mApiClient;
    }

    /**
     * Listener base class whose methods all do nothing, so a subclass overrides only the events it
     * needs.
     */
    public static abstract class Callback {
        public void onPrepareUploading(PostFormData model) {}
        public void onImageUploaded(int uploadedOrderIdx, PostResultContainer resultContainer) {}
        public void onCancelUpload(int uploadedOrderIdx) {}
        public void onPrepareRemoving(PostFormData model) {}
        public void onImageRemoved(PostFormData model, PostResultContainer resultContainer) {}
        public void onCancelAll(int uploadedOrderOffset) {}
    }
}
