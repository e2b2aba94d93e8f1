package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com.elsanix.library.R;
import com.elsanix.library.model.Search;
import com.elsanix.library.provider.ContentProvidersHelper;

/**
 * Renames a saved search.
 */
public final class EditSearchDialog extends BaseDialog {

    private static final String EXTRA_SEARCH = "EXTRA_SEARCH";

    public static EditSearchDialog newInstance(Search search) {
        EditSearchDialog dialog = new EditSearchDialog();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_SEARCH, search);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Search search = getArguments().getParcelable(EXTRA_SEARCH);
        final EditText name = new EditText(getActivity());
        name.setHint(R.string.dialog_save_search_name);
        name.setText(search.getName());
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_edit_search_title)
                .setView(name)
                .setPositiveButton(R.string.dialog_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ContentProvidersHelper.savedSearches().update(search.setName(name.getText().toString().trim()));
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .create();
    }
}
