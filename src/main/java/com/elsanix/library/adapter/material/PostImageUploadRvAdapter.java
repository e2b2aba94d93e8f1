/*
 * Feeds a RecyclerView grid of post images in two sections: images already on the post, kept only
 * when their image source is non-empty, followed by images still queued in the shared upload
 * sequence. Positions below the forms count map into the forms list, and the rest are shifted into
 * the queue list, so every position calculation relies on forms coming first. Remove and cancel
 * events from view holders go to the upload sequence, while update, add and remove keep the first
 * section in step through notify calls.
 */
package com.elsanix.library.adapter.material;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.model.ImageRequestSequence;
import com.elsanix.library.model.ImageRequestSequence_;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.material.PostImageUploadVH;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.ArrayList;

public final class PostImageUploadRvAdapter extends RecyclerView.Adapter<PostImageUploadVH> implements PostImageUploadVH.OnImageRemoveListener {

    private static final int TYPE_UPLOADED = 0;
    private static final int TYPE_TO_BE_UPLOADED = 1;
    public static final int MAX_IMAGE_COUNT = 24;
    /**
     * Each cell's height is the parent's measured width divided by this, so a 300 px wide list
     * gives 100 px tall cells.
     */
    public static final int SPAN_COUNT = 3;

    private final ArrayList<PostFormData> forms = new ArrayList<>();
    /**
     * Assigned from the upload sequence in the constructor; getItemCount adds its size to the
     * forms count.
     */
    private ArrayList<PostFormData> imagesToUpload;
    private OnImageClickListener onImageClickListener;

    public PostImageUploadRvAdapter(Context context, PostFormData[] data) {
        if (data == null) {
            data = PostFormData.EMPTY_ARRAY;
        }

        update(data);

        // Assigned only after update has filled the forms list.
        imagesToUpload = ImageRequestSequence_.getInstance_(context).getImagesToUpload();
    }

    @Override
    public PostImageUploadVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_post_image_uploader_item, parent, false);
        int size = parent.getMeasuredWidth() / SPAN_COUNT;
        view.getLayoutParams().height = size;
        PostImageUploadVH vh = new PostImageUploadVH(view);
        vh.setOnImageRemoveListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(PostImageUploadVH holder, int position) {
        if (getItemViewType(position) == TYPE_UPLOADED) {
            bindUploaded(holder, position);
        } else {
            bindToBeUploaded(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 forms and 3 queued images, positions 0 and 1 are uploaded and positions 2 to 4
        // are to be uploaded.
        return position >= getFormsCount() ? TYPE_TO_BE_UPLOADED : TYPE_UPLOADED;
    }

    @Override
    public int getItemCount() {
        return getFormsCount() + imagesToUpload.size();
    }

    private static final String REPORT_IMAGE_REMOVAL_THROUGH = "List of photos";

    @Override
    public void onImageRemove(PostFormData model) {
        // Analytics is reported before the image is removed; the forms list itself is not changed
        // here.
        reportRemove();
        getImageRequestSequence().removeImage(model);
    }

    @Override
    public void onUploadCanceled(PostFormData model) {
        getImageRequestSequence().cancelUpload(model);
    }

    private ImageRequestSequence getImageRequestSequence() {
        return ImageRequestSequence_.getInstance_(CraigslistApplication_.getInstance());
    }

    public void update(PostFormData[] data) {
        if (data == null) {
            data = PostFormData.EMPTY_ARRAY;
        }

        getForms().clear();

        for (PostFormData datum : data) {
            // Entries with a null or empty image source are dropped, so the forms count can be
            // smaller than the array length.
            if (!TextUtils.isEmpty(datum.getImageSource())) {
                forms.add(datum);
            }
        }

        notifyDataSetChanged();
    }

    public void add(PostFormData data) {
        getForms().add(data);
        notifyItemInserted(getFormsCount() - 1);
    }

    public void remove(PostFormData data) {
        if (data == null) {
            return;
        }

        // Looks first for an equal object, then falls back to the first entry with the same image
        // source; entries whose source is null are skipped.
        int index = getForms().indexOf(data);
        if (index < 0) {
            for (int i = 0; i < getForms().size(); i++) {
                String source = getForms().get(i).getImageSource();
                if (source != null && source.equals(data.getImageSource())) {
                    index = i;
                    break;
                }
            }
        }

        // Nothing happens when neither search finds a match.
        if (index >= 0) {
            getForms().remove(index);
            notifyItemRemoved(index);
        }
    }

    public void removeFileFromToUpload(int index) {
        // The index counts within the queue, so the forms count is added to get the adapter
        // position, for example 4 forms and queue index 1 give position 5.
        int removeItemIndex = getFormsCount() + index;
        notifyItemRemoved(removeItemIndex);
        notifyItemChanged(removeItemIndex);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public OnImageClickListener getOnImageClickListener() {
        return onImageClickListener;
    }

    public ArrayList<PostFormData> getForms() {
        return forms;
    }

    public int getFormsCount() {
        return getForms().size();
    }

    private void bindUploaded(PostImageUploadVH holder, int position) {
        // Returns without binding if the position is beyond the forms list.
        if (position >= forms.size()) {
            return;
        }

        PostFormData model = forms.get(position);
        if (model == null) {
            holder.clear();
        } else {
            holder.bindModel(model, position, getOnImageClickListener());

            // The counter is one-based and counts queued images in its total, so the first of 2
            // forms with 3 queued images gets 1 and 5.
            String contentDescription = ResourcesManager.getInstance().getString(
                    R.string.content_description_details_image_counter, position + 1, getItemCount());
            holder.getImageView().setContentDescription(contentDescription);
        }
    }

    private void bindToBeUploaded(PostImageUploadVH holder, int position) {
        // Turns the adapter position into an index in the upload queue.
        position -= getFormsCount();

        if (imagesToUpload == null || position >= imagesToUpload.size()) {
            return;
        }

        PostFormData model = imagesToUpload.get(position);
        if (model == null) {
            holder.clear();
        } else {
            holder.bindByFilePath(model, position);
            // Only the head of the queue is shown as uploading.
            holder.setUploading(position == 0);

            // Images marked for deletion get the deleting description and all other queued images
            // get the uploading one.
            int descriptionId = model.isToBeDeleted()
                    ? R.string.content_description_post_images_item_deleting
                    : R.string.content_description_post_images_item_uploading;
            String contentDescription = ResourcesManager.getInstance().getString(descriptionId);
            holder.getImageView().setContentDescription(contentDescription);
        }
    }

    private void reportRemove() {
        AllAnalyticsServices.getInstance().imageRemovalThrough(REPORT_IMAGE_REMOVAL_THROUGH);
    }


    /**
     * Set on the adapter and passed to each uploaded-image holder when it is bound.
     */
    public interface OnImageClickListener {
        void onImageClick(PostFormData model);
    }
}
