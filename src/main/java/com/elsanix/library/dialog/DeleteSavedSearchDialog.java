/*
 * Asks the user to confirm deleting one saved search, identified by an int id. newInstance puts
 * the id in the argument bundle, and onCreateDialog reads it into searchId before building a
 * yes/no AlertDialog. "Yes" removes that saved search through ContentProvidersHelper, then passes
 * a bundle carrying Constants.ACTION_GO_BACK under "EXTRA_ACTION" to notifyCurrentFragment, which
 * hands a join point to NotificationsAspect. "No" only dismisses.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class DeleteSavedSearchDialog extends BaseDialog {
    /**
     * Static description of notifyCurrentFragment's execution, built once at class initialization
     * and shared by every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DeleteSavedSearchDialog.java", DeleteSavedSearchDialog.class);
        // The modifier string "2" matches java.lang.reflect.Modifier.PRIVATE, and the parameter
        // type, name and Object return type mirror notifyCurrentFragment.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "notifyCurrentFragment", "com.elsanix.library.dialog.DeleteSavedSearchDialog", "android.os.Bundle", "bundle", "", "Object"), 0);
    }


    private static final String EXTRA_SAVED_SEARCH_ID = "EXTRA_SAVED_SEARCH_ID";

    private int getSearchId() {
        return searchId;
    }

    /**
     * Filled from the arguments on each onCreateDialog, so a recreated dialog still deletes the
     * right search.
     */
    private int searchId;

    public static DeleteSavedSearchDialog newInstance(int searchId) {
        DeleteSavedSearchDialog dialog = new DeleteSavedSearchDialog();
        Bundle args = new Bundle();
        // Kept in the arguments rather than a field because Android restores fragment arguments
        // when it recreates the fragment.
        args.putInt(EXTRA_SAVED_SEARCH_ID, searchId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Bundle.getInt yields 0 when the key is absent.
        searchId = getArguments().getInt(EXTRA_SAVED_SEARCH_ID);

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.fragment_saved_search_remove_title)
                .setMessage(R.string.fragment_saved_search_remove_message)
                .setPositiveButton(R.string.common_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The deletion runs before the go-back notification is sent.
                        ContentProvidersHelper.savedSearches().remove(getSearchId());
                        Bundle bundle = new Bundle();
                        bundle.putInt("EXTRA_ACTION", Constants.ACTION_GO_BACK);
                        notifyCurrentFragment(bundle);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    // The notification itself is woven in by NotificationsAspect through @ANotify.
    @ANotify(vvalue = R.id.aspect_notif_fragment_saved_search)
    private Object notifyCurrentFragment(Bundle bundle) {
        // The join point carries this as both caller and target, plus the bundle as its one
        // argument; the method itself returns null.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, bundle);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
        return null;
    }
}
