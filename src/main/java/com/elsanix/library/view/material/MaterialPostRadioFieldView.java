/*
 * A form field that lets the user pick one of several PostFieldData entries from a dialog list and
 * shows the picked entry's name in its label. setData collects the entries by starting a new list
 * with one entry, and addData appends more; update copies the name of the checked entry into the
 * label. afterViews runs once the views are bound and makes the label open the dialog. Choosing a
 * row unchecks every entry, checks the chosen one and shows its name, so the entries' checked
 * flags hold the selection.
 */
package com.elsanix.library.view.material;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.PostRadioSelectAdapter;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import java.util.ArrayList;

public class MaterialPostRadioFieldView extends FrameLayout implements PostFieldView {

    protected TextView text;

    protected TextView required;

    /**
     * Option entries in display order; a row's position in the dialog is its index in this list.
     */
    private ArrayList<PostFieldData> dataList = new ArrayList<>();

    public MaterialPostRadioFieldView(Context context) {
        super(context);
    }

    public MaterialPostRadioFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialPostRadioFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ArrayList<PostFieldData> getDataList() {
        return dataList;
    }

    protected TextView getText() {
        return text;
    }

    protected void afterViews() {
        text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new adapter and dialog are built on each tap, so they list the entries as they
                // are at that moment.
                PostRadioSelectAdapter adapter = new PostRadioSelectAdapter(getContext());
                adapter.setPostFieldData(getDataList());
                // The dialog title is the label's current text, which after a choice is the chosen
                // entry's name. The dialog is not cancelable, so back presses and outside touches
                // do not close it; only Cancel or a row click does.
                final AlertDialog dialog = new AlertDialog.Builder(getContext())
                        .setTitle(getText().getText())
                        .setCancelable(false)
                        .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setAdapter(adapter, null)
                        .create();

                // Keeps focus on the rows rather than on any focusable children, so that the item
                // click listener below receives the taps.
                dialog.getListView().setItemsCanFocus(false);


                // Replaces the null click listener given to setAdapter with the selection
                // handling.
                dialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ArrayList<PostFieldData> dataSet = getDataList();
                        // A position past the end leaves the entries unchanged, and the dialog
                        // closes either way.
                        if (dataSet != null && dataSet.size() > position) {
                            // All flags are cleared first, so at most one entry stays checked.
                            for (PostFieldData optionData : dataSet) {
                                optionData.setChecked(false);
                            }

                            PostFieldData selectedOption = dataSet.get(position);
                            if (selectedOption != null) {
                                selectedOption.setChecked(true);
                                text.setText(WordCapitalize.capitalizeEveryWord(selectedOption.getDisplayName()));
                            }
                        }
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
    }

    @Override
    public void setData(PostFieldData data) {
        // Starts a fresh list holding only this entry and drops any entries added before, so call
        // it before addData.
        dataList = new ArrayList<>();
        dataList.add(data);
    }

    public void addData(PostFieldData data) {
        getDataList().add(data);
    }

    /**
     * If several entries are checked, the label ends up with the last one in list order; if none
     * is checked, the label keeps its text.
     */
    public void update() {
        for (PostFieldData data : getDataList()) {
            if (data.isChecked()) {
                getText().setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));
            }
        }
    }
}
