/*
 * A form field that shows a label and the name of the selected option, and opens a dialog listing
 * the bound PostFieldData's options when tapped. onInit runs from the subclass constructor and
 * sets the accessibility click text and the tap handler; onInitViews captures the label's default
 * padding after the views are bound. Choosing a row clears every option's selected flag, sets it
 * on the chosen option and calls setData again, so the hint, the content description and the
 * padding are all rebuilt. The hint shows "-" when nothing is selected, and setData builds the
 * spoken description from that same marker.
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
import com.elsanix.library.adapter.PostOptionsAdapter;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFieldOptionData;
import com.velvetro.utils.common.helpers.string.WordCapitalize;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.VoiceAccessibilityManager;

public class MaterialPostSelectFieldView extends FrameLayout implements PostFieldView {

    protected TextView text;

    protected TextView hintText;

    protected TextView required;

    /**
     * Label padding for required fields; the subclass sets it from a dimension resource.
     */
    protected float requiredPadding;
    protected int defaultPadding;

    /**
     * The bound field, whose options hold the selection; null until setData.
     */
    private PostFieldData data;

    private PostFieldData getData() {
        return data;
    }

    protected TextView getText() {
        return text;
    }

    protected TextView getHintText() {
        return hintText;
    }

    public MaterialPostSelectFieldView(Context context) {
        super(context);
    }

    public MaterialPostSelectFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialPostSelectFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onInit() {

        // Gives accessibility services a description of what a click on the whole row does.
        VoiceAccessibilityManager.getInstance().setClickActionText(
                this,
                R.string.accessibility_action_post_select_field
        );

        // The listener is on this view itself, so a tap anywhere in the row opens the dialog.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PostOptionsAdapter adapter = new PostOptionsAdapter(getContext());
                adapter.setPostFieldData(getData());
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

                // Keeps focus on the rows rather than on their children, so the item click
                // listener receives taps.
                dialog.getListView().setItemsCanFocus(false);

                // The anonymous listener below needs a final reference to the adapter.
                final PostOptionsAdapter finalAdapter = adapter;
                dialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        PostFieldData data = getData();
                        if (data != null) {
                            PostFieldOptionData options[] = data.getOptions();
                            if (options != null) {
                                // Every option is cleared before the chosen one is set.
                                for (PostFieldOptionData option : options) {
                                    option.setSelected(false);
                                }
                            }
                        }
                        // The chosen option is looked up through the adapter at the clicked
                        // position.
                        PostFieldOptionData option = finalAdapter.getItem(position);
                        if (option != null) {
                            option.setSelected(true);
                        }
                        // The hint and the content description are both rebuilt from the new
                        // selection.
                        if (data != null) {
                            setData(data);
                        } else {
                            updateHint();
                        }
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
    }

    protected void onInitViews() {
        defaultPadding = getText().getPaddingLeft();
    }

    private void updateHint() {
        // If several options are selected, the hint ends up with the last one's name; with no
        // data, no options or no selection, it shows "-".
        boolean founded = false;
        PostFieldData data = getData();
        if (data != null) {
            PostFieldOptionData[] options = data.getOptions();
            if (options != null) {
                for (PostFieldOptionData option : options) {
                    if (option.isSelected()) {
                        getHintText().setText(option.getDisplayName());
                        founded = true;
                    }
                }
            }
        }
        if (!founded) {
            getHintText().setText("-");
        }
    }

    @Override
    public void setData(PostFieldData data) {
        this.data = data;

        TextView text = getText();
        text.setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));

        // This must run before the hint text is read below, because the description is built from
        // it.
        updateHint();

        String fieldName = data.getDisplayName();
        String hintText = getHintText().getText().toString();

        String contentDescription;
        // For example, a field whose display name is "Color" with "Red" selected gives "Color
        // Red". With nothing selected, the not-selected string follows the name directly, with no
        // space added. The raw display name is used here, not the capitalized label, and an option
        // whose name is exactly "-" is described as not selected.
        if (!hintText.equals("-")) {
            contentDescription = new StringBuilder(String.valueOf(fieldName))
                    .append(" ")
                    .append(hintText)
                    .toString();
        } else {
            contentDescription = new StringBuilder(String.valueOf(fieldName))
                    .append(ResourcesManager.getInstance().getString(R.string.content_description_post_form_field_not_selected))
                    .toString();
        }

        // For required fields, the description is wrapped in the required-field format string.
        setContentDescription(data.isRequired() ? ResourcesManager.getInstance()
                .getString(R.string.content_description_post_form_field_required, contentDescription)
                : contentDescription);

        required.setVisibility(data.isRequired() ? View.VISIBLE : View.GONE);

        // A required field shows the marker and indents the label by requiredPadding; otherwise
        // the label goes back to defaultPadding. The other paddings are kept in both cases.
        if (data.isRequired()) {
            required.setVisibility(View.VISIBLE);
            text.setPadding(
                    (int) requiredPadding,
                    text.getPaddingTop(),
                    text.getPaddingRight(),
                    text.getPaddingBottom()
            );
        } else {
            required.setVisibility(View.GONE);
            text.setPadding(
                    defaultPadding,
                    text.getPaddingTop(),
                    text.getPaddingRight(),
                    text.getPaddingBottom()
            );

        }
    }
}
