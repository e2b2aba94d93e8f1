/*
 * Lets the user pick, from three spinners, which MoPubConfigs entry to use for the regular,
 * originale and native slots, and applies only the changed ones on Save. onCreateDialog first
 * inflates the layout and fills the spinners in createView, then loadSavedValues restores the
 * stored indices and keeps them in the saved*Idx fields. saveListener compares each spinner's
 * current position with its field, stores and applies only the slots that differ, then calls
 * mopubKeysReloaded. createView must run before loadSavedValues, because the latter calls
 * setSelection on the spinner fields it assigns.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.elsanix.library.R;
import com.elsanix.library.configs.MoPubConfigs;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MoPubDialog extends BaseDialog {
    /**
     * Static descriptor of mopubKeysReloaded's execution, built once in ajc$preClinit and reused
     * by every call to create a fresh join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs during class initialization, so ajc$tjp_0 is set before any instance can reach
        // mopubKeysReloaded.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MoPubDialog.java", MoPubDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "mopubKeysReloaded", "com.elsanix.library.dialog.MoPubDialog", "", "", "", "void"), 0);
    }

    private View baseView;

    private Spinner spnMoPubRegular;
    /**
     * Holds the index read at creation, and saveListener compares against it. If the read returns
     * -1, the spinner keeps its default position, which then differs from -1, so Save stores that
     * position.
     */
    private int savedRegularIdx;

    private Spinner spnMoPubOriginale;
    private int savedOriginaleIdx;

    private Spinner spnMoPubNative;
    private int savedNativeIdx;

    public static MoPubDialog newInstance() {
        MoPubDialog dialog = new MoPubDialog();

        Bundle args = new Bundle();
        // Attaches an empty argument bundle; this dialog reads nothing from it.
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        createView();

        loadSavedValues();

        return new AlertDialog.Builder(getActivity())
            .setTitle("MoPub config")
            .setView(baseView)
            .setPositiveButton("Save", saveListener)
            .setNegativeButton("Cancel", cancelListener)
            .create();
    }

    private void createView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());

        // No parent is given because AlertDialog.setView attaches the view to the dialog.
        baseView = layoutInflater.inflate(R.layout.dialog_mopub, null);

        spnMoPubRegular = (Spinner) baseView.findViewById(R.id.spn_mopub_regular);
        spnMoPubOriginale = (Spinner) baseView.findViewById(R.id.spn_mopub_originale);
        spnMoPubNative = (Spinner) baseView.findViewById(R.id.spn_mopub_native);

        // Regular and originale share MOPUB_NETWORK, so the same index names the same entry in
        // both. Native indices refer to MOPUB_NATIVE_NETWORK instead.
        setAdapterToSpinner(spnMoPubRegular, MoPubConfigs.MOPUB_NETWORK);
        setAdapterToSpinner(spnMoPubOriginale, MoPubConfigs.MOPUB_NETWORK);
        setAdapterToSpinner(spnMoPubNative, MoPubConfigs.MOPUB_NATIVE_NETWORK);
    }

    private void setAdapterToSpinner(Spinner target, String[] source) {
        // A spinner absent from the layout is left without an adapter.
        if (target != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.view_simple_spinner_dropdown_item);

            // The adapter starts empty and addAll appends the entries in array order, so a spinner
            // position equals an index into the source array.
            adapter.addAll(source);

            target.setAdapter(adapter);
        }
    }

    private void loadSavedValues() {
        savedRegularIdx = MoPubConfigs.getSavedRegular();
        // Only non-negative indices are applied. For example, 2 selects the third network, while a
        // negative value leaves the spinner where the adapter put it.
        if (savedRegularIdx >= 0) {
            spnMoPubRegular.setSelection(savedRegularIdx);
        }

        savedOriginaleIdx = MoPubConfigs.getSavedOriginale();
        if (savedOriginaleIdx >= 0) {
            spnMoPubOriginale.setSelection(savedOriginaleIdx);
        }

        savedNativeIdx = MoPubConfigs.getSavedNative();
        if (savedNativeIdx >= 0) {
            spnMoPubNative.setSelection(savedNativeIdx);
        }
    }

    private final DialogInterface.OnClickListener saveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            int index = spnMoPubRegular.getSelectedItemPosition();
            if (index != savedRegularIdx) {
                // The index is stored first and then applied to the active configuration, and only
                // when the selection moved from the saved value.
                MoPubConfigs.saveAdUnitRegularByIdx(index);
                MoPubConfigs.changeAdUnitRegular(index);
            }

            index = spnMoPubOriginale.getSelectedItemPosition();
            if (index != savedOriginaleIdx) {
                MoPubConfigs.saveAdUnitOriginaleByIdx(index);
                MoPubConfigs.changeAdUnitOriginale(index);
            }

            index = spnMoPubNative.getSelectedItemPosition();
            if (index != savedNativeIdx) {
                MoPubConfigs.saveAdUnitNativeByIdx(index);
                MoPubConfigs.changeAdUnitNative(index);
            }

            // Runs on every Save click, even when no slot changed.
            mopubKeysReloaded();

            dialogInterface.dismiss();
        }
    };

    private final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    };

    //*********** NOTIFICATIONS ***************
    // The notification is sent by NotificationsAspect, woven in through @ANotify.
    @ANotify(vvalue = R.string.receiver_activity_main)
    private void mopubKeysReloaded() {
        // Builds a join point with this instance as both this and target, and hands it to the
        // aspect's before advice. The method body does nothing else.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }
}
