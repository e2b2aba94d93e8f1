/*
 * Shows one image of a post form, either already available by image source (bindModel) or given as
 * a local file (bindByFilePath). Both paths fill the ImageViewWithPreview and wire the delete
 * button to the shared OnImageRemoveListener, which must be set before a click to be notified. The
 * pending-delete state is kept on the PostFormData model and mirrored in the view through
 * setImagePrepareToBeDeleted, which reuses setUploading to hide the delete button and show
 * indeterminate progress.
 */
package com.elsanix.library.model.material;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.material.PostImageUploadRvAdapter;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.view.ImageViewWithPreview;
import com.velvetro.utils.common.device.Compatibility;

public final class PostImageUploadVH extends RecyclerView.ViewHolder {
    private ImageViewWithPreview imageView;
    private ImageButton btnDelete;
    private OnImageRemoveListener onImageRemoveListener;

    public PostImageUploadVH(View itemView) {
        super(itemView);
        btnDelete = (ImageButton) itemView.findViewById(R.id.btn_remove_photo);
        imageView = (ImageViewWithPreview) itemView.findViewById(R.id.image_view);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * A null model or an empty image source only clears the image view and returns before any
     * listener is attached.
     */
    public void bindModel(final PostFormData model, final int position, final PostImageUploadRvAdapter.OnImageClickListener onImageClickListener) {
        if (model == null) {
            clear();
            return;
        }

        final String imageSource = model.getImageSource();
        if (TextUtils.isEmpty(imageSource)) {
            clear();
            return;
        }

        // Loading waits for the next global layout pass; the listener removes itself so the image
        // loads once per binding.
        getImageView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        getImageView().load(imageSource);
                        Compatibility.removeOnGlobalLayoutListener(getImageView(), this);
                    }
                });

        getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until the image reports loaded, and a pending delete sets
                // loaded to false, which blocks the click.
                if (getImageView().isLoaded() && onImageClickListener != null) {
                    onImageClickListener.onImageClick(model);
                }
            }
        });

        // Restores a delete that was already pending on this model, so a recycled row shows the
        // same state.
        setImagePrepareToBeDeleted(model.isToBeDeleted());
        getDeleteButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is marked before the view changes and before the listener is told, so
                // the listener sees the updated flag.
                model.setToBeDeleted(true);
                setImagePrepareToBeDeleted(true);

                if (getOnImageRemoveListener() != null) {
                    getOnImageRemoveListener().onImageRemove(model);
                }
            }
        });
    }

    public void bindByFilePath(final PostFormData model, final int position) {
        if (model == null) {
            clear();
            return;
        }

        // The local file path is kept in the third form field
        String imageSource = null;
        PostFieldData[] fields = model.getFields();
        if (fields != null && fields.length > 2) {
            imageSource = fields[2].getValue();
        }

        // Unlike bindModel, the image is not clickable, and delete reports onUploadCanceled
        // without marking the model.
        if (!TextUtils.isEmpty(imageSource)) {
            getImageView().setImageLoaded(false);
            getImageView().loadLocalFile(imageSource);
            getImageView().setOnClickListener(null);

            getDeleteButton().setVisibility(View.VISIBLE);
            getDeleteButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnImageRemoveListener() != null) {
                        getOnImageRemoveListener().onUploadCanceled(model);
                    }
                }
            });
        } else {
            clear();
        }
    }

    /**
     * While uploading, the delete button is gone and progress is indeterminate; false restores the
     * button.
     */
    public void setUploading(boolean isUploading) {
        getDeleteButton().setVisibility(isUploading ? View.GONE : View.VISIBLE);
        getImageView().setProgressIndeterminate(isUploading);
    }

    public ImageViewWithPreview getImageView() {
        return imageView;
    }

    public void clear() {
        getImageView().clear();
    }

    public OnImageRemoveListener getOnImageRemoveListener() {
        return onImageRemoveListener;
    }

    public void setOnImageRemoveListener(OnImageRemoveListener onImageRemoveListener) {
        this.onImageRemoveListener = onImageRemoveListener;
    }

    protected ImageButton getDeleteButton() {
        return btnDelete;
    }

    /**
     * With true, progress always shows, the delete button hides and the image counts as not
     * loaded; false reverses all three.
     */
    public void setImagePrepareToBeDeleted(boolean prepareToBeDeleted) {
        getImageView().setShowProgressAlways(prepareToBeDeleted);
        setUploading(prepareToBeDeleted);
        getImageView().setImageLoaded(!prepareToBeDeleted);
    }

    public interface OnImageRemoveListener {
        void onImageRemove(PostFormData model);

        void onUploadCanceled(PostFormData model);
    }
}
