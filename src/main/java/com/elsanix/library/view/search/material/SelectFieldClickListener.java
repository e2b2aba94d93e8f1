/*
 * Opens the option dialog for the bound field and gives its buttons and rows the listeners defined
 * beside it.
 */
package com.elsanix.library.view.search.material;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.JSONValuesAdapter;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;

import java.util.List;

class SelectFieldClickListener implements View.OnClickListener {

    final MaterialSelectFieldView view;

    SelectFieldClickListener(MaterialSelectFieldView view) {
        this.view = view;
    }

    /**
     * Commits by copying the shared values into the local selection and refreshing the hint; Done
     * and single-choice row taps call it.
     */
    final void save() {
        List<JSONValue> selected = view.getCurrentSearchFieldState();
        view.sfvs().ss(selected);
        view.updateHint(selected);
    }

    @Override
    public void onClick(View v) {
        SearchField searchField = view.sfvs().sf();
        final JSONValue[] fieldOptions = searchField != null ? searchField.getOptions() : null;
        // The snapshot is taken before any change, so Cancel can put the earlier values back.
        final List<JSONValue> savedStateCopy = view.sfvs().sscpy();
        if (fieldOptions != null && fieldOptions.length > 0) {
            final JSONValuesAdapter adapter = new JSONValuesAdapter(view.getContext());
            adapter.setSelected(view.sfvs().sscpy());
            adapter.setItems(fieldOptions);
            adapter.setMultiple(searchField.isMultiple());
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            // Only multi-select gets Done; single-select commits on the row tap.
            if (searchField.isMultiple()) {
                builder.setPositiveButton(R.string.common_done, new DoneClickListener(this));
            }
            // Not cancelable, so the dialog closes only through Cancel, Done or a single-choice
            // tap, each of which updates or restores state.
            final AlertDialog dialog = builder
                    .setTitle(view.getText().getText())
                    .setCancelable(false)
                    .setNegativeButton(R.string.common_cancel,
                            new NegativeClickListener(this,
                                    searchField,
                                    savedStateCopy))
                    .setAdapter(adapter, null)
                    .create();
            // Focus stays off row children so clicks reach the list. Rows are handled by the
            // listener set below rather than by the builder, which was given a null one.
            dialog.getListView().setItemsCanFocus(false);
            dialog.getListView().setChoiceMode(searchField.isMultiple() ?
                    ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
            dialog.getListView().setOnItemClickListener(new ItemClickListener(this,
                    searchField,
                    adapter,
                    dialog));
            dialog.show();
        }
    }
}
