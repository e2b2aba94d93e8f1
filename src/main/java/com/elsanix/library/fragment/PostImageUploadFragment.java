/*
 * Runs the photo step of a posting form: the user picks images with a chooser or the camera, each
 * image is shrunk to a local copy, attached to a clone of the first form and queued on a shared
 * ImageRequestSequence, and each server reply replaces the held PostResultContainer and extends
 * the RecyclerView grid. Methods marked with velvetro annotations build a JoinPoint and hand a
 * closure over their $body method to the matching aspect singleton, which decides how and where
 * the body runs. The isUploadingCanceled flag is shared by the whole pipeline: once a leave
 * request sets it, pending UI steps and replies are dropped until onStart clears it. Going next or
 * back first checks the upload queue, and while uploads run a dialog is shown whose answer returns
 * through LeavePhotoUploadReceiver.
 */
package com.elsanix.library.fragment;

import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import org.aspectj.runtime.internal.AroundClosure;
import java.lang.invoke.MethodHandles;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.PitStopAspect;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.activity.PostImageUploadGalleryActivity_;
import com.elsanix.library.adapter.material.PostImageUploadRvAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.ImageRequestSequence;
import com.elsanix.library.model.ImageRequestSequence_;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.image.ImageResizer;
import com.elsanix.library.receivers.LeavePhotoUploadReceiver;
import com.elsanix.library.view.extra.GridSpacingItemDecoration;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsBackStackIsEmpty;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AFragmentsTransitionRemoveFromStack;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.managers.BroadcastManager;
import com.velvetro.utils.common.managers.PermissionManager;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ToastManager;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Registered as page R.string.page_post_image_upload, the same id that notify returns for
 * ACTION_PAGE_ID. It also listens for image clicks from the adapter so it can open the gallery
 * screen, where images are deleted.
 */
@AFragmentPage(vvalue = R.string.page_post_image_upload)
public class PostImageUploadFragment extends BaseManageableFragment implements PostImageUploadRvAdapter.OnImageClickListener {

    /**
     * Bundle keys for the state that onSaveInstanceState writes and onRestoreInstanceState reads
     * back.
     */
    private static final String EXTRA_PASSED_STACK_ID = "EXTRA_PASSED_STACK_ID";
    private static final String EXTRA_POST_RESULT_CONTAINER = "EXTRA_POST_RESULT_CONTAINER";
    private static final String EXTRA_CURRENT_PHOTO_PATH = "EXTRA_CURRENT_PHOTO_PATH";
    /**
     * Analytics labels that reportUploading picks from the number of images chosen in one go.
     */
    private static final String REPORT_UPLOAD_SINGLE = "Single image";
    private static final String REPORT_UPLOAD_FROM_5_TO_9 = "5-9 images";
    private static final String REPORT_UPLOAD_MORE_THAN_10 = "More than 10 images";
    /**
     * Request codes that onActivityResult uses to tell camera, chooser and gallery-deletion
     * results apart.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 0;
    private static final int REQUEST_DELETE = 2;
    /**
     * Leave targets passed to isFilesQueueEmpty and the upload dialog. They come back through the
     * leave receiver and are dispatched in leaveDialogAction: next goes to confirmation, back
     * re-enters notify.
     */
    private static final int ACTION_GO_NEXT = 1;
    private static final int ACTION_GO_BACK = 2;
    /**
     * Gap between grid cells in dp; onInitViews converts it to pixels.
     */
    private static final float GRID_SPACING = 2F;

    /**
     * Not assigned in this class. onInitViews and the adapter observer use both views, so they
     * must be set before either runs.
     */
    RecyclerView rvImages;
    View emptyView;
    /**
     * isBackStackEmpty answers from FragmentsBackStackStatesStorage rather than by reading this
     * field.
     */
    @AFragmentsBackStackIsEmpty
    private boolean backStackEmpty;
    private PostImageUploadRvAdapter adapter;
    /**
     * Latest form state. It is replaced by activate, restored state, gallery deletion results and
     * every upload reply, and read by the grid refresh, navigation and form submission.
     */
    private PostResultContainer postResultContainer;
    /**
     * Page that opened this screen. In the go-back flow it picks the return page when the back
     * stack is empty.
     */
    private int stackPageId;
    private RecyclerView.AdapterDataObserver adapterDataObserver;
    /**
     * Mirrors the progress dialog; setLoading changes both together.
     */
    private boolean isLoading;
    /**
     * Absolute path of the temp file handed to the camera. A camera result without a Uri falls
     * back to this file, and the path is saved across recreation.
     */
    private String currentPhotoPath;
    /**
     * Set by a leave request after it cancels the queue. While true, the UI step, reply handling
     * and per-item cancel handling all return early; onStart resets it.
     */
    private boolean isUploadingCanceled;
    /**
     * Created on first use by getImageRequestSequence.
     */
    private ImageRequestSequence mImageRequestSequence;

    public PostImageUploadFragment() {
        // Built once here so that onStart registers and onStop unregisters the very same observer
        // instance.
        this.adapterDataObserver = createAdapterDataObserver();
    }

    private void setStackPageId(int stackPageId) {
        this.stackPageId = stackPageId;
    }

    final int getStackPageId() {
        return stackPageId;
    }

    public boolean isUploadingCanceled() {
        return isUploadingCanceled;
    }

    public void setUploadingCanceled(boolean uploadingCanceled) {
        isUploadingCanceled = uploadingCanceled;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * True shows the progress dialog and false hides it, so each true needs a later false; the
     * form-submission callbacks supply that false.
     */
    public void setLoading(boolean loading) {
        this.isLoading = loading;
        if (isLoading) {
            showProgressDialog();
        } else {
            hideProgressDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options menu is also enabled again in onActivityCreated.
        setHasOptionsMenu(true);
        PostResultContainer postResultContainer = getPostResultContainer();
        // Falls back to an empty array when the container, its model or its forms are missing, so
        // the adapter always starts with a non-null array.
        PostFormData[] forms = isPostResultContainerModelFormsNotNull(postResultContainer) ?
                postResultContainer.getModel().getForms() : PostFormData.EMPTY_ARRAY;
        setAdapter(new PostImageUploadRvAdapter(getActivity(), forms));
        getAdapter().setOnImageClickListener(this);
        // These listeners are attached here and detached in onDestroy. They therefore stay active
        // for the fragment's whole life, not just while it is started.
        leavePhotoUploadReceiver.setListener(leaveFragmentListener);
        getImageRequestSequence().addCallback(imageRequestCallback);
    }

    /**
     * Restores saved state before the adapter is attached, so the grid first shows the restored
     * container. The grid has three columns with equal spacing.
     */
    protected void onInitViews() {
        hideSearchActionBar();
        if (hasRestoredState()) {
            onRestoreInstanceState(getSavedInstanceState());
        }
        getRvImages().setLayoutManager(new GridLayoutManager(getActivity(), 3));
        getRvImages().addItemDecoration(new GridSpacingItemDecoration(3, ResourcesManager.getInstance().dpiToPixels(GRID_SPACING)));
        getRvImages().setAdapter(getAdapter());
        // With no item animator, images inserted or removed by uploads appear without animation.
        getRvImages().setItemAnimator(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        hideProgress();
        // Clears any cancel left over from an earlier leave request, so a user who returns to this
        // page can upload again.
        setUploadingCanceled(false);
        getAdapter().registerAdapterDataObserver(getAdapterDataObserver());
        // Reloads the grid from the held container, which may have changed while the fragment was
        // stopped.
        updateAdapter();

        // Connectivity errors arrive as a local broadcast, and only while the fragment is started;
        // onStop unregisters the receiver.
        IntentFilter ff = new IntentFilter();
        ff.addAction("com.free.stuff.craigslist.app.for.android.INTENT_ACTION_CONNECTIVITY_ERROR");
        getBroadcastHelper().registerLocalReceiver(localBroadcastReceiver, ff);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the Parcelable container, the stack page id and the camera path, which is all
        // onRestoreInstanceState reads back; the adapter and the upload queue are rebuilt instead
        // of saved.
        outState.putParcelable(EXTRA_POST_RESULT_CONTAINER, postResultContainer);
        outState.putInt(EXTRA_PASSED_STACK_ID, stackPageId);
        outState.putString(EXTRA_CURRENT_PHOTO_PATH, currentPhotoPath);
        super.onSaveInstanceState(outState);
    }

    /**
     * Called from onInitViews when there is restored state. A null bundle leaves every field
     * untouched.
     */
    protected void onRestoreInstanceState(Bundle bundle) {
        if (bundle != null) {
            postResultContainer = bundle.getParcelable(EXTRA_POST_RESULT_CONTAINER);
            updateAdapter();
            setStackPageId(bundle.getInt(EXTRA_PASSED_STACK_ID));
            currentPhotoPath = bundle.getString(EXTRA_CURRENT_PHOTO_PATH);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the registrations made in onStart, in the same pairing.
        getAdapter().unregisterAdapterDataObserver(getAdapterDataObserver());
        getBroadcastHelper().unregisterLocalReceiver(localBroadcastReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getImageRequestSequence().removeCallback(imageRequestCallback);
        leavePhotoUploadReceiver.setListener(null);
    }

    /**
     * Checks that the device has a camera and that some app can take the capture intent, creates a
     * temp file under the private Pictures folder, and passes a FileProvider Uri for that file to
     * the camera app. A missing camera or camera app shows a toast; a failed file creation stops
     * without starting the camera.
     */
    protected void onCameraClick(View view) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        PackageManager pm = activity.getPackageManager();
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            ToastManager.getInstance().showToast(R.string.toast_camera_abcent);

        } else {

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ComponentName cn = takePictureIntent.resolveActivity(pm);
            if (cn == null) {
                ToastManager.getInstance().showToast(R.string.toast_camera_app_abcent);
                return;
            }

            // photoFile stays null when createImageFile throws, and also when it returns null
            // because the activity is no longer alive.
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(activity, "com.free.stuff.craigslist.app.for.android.provider.FileProvider", photoFile);
                // Read and write access goes to the resolved camera package, so it can write the
                // full-size image into a file that is otherwise private to the app.
                activity.grantUriPermission(cn.getPackageName(), photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
        }
    }

    /**
     * The chooser needs WRITE_EXTERNAL_STORAGE. Without it a permission request is sent, and the
     * chooser opens later from onRequestPermissionsResult or from the
     * ACTION_STORAGE_PERMISSION_GRANTED notification.
     */
    protected void onGalleryClick(View view) {
        if (!getPermissionChecker().isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestStoragePermission();
        } else {
            openFileChooser();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A multi-select pick returns ClipData and a single pick returns only getData, so ClipData
        // is checked first.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_GALLERY) {
            if (data != null) {
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    postProcessBitmapByUri(clipData);
                } else if (data.getData() != null) {
                    postProcessBitmapByUri(data.getData());
                }
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CAMERA) {
            if (data != null && data.getData() != null) {
                postProcessBitmapByUri(data.getData());

            } else { // no uri returned, use the file passed to the camera
                Uri fileUri = Uri.fromFile(new File(getCurrentPhotoPath()));
                if (fileUri != null) {
                    postProcessBitmapByUri(fileUri);
                }
            }

        } else if (requestCode == REQUEST_DELETE && data != null) {
            PostResultContainer postResultContainer = data.getParcelableExtra("POST_RESULT_CONTAINER_EXTRA");
            if (postResultContainer != null) {
                setPostResultContainer(postResultContainer);
                updateAdapter();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The storage request code leads straight to the chooser; grantResults are not examined
        // here.
        if (requestCode == Constants.STORAGE_PERMISSION_REQUEST_CODE) {
            openFileChooser();
        }
    }

    /**
     * Private Pictures folder under the app files dir, created on demand. clearTempFiles empties
     * this same folder.
     */
    private File getPicturesDir() {
        File dirFile = new File(CraigslistApplication_.getInstance().getFilesDir(), "Pictures");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return dirFile;
    }

    /**
     * Returns null when the activity is gone. Otherwise it creates a temp file named
     * JPEG_<timestamp>_ followed by random digits and ending in .jpg, and records its absolute
     * path for the camera result.
     */
    private File createImageFile() throws IOException {
        Activity activity = getActivity();
        if (!Compatibility.isActivityAlive(activity)) {
            return null;
        }

        // createTempFile adds its own random part to this prefix, so two shots taken in the same
        // second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getPicturesDir();
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        setCurrentPhotoPath(image.getAbsolutePath());
        return image;
    }

    /**
     * Hands the call to BackgroundAspectV2's around advice with a closure that ends in
     * postProcessBitmapByUri$body. The advice decides where and when the body runs.
     */
    @ABackground
    private void postProcessBitmapByUri(Uri uri) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_16, this, this, uri);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new PostImageUploadFragment$AjcClosure29(new Object[]{this, uri, joinPoint}), joinPoint);
    }

    /**
     * Static entry the closure calls to reach the instance body; the JoinPoint argument is not
     * used here.
     */
    static final void postProcessBitmapByUri_aroundBody28(PostImageUploadFragment ajc$this, Uri uri, JoinPoint joinPoint) {
        ajc$this.postProcessBitmapByUri$body(uri);
    }

    /**
     * A single image is reported as one upload, then resized and queued like each item of a
     * multi-pick.
     */
    private void postProcessBitmapByUri$body(Uri uri) {

        reportUploading(1);
        optimizeImageAndSave(uri);
    }

    /**
     * Same background routing as the Uri overload, but for a multi-select result.
     */
    @ABackground
    private void postProcessBitmapByUri(ClipData clipData) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_15, this, this, clipData);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new PostImageUploadFragment$AjcClosure27(new Object[]{this, clipData, joinPoint}), joinPoint);
    }

    static final void postProcessBitmapByUri_aroundBody26(PostImageUploadFragment ajc$this, ClipData clipData, JoinPoint joinPoint) {
        ajc$this.postProcessBitmapByUri$body(clipData);
    }

    private void postProcessBitmapByUri$body(ClipData clipData) {
        // The analytics report uses the full picked count, before any trimming below.
        final int itemsCount = clipData.getItemCount();
        reportUploading(itemsCount);
        PostResultContainer postResultContainer = getPostResultContainer();
        // itemCount starts as the picked count and is trimmed so that existing images plus new
        // ones stay within the adapter limit. For example, with 6 forms held and 22 picks, the
        // excess is 5 + 22 - MAX_IMAGE_COUNT; a positive excess is cut from the 22, and zero or
        // less keeps all 22.
        int itemCount = itemsCount;
        if (postResultContainer != null) {
            PostFormData postFormData = postResultContainer.getModel();
            if (postFormData != null && postFormData.getForms() != null) {
                // limit the selection so the total number of images does not exceed 24
                int allImagesSize = postFormData.getForms().length - 1 + itemCount - PostImageUploadRvAdapter.MAX_IMAGE_COUNT;
                if (allImagesSize > 0) {
                    itemCount -= allImagesSize;
                }
            }
        }
        // The cancel flag is checked before each item, so a leave request stops the remaining
        // resizes partway through the list.
        for (int i = 0; i < itemCount && !isUploadingCanceled(); i++) {
            ClipData.Item item = clipData.getItemAt(i);
            optimizeImageAndSave(item.getUri());
        }
    }

    /**
     * Makes a resized local copy within the Constants maximum width and height. With no activity
     * an empty path is passed on instead, which the UI step reports with an error toast.
     */
    private void optimizeImageAndSave(Uri uri) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String path = ImageResizer.createOptimizedCopy(activity, uri, Constants.MAX_IMAGE_WIDTH, Constants.MAX_IMAGE_HEIGHT);
            postProcessBitmapByUriUi(path);
        } else {
            postProcessBitmapByUriUi("");
        }
    }

    /**
     * Hands the call to MainThreadAspect's around advice, which runs postProcessBitmapByUriUi$body
     * through a closure.
     */
    @AMainThread
    private void postProcessBitmapByUriUi(String path) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_14, this, this, path);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new PostImageUploadFragment$AjcClosure25(new Object[]{this, path, joinPoint}), joinPoint);
    }

    /**
     * Static entry the closure calls to reach the instance body.
     */
    static final void postProcessBitmapByUriUi_aroundBody24(PostImageUploadFragment ajc$this, String path, JoinPoint joinPoint) {
        ajc$this.postProcessBitmapByUriUi$body(path);
    }

    /**
     * Drops the result after a leave request. An empty or null path shows the picture error toast;
     * any other path is queued for upload.
     */
    private void postProcessBitmapByUriUi$body(String path) {
        if (isUploadingCanceled()) {
            return;
        }

        if (TextUtils.isEmpty(path)) {
            ToastManager.getInstance().showToast(R.string.fragment_post_web_picture_error);

        } else {
            PostResultContainer postResultContainer = getPostResultContainer();
            if (isPostResultContainerModelFormsNotNull(postResultContainer)) {
                PostFormData postFormData = postResultContainer.getModel();
                PostFormData[] forms = postFormData.getForms();
                if (forms.length > 0) {
                    // The first form is cloned and used as the upload template, and field index 2
                    // receives the local path. Forms with two or fewer fields, or an empty forms
                    // array, queue nothing.
                    postFormData = forms[0].clone();
                    PostFieldData[] fields = postFormData.getFields();
                    if (fields != null && fields.length > 2) {
                        PostFieldData postFieldData = fields[2];
                        postFieldData.setValue(path);
                        getImageRequestSequence().uploadImage(postFormData);
                        // When the adapter reports no items the whole grid is refreshed; otherwise
                        // the last position is announced as inserted, for example position 3 when
                        // there are 4 items.
                        int itemCount = getAdapter().getItemCount();
                        if (itemCount == 0) {
                            getAdapter().notifyDataSetChanged();
                        } else {
                            getAdapter().notifyItemInserted(itemCount - 1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the call to MainThreadAspect's around advice; the boolean is boxed through Conversions
     * to fit the Object array.
     */
    @AMainThread
    private void processResponse(PostResultContainer response, boolean updateUi) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this, response, Conversions.booleanObject(updateUi));
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new PostImageUploadFragment$AjcClosure23(new Object[]{this, response, Conversions.booleanObject(updateUi), joinPoint}), joinPoint);
    }

    static final void processResponse_aroundBody22(PostImageUploadFragment ajc$this, PostResultContainer response, boolean updateUi, JoinPoint joinPoint) {
        ajc$this.processResponse$body(response, updateUi);
    }

    /**
     * Each non-null reply replaces the held container before its model and forms are checked. A
     * reply with no usable forms therefore still overwrites the state, and also shows the upload
     * error toast.
     */
    private void processResponse$body(PostResultContainer response, boolean updateUi) {
        if (isUploadingCanceled()) {
            return;
        }

        if (response == null) {
            ToastManager.getInstance().showToast(R.string.toast_uploading_image_error);
            return;
        }
        this.setPostResultContainer(response);
        PostFormData postFormData = response.getModel();
        if (postFormData == null) {
            ToastManager.getInstance().showToast(R.string.toast_uploading_image_error);
            return;
        }
        PostFormData[] forms = postFormData.getForms();
        if (forms == null || forms.length == 0) {
            ToastManager.getInstance().showToast(R.string.toast_uploading_image_error);
            return;
        }

        if (updateUi) {
            // The newest image is taken to be the last form. It is added only when the adapter
            // holds fewer forms than the reply length minus one: 2 shown with 4 returned gives 2 <
            // 3, so it is added, while 3 shown adds nothing.
            PostFormData postFormDataAdapter = forms[forms.length - 1];
            if (TextUtils.isEmpty(postFormDataAdapter.getImageSource())) {
                ToastManager.getInstance().showToast(R.string.toast_uploading_image_error);
                return;
            }

            if (getAdapter().getFormsCount() < forms.length - 1) {
                getAdapter().add(postFormDataAdapter);
            }
        }
    }

    private PermissionManager getPermissionChecker() {
        return PermissionManager.getInstance();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any inherited items so only Next shows. The string resource id doubles as the
        // item id that onOptionsItemSelected matches.
        menu.clear();
        MenuItem item = menu.add(0, R.string.action_done, 0, R.string.common_next);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.string.action_done: {
                // The click is consumed even while uploads run. In that case isFilesQueueEmpty
                // shows the dialog or the progress, and confirmation waits for the leave flow.
                if (isFilesQueueEmpty(ACTION_GO_NEXT)) {
                    goToConfirmation();
                }
            }
            return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Without form data it navigates with a null URL at once. Otherwise it submits the current
     * form and navigates once the reply arrives.
     */
    private void goToConfirmation() {
        PostResultContainer postResultContainer = getPostResultContainer();
        if (!isPostResultContainerModelFormsNotNull(postResultContainer)) {
            showUniversalPostPage(null);

        } else {
            PostFormData postFormData = postResultContainer.getModel();
            // The action URL in the reply is preferred; the submitted form's own action URL is the
            // fallback when the reply, its model or its URL is null.
            getApiClient().form(postFormData, new ApiClient.ApiCallback<PostResultContainer>() {
                // The static join point for onResult belongs to this anonymous class, which
                // lookupClass returns, so the advice sees the callback as its target.
                private static final JoinPoint.StaticPart ajc$tjp_onResult;

                static {
                    Class<?> type = MethodHandles.lookup().lookupClass();
                    Factory factory = new Factory("PostImageUploadFragment.java", type);
                    ajc$tjp_onResult = factory.makeSJP("method-execution", factory.makeMethodSig(0x1, "onResult", type, new Class[]{PostResultContainer.class}, new String[]{"response"}, new Class[0], void.class), 546);
                }

                @Override
                @AMainThread
                public void onResult(final PostResultContainer response) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_onResult, this, this, response);
                    // The closure ignores its args array and uses the captured response and the
                    // enclosing callback.
                    MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new AroundClosure(new Object[]{this, response, joinPoint}) {
                        @Override
                        public Object run(Object[] args) {
                            onResult$body(response);
                            return null;
                        }
                    }, joinPoint);
                }

                private void onResult$body(PostResultContainer response) {
                    if (response != null && response.getModel() != null && response.getModel().getActionUrl() != null) {
                        showUniversalPostPage(response.getModel().getActionUrl());
                    } else {
                        showUniversalPostPage(postFormData.getActionUrl());
                    }
                    // Ends any loading state started by the leave flow, after navigation has been
                    // requested.
                    setLoading(false);
                }

            }, PostResultContainerResponse.class, PostResultContainer.class);
        }
    }

    /**
     * Hands the leave request to BackgroundAspectV2's around advice, which runs
     * leaveUploadDialog$body through a closure.
     */
    @ABackground
    private void leaveUploadDialog(int action) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this, Conversions.intObject(action));
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new PostImageUploadFragment$AjcClosure21(new Object[]{this, Conversions.intObject(action), joinPoint}), joinPoint);
    }

    static final void leaveUploadDialog_aroundBody20(PostImageUploadFragment ajc$this, int action, JoinPoint joinPoint) {
        ajc$this.leaveUploadDialog$body(action);
    }

    private void leaveUploadDialog$body(int action) {
        // Guards against a second leave request; the first one cancels the queue and sets the
        // flag, which onStart clears again.
        if (isUploadingCanceled()) return;

        // The flag is set before cancelAll, so callbacks fired during the cancel, such as
        // onCancelUpload or a pending UI step, already see it and skip their work.
        setUploadingCanceled(true);
        clearUpload();

        // Routed through PitStopAspect's advice, tagged with the wait-for-upload-finish message.
        leaveDialogAction(action);
    }

    /**
     * Hands the chosen action to PitStopAspect's around advice, which runs leaveDialogAction$body
     * through a closure.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_upload_finish)
    private void leaveDialogAction(int action) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this, Conversions.intObject(action));
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new PostImageUploadFragment$AjcClosure19(new Object[]{this, Conversions.intObject(action), joinPoint}), joinPoint);
    }

    static final void leaveDialogAction_aroundBody18(PostImageUploadFragment ajc$this, int action, JoinPoint joinPoint) {
        ajc$this.leaveDialogAction$body(action);
    }

    /**
     * ACTION_GO_NEXT submits the form for confirmation. ACTION_GO_BACK is sent to this fragment's
     * own notify and re-enters the back flow with the cancel flag set. Any other value does
     * nothing.
     */
    private void leaveDialogAction$body(int action) {
        switch (action) {

            case ACTION_GO_NEXT:
                goToConfirmation();
                break;

            case ACTION_GO_BACK:
                notify(buildBundle(Constants.ACTION_GO_BACK));
                break;

            default:
                break;
        }
    }

    /**
     * Empties the shared upload queue through cancelAll.
     */
    private void clearUpload() {
        getImageRequestSequence().cancelAll();
    }

    /**
     * Hands temp-file cleanup to BackgroundAspectV2's around advice, which runs
     * clearTempFiles$body through a closure.
     */
    @ABackground
    private void clearTempFiles() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new PostImageUploadFragment$AjcClosure17(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void clearTempFiles_aroundBody16(PostImageUploadFragment ajc$this, JoinPoint joinPoint) {
        ajc$this.clearTempFiles$body();
    }

    /**
     * Finds the Pictures folder by name in the files dir and deletes every file in it, including
     * the camera temp files and resized copies there. Any exception is printed and swallowed, so a
     * failed cleanup never reaches the caller.
     */
    private void clearTempFiles$body() {
        try {
            File fPictures = CraigslistApplication_.getInstance().getFilesDir();
            File[] dirs = fPictures.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.equals("Pictures");
                }
            });
            if (dirs != null && dirs.length != 0) {
                File fDirPictures = dirs[0];
                File[] files = fDirPictures.listFiles();
                for (File file : files) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The returned Bundle, carrying EXTRA_URL, is what FragmentsNavigatorAspect's around advice
     * receives for the transition declared in the annotation.
     */
    @AFragmentsTransition(page = R.string.page_material_universal_post, target = R.id.detailed_view_fragment_holder, stack = true)
    final Bundle showUniversalPostPage(String url) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, url);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostImageUploadFragment$AjcClosure15(new Object[]{this, url, joinPoint}), joinPoint);
    }

    static final Bundle showUniversalPostPage_aroundBody14(PostImageUploadFragment ajc$this, String url, JoinPoint joinPoint) {
        return ajc$this.showUniversalPostPage$body(url);
    }

    private Bundle showUniversalPostPage$body(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", url);
        return bundle;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public void activate(Bundle bundle, Object... params) {
        if (params != null && params.length > 0) {
            for (Object object : params) {
                if (object instanceof Bundle) {
                    Bundle extras = (Bundle) object;
                    PostResultContainer postResultContainer = extras.getParcelable("EXTRA_DATA");
                    setPostResultContainer(postResultContainer);
                    updateAdapter();
                    if (extras.containsKey("EXTRA_STACK_ID")) {
                        setStackPageId(extras.getInt("EXTRA_STACK_ID"));
                    }
                }
            }
        }

        // Base activation runs only after the container and stack id are in place.
        super.activate(bundle, params);
    }

    private void onAttachAction() {
        setupActionBar(R.string.page_post_image_upload);
    }

    /**
     * Does nothing when the adapter is not built yet or the container has no forms.
     */
    private void updateAdapter() {
        PostResultContainer postResultContainer = getPostResultContainer();
        if (getAdapter() != null && isPostResultContainerModelFormsNotNull(postResultContainer)) {
            getAdapter().update(postResultContainer.getModel().getForms());
        }
    }

    /**
     * Both overloads call onAttachAction; this one does so only when Compatibility.atLeastM23() is
     * false.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachAction();
    }

    /**
     * Cases that end with break fall through to the base notify, as do unknown actions;
     * ACTION_PAGE_ID and ACTION_GO_BACK return their own results.
     */
    @Override
    public Object notify(Bundle bundle) {
        switch (extractAction(bundle)) {

            case Constants.ACTION_PAGE_ID: {
                return R.string.page_post_image_upload;
            }

            case Constants.ACTION_RESTORED: {
                setupActionBar(R.string.page_post_image_upload);
            }
            break;

            // An error ends the loading state and deletes the temp pictures.
            case Constants.ACTION_ERROR: {
                setLoading(false);
                clearTempFiles();
            }
            break;

            case Constants.ACTION_STORAGE_PERMISSION_GRANTED: {
                openFileChooser();
            }
            break;

            // Returns true while uploads run, since the dialog or progress then takes over, and
            // false when there is no form data, so the caller handles back itself. Otherwise it
            // returns true once the form save has started.
            case Constants.ACTION_GO_BACK: {
                if (!isFilesQueueEmpty(ACTION_GO_BACK)) {
                    return true;
                }

                PostResultContainer postResultContainer = getPostResultContainer();
                if (!isPostResultContainerModelFormsNotNull(postResultContainer)) {
                    return false;
                }
                PostFormData forms = postResultContainer.getModel();

                // Loading covers the form save; the callback turns it off before navigating.
                setLoading(true);
                getApiClient().form(forms, new ApiClient.ApiCallback<PostResultContainer>() {
                    private static final JoinPoint.StaticPart ajc$tjp_onResult;

                    static {
                        Class<?> type = MethodHandles.lookup().lookupClass();
                        Factory factory = new Factory("PostImageUploadFragment.java", type);
                        ajc$tjp_onResult = factory.makeSJP("method-execution", factory.makeMethodSig(0x1, "onResult", type, new Class[]{PostResultContainer.class}, new String[]{"response"}, new Class[0], void.class), 785);
                    }

                    @Override
                    @AMainThread
                    public void onResult(final PostResultContainer response) {
                        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_onResult, this, this, response);
                        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new AroundClosure(new Object[]{this, response, joinPoint}) {
                            @Override
                            public Object run(Object[] args) {
                                onResult$body(response);
                                return null;
                            }
                        }, joinPoint);
                    }

                    private void onResult$body(PostResultContainer response) {
                        setLoading(false);
                        // With an empty back stack, stackPageId picks the return page, and My
                        // Accounts is the default. Otherwise progress is shown and the previous
                        // page is restored.
                        if (isBackStackEmpty()) {
                            switch (getStackPageId()) {
                                case R.string.page_manage_account_drafts: {
                                    showManageAccountDraftsPage();
                                }
                                break;

                                case R.string.page_manage_account_postings: {
                                    showManageAccountPostingsPage();
                                }
                                break;

                                case R.string.page_material_manage_account_drafts: {
                                    showMaterialManageAccountDraftsPage();
                                }
                                break;

                                case R.string.page_material_manage_account_postings: {
                                    showMaterialManageAccountPostingsPage();
                                }
                                break;

                                default: {
                                    showMyAccountsPageBack();
                                }
                                break;
                            }
                        } else {
                            showProgress();
                            showPostPageBack();
                        }
                    }
                }, PostResultContainerResponse.class, PostResultContainer.class);

                return true;
            }
        }
        return super.notify(bundle);
    }


    /**
     * Like the other navigation methods below, the body returns null. The transition is declared
     * in the annotation and handled by FragmentsNavigatorAspect's around advice.
     */
    @AFragmentsTransition(page = R.string.page_manage_account_postings, target = R.id.detailed_view_fragment_holder, uniquePage = true, restoreState = true, reverseAnimation = true)
    final Bundle showManageAccountPostingsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostImageUploadFragment$AjcClosure13(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showManageAccountPostingsPage_aroundBody12(PostImageUploadFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showManageAccountPostingsPage$body();
    }

    private Bundle showManageAccountPostingsPage$body() {
        return null;
    }

    @AFragmentsTransition(page = R.string.page_manage_account_drafts, target = R.id.detailed_view_fragment_holder, uniquePage = true, restoreState = true, reverseAnimation = true)
    final Bundle showManageAccountDraftsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostImageUploadFragment$AjcClosure11(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showManageAccountDraftsPage_aroundBody10(PostImageUploadFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showManageAccountDraftsPage$body();
    }

    private Bundle showManageAccountDraftsPage$body() {
        return null;
    }

    @AFragmentsTransition(page = R.string.page_material_manage_account_postings, target = R.id.detailed_view_fragment_holder, uniquePage = true, restoreState = true, reverseAnimation = true)
    final Bundle showMaterialManageAccountPostingsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostImageUploadFragment$AjcClosure9(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showMaterialManageAccountPostingsPage_aroundBody8(PostImageUploadFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMaterialManageAccountPostingsPage$body();
    }

    private Bundle showMaterialManageAccountPostingsPage$body() {
        return null;
    }

    @AFragmentsTransition(page = R.string.page_material_manage_account_drafts, target = R.id.detailed_view_fragment_holder, uniquePage = true, restoreState = true, reverseAnimation = true)
    final Bundle showMaterialManageAccountDraftsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostImageUploadFragment$AjcClosure7(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showMaterialManageAccountDraftsPage_aroundBody6(PostImageUploadFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMaterialManageAccountDraftsPage$body();
    }

    private Bundle showMaterialManageAccountDraftsPage$body() {
        return null;
    }

    /**
     * No body of its own: only NotificationsAspect's before advice runs with this join point, for
     * the receiver named in the annotation.
     */
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    /**
     * Like hideSearchActionBar, it only triggers NotificationsAspect's before advice; the
     * permission result comes back through onRequestPermissionsResult or notify.
     */
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void requestStoragePermission() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    /**
     * Page and target are 0 here, unlike the other transitions; stack, restoreState and
     * reverseAnimation are set.
     */
    @AFragmentsTransition(page = 0, target = 0, stack = true, restoreState = true, reverseAnimation = true)
    public Bundle showPostPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostImageUploadFragment$AjcClosure5(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showPostPageBack_aroundBody4(PostImageUploadFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showPostPageBack$body();
    }

    private Bundle showPostPageBack$body() {
        return null;
    }

    /**
     * Only the navigator's before advice runs, with the prebuilt tjp_17 static part rather than a
     * fresh JoinPoint.
     */
    @AFragmentsTransitionRemoveFromStack(vvalue = 1)
    private void removeLastItemFromStack() {
        FragmentsNavigatorAspect.aspectOf().ajc$before$com_velvetro_aspects_FragmentsNavigatorAspect$6$800c9d00(ajc$tjp_17);
    }


    @AFragmentsTransition(page = R.string.page_my_accounts, target = R.id.detailed_view_fragment_holder, uniquePage = true, restoreState = true, reverseAnimation = true)
    public Bundle showMyAccountsPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostImageUploadFragment$AjcClosure3(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showMyAccountsPageBack_aroundBody2(PostImageUploadFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMyAccountsPageBack$body();
    }

    private Bundle showMyAccountsPageBack$body() {
        return null;
    }

    /**
     * True only when the container, its model and its forms array are all non-null; an empty forms
     * array still passes.
     */
    private boolean isPostResultContainerModelFormsNotNull(PostResultContainer postResultContainer) {
        return postResultContainer != null && postResultContainer.getModel() != null && postResultContainer.getModel().getForms() != null;
    }

    private BroadcastManager getBroadcastHelper() {
        return BroadcastManager.getInstance();
    }

    /**
     * Relays the user's choice in the upload dialog to leaveFragmentListener, set in onCreate and
     * cleared in onDestroy.
     */
    private final LeavePhotoUploadReceiver leavePhotoUploadReceiver = new LeavePhotoUploadReceiver();

    /**
     * Reacts only to the connectivity-error action when it carries EXTRA_MESSAGE: shows a toast
     * and tells the queue about the error.
     */
    private final BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("com.free.stuff.craigslist.app.for.android.INTENT_ACTION_CONNECTIVITY_ERROR")
                    && intent.hasExtra("EXTRA_MESSAGE")) {
                oopsHint();
                getImageRequestSequence().onCatchError();
            }
        }
    };
    /**
     * Switches between the grid and the empty view. Inserts and removals both route to onChanged,
     * so every change follows the same rule.
     */
    private RecyclerView.AdapterDataObserver createAdapterDataObserver() {
        return new RecyclerView.AdapterDataObserver() {


            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                onChanged();
            }

            @Override
            public void onChanged() {
                if (getAdapter().getItemCount() > 0) {
                    getRvImages().setVisibility(View.VISIBLE);
                    getRvImages().setVisibility(View.VISIBLE);
                    getEmptyView().setVisibility(View.GONE);
                } else {
                    getEmptyView().setVisibility(View.VISIBLE);
                    getRvImages().setVisibility(View.GONE);
                }
            }
        };
    };

    /**
     * Receives the action chosen in the dialog, shows progress, then starts the cancel-and-leave
     * sequence.
     */
    private final LeavePhotoUploadReceiver.OnResultListener leaveFragmentListener = new LeavePhotoUploadReceiver.OnResultListener() {
        @Override
        public void onLeavePhotoUpload(int action) {
            setLoading(true);
            leaveUploadDialog(action);
        }
    };

    /**
     * Opens the gallery screen at the clicked image. The start position counts only forms that
     * have an image source, and it stays 0 when no match is found or there is no form data.
     */
    @Override
    public void onImageClick(PostFormData postFormData) {
        PostResultContainer postResultContainer = getPostResultContainer();
        int position = 0;
        if (isPostResultContainerModelFormsNotNull(postResultContainer)) {
            PostFormData[] formsData = postResultContainer.getModel().getForms();

            // Clicks on items without an image source are ignored, so no gallery is opened for
            // them.
            if (postFormData.getImageSource() == null) {
                return;
            }
            // For forms [A without image, B, C] with C clicked: A leaves index at 0, B raises it
            // to 1, then C matches, giving position 1.
            int index = 0;
            for (PostFormData formData : formsData) {
                String mediaPath = formData.getImageSource();
                if (postFormData.getImageSource().equals(mediaPath)) {
                    position = index;
                    break;
                }
                if (!TextUtils.isEmpty(mediaPath)) {
                    index++;
                }
            }
        }
        // The gallery screen returns its edited container under REQUEST_DELETE.
        PostImageUploadGalleryActivity_.intent(this)
                .postResultContainer(postResultContainer)
                .startPosition(position)
                .startForResult(REQUEST_DELETE);
    }

    private void oopsHint() {
        ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
    }

    /**
     * True only when no upload is running. Otherwise it shows progress if a leave is already in
     * progress, or asks the user through the dialog, and returns false.
     */
    private boolean isFilesQueueEmpty(int action) {
        if (getImageRequestSequence().isUploadRunning()) {
            if (isUploadingCanceled()) {
                setLoading(true);
            } else {
                showPhotoUploadDialog(action);
            }
            return false;
        }
        return true;
    }

    /**
     * Answers from the shared FragmentsBackStackStatesStorage through the advice method below.
     */
    final boolean isBackStackEmpty() {
        return backStackEmpty_aroundBody31$advice(this, this, FragmentsNavigatorAspect.aspectOf(), null);
    }

    private static final boolean backStackEmpty_aroundBody30(PostImageUploadFragment fragment, PostImageUploadFragment target) {
        return target.backStackEmpty;
    }

    /**
     * Returns the shared storage's empty state; the field and the closure argument play no part in
     * the result.
     */
    private static final boolean backStackEmpty_aroundBody31$advice(PostImageUploadFragment fragment, PostImageUploadFragment target, FragmentsNavigatorAspect aspect, AroundClosure closure) {
        return FragmentsBackStackStatesStorage.getInstance().empty();
    }

    /**
     * Hands the call to MainThreadAspect's around advice, so the dialog is requested through
     * showPhotoUploadDialog$body.
     */
    @AMainThread
    private void showPhotoUploadDialog(int action) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, Conversions.intObject(action));
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new PostImageUploadFragment$AjcClosure1(new Object[]{this, Conversions.intObject(action), joinPoint}), joinPoint);
    }

    static final void showPhotoUploadDialog_aroundBody0(PostImageUploadFragment ajc$this, int action, JoinPoint joinPoint) {
        ajc$this.showPhotoUploadDialog$body(action);
    }

    private void showPhotoUploadDialog$body(int action) {
        DialogsManager.showPhotoUploadDialog(action);
    }

    public PostResultContainer getPostResultContainer() {
        return postResultContainer;
    }

    public void setPostResultContainer(PostResultContainer postResultContainer) {
        this.postResultContainer = postResultContainer;
    }

    public RecyclerView getRvImages() {
        return rvImages;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public PostImageUploadRvAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PostImageUploadRvAdapter adapter) {
        this.adapter = adapter;
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    public void setCurrentPhotoPath(String currentPhotoPath) {
        this.currentPhotoPath = currentPhotoPath;
    }


    /**
     * Created on first use from the current activity, then reused. onCreate makes the first call,
     * when the activity is attached.
     */
    private ImageRequestSequence getImageRequestSequence() {
        if (mImageRequestSequence == null) {
            mImageRequestSequence = ImageRequestSequence_.getInstance_(getActivity());
        }
        return mImageRequestSequence;
    }

    public RecyclerView.AdapterDataObserver getAdapterDataObserver() {
        return adapterDataObserver;
    }

    /**
     * Opens a chooser that allows several images at once; its result arrives under
     * REQUEST_GALLERY.
     */
    private void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_GALLERY);
    }

    /**
     * Maps 1 to single, 5 to 9 to the 5-9 label, and above 10 to the more-than-10 label. Counts of
     * 0, 2 to 4 and exactly 10 send no event.
     */
    private void reportUploading(int countImages) {
        String option = null;

        if (countImages == 1) {
            option = REPORT_UPLOAD_SINGLE;
        } else if (countImages >= 5 && countImages < 10) {
            option = REPORT_UPLOAD_FROM_5_TO_9;
        } else if (countImages > 10) {
            option = REPORT_UPLOAD_MORE_THAN_10;
        }

        if (option != null) {
            AllAnalyticsServices.getInstance().multiUploading(option);
        }
    }

    /**
     * Registered on the queue in onCreate and removed in onDestroy. Only the upload, removal and
     * cancel events act; the prepare events do nothing.
     */
    private final ImageRequestSequence.Callback imageRequestCallback = new ImageRequestSequence.Callback() {
        @Override
        public void onPrepareUploading(PostFormData postFormData) {
        }

        @Override
        public void onPrepareRemoving(PostFormData postFormData) {
        }

        // Drops the pending entry for position, clears the temp pictures once nothing remains
        // queued, then merges the reply and adds the new image to the grid.
        @Override
        public void onImageUploaded(int position, PostResultContainer postResultContainer) {
            getAdapter().removeFileFromToUpload(position);
            if (getImageRequestSequence().getImagesToUpload().size() == 0) {
                clearTempFiles();
            }
            processResponse(postResultContainer, true);
        }

        // A null reply shows the connectivity toast and keeps the item. Otherwise the container is
        // replaced without adding anything, and the removed form leaves the grid.
        @Override
        public void onImageRemoved(PostFormData mediaForm, PostResultContainer postResultContainer) {
            if (postResultContainer == null) {
                oopsHint();
                return;
            }
            processResponse(postResultContainer, false);
            getAdapter().remove(mediaForm);
        }

        // After a leave request the per-item removal is skipped.
        @Override
        public void onCancelUpload(int id) {
            if (!isUploadingCanceled()) {
                getAdapter().removeFileFromToUpload(id);
            }
        }

        // The removal starts one past the form count and uses position as the item count: 3 forms
        // with position 2 reports positions 4 and 5 as removed.
        @Override
        public void onCancelAll(int position) {
            int prevPos = getAdapter().getFormsCount() + 1;
            getAdapter().notifyItemRangeRemoved(prevPos, position);
        }
    };

    /**
     * Builds the static join point parts that the wrappers pass to Factory.makeJP. The static
     * block at the end of the class calls it; the fields below have no initializers, so the values
     * set here are kept.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PostImageUploadFragment.java", PostImageUploadFragment.class);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "removeLastItemFromStack", "com.elsanix.library.fragment.PostImageUploadFragment", "", "", "", "void"), 935);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "postProcessBitmapByUri", "com.elsanix.library.fragment.PostImageUploadFragment", "android.net.Uri", "uri", "", "void"), 331);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "postProcessBitmapByUri", "com.elsanix.library.fragment.PostImageUploadFragment", "android.content.ClipData", "clipData", "", "void"), 333);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "postProcessBitmapByUriUi", "com.elsanix.library.fragment.PostImageUploadFragment", "java.lang.String", "path", "", "void"), 369);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "processResponse", "com.elsanix.library.fragment.PostImageUploadFragment", "com.elsanix.library.model.PostResultContainer:boolean", "response:updateUi", "", "void"), 416);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "leaveUploadDialog", "com.elsanix.library.fragment.PostImageUploadFragment", "int", "action", "", "void"), 496);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "leaveDialogAction", "com.elsanix.library.fragment.PostImageUploadFragment", "int", "action", "", "void"), 510);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "clearTempFiles", "com.elsanix.library.fragment.PostImageUploadFragment", "", "", "", "void"), 528);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showUniversalPostPage", "com.elsanix.library.fragment.PostImageUploadFragment", "java.lang.String", "url", "", "android.os.Bundle"), 545);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showManageAccountPostingsPage", "com.elsanix.library.fragment.PostImageUploadFragment", "", "", "", "android.os.Bundle"), 690);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showManageAccountDraftsPage", "com.elsanix.library.fragment.PostImageUploadFragment", "", "", "", "android.os.Bundle"), 696);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showMaterialManageAccountPostingsPage", "com.elsanix.library.fragment.PostImageUploadFragment", "", "", "", "android.os.Bundle"), 701);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showMaterialManageAccountDraftsPage", "com.elsanix.library.fragment.PostImageUploadFragment", "", "", "", "android.os.Bundle"), 713);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideSearchActionBar", "com.elsanix.library.fragment.PostImageUploadFragment", "", "", "", "void"), 717);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestStoragePermission", "com.elsanix.library.fragment.PostImageUploadFragment", "", "", "", "void"), 721);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPostPageBack", "com.elsanix.library.fragment.PostImageUploadFragment", "", "", "", "android.os.Bundle"), 727);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMyAccountsPageBack", "com.elsanix.library.fragment.PostImageUploadFragment", "", "", "", "android.os.Bundle"), 738);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showPhotoUploadDialog", "com.elsanix.library.fragment.PostImageUploadFragment", "int", "action", "", "void"), 837);
    }

    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_17;

    static {
        ajc$preClinit();
    }
}
