package com.elsanix.library.model;

import com.velvetro.aspects.annotations.AMainThread;

/**
 * Fans every sequence event out to each callback registered on the sequence, in the order they
 * were registered.
 */
class ImageRequestSequenceDispatcher extends ImageRequestSequence.Callback {

    final ImageRequestSequence sequence;

    ImageRequestSequenceDispatcher(ImageRequestSequence sequence) {
        this.sequence = sequence;
    }

    /**
     * Each handler is annotated to run on the main thread, so listeners can update the UI
     * directly.
     */
    @AMainThread
    public void onCancelUpload(int uploadedOrderIdx) {
        // The loop reads sequence.mCallbacks directly without making a copy. If a listener adds or
        // removes a callback during delivery, the ArrayList iterator throws
        // ConcurrentModificationException.
        for (ImageRequestSequence.Callback callback : sequence.mCallbacks) {
            callback.onCancelUpload(uploadedOrderIdx);
        }
    }

    @AMainThread
    public void onPrepareUploading(PostFormData model) {
        for (ImageRequestSequence.Callback callback : sequence.mCallbacks) {
            callback.onPrepareUploading(model);
        }
    }

    @AMainThread
    public void onImageUploaded(int uploadedOrderIdx, PostResultContainer resultContainer) {
        for (ImageRequestSequence.Callback callback : sequence.mCallbacks) {
            callback.onImageUploaded(uploadedOrderIdx, resultContainer);
        }
    }

    @AMainThread
    public void onPrepareRemoving(PostFormData model) {
        for (ImageRequestSequence.Callback callback : sequence.mCallbacks) {
            callback.onPrepareRemoving(model);
        }
    }

    @AMainThread
    public void onImageRemoved(PostFormData model, PostResultContainer resultContainer) {
        for (ImageRequestSequence.Callback callback : sequence.mCallbacks) {
            callback.onImageRemoved(model, resultContainer);
        }
    }

    @AMainThread
    public void onCancelAll(int uploadedOrderOffset) {
        for (ImageRequestSequence.Callback callback : sequence.mCallbacks) {
            callback.onCancelAll(uploadedOrderOffset);
        }
    }
}
