/*
 * Reacts to taps on rows of the option dialog. A checked row is reported through
 * saveSearchFieldValue and an unchecked one through removeSearchFieldValue, both with the field
 * name and the tapped option. Those two methods only hand a join point holding their arguments to
 * the NotificationsAspect before-advice, under the annotated receiver key. For single-choice
 * fields there is no Done button, so the tap itself commits the selection and closes the dialog.
 */
package com.elsanix.library.view.search.material;

import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.JSONValuesAdapter;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.velvetro.aspects.annotations.ANotify;

class ItemClickListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart ajc$tjp_saveSearchFieldValue;
    private static JoinPoint.StaticPart ajc$tjp_removeSearchFieldValue;

    static {
        Factory factory = new Factory("ItemClickListener.java", ItemClickListener.class);
        ajc$tjp_saveSearchFieldValue = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saveSearchFieldValue", "com.elsanix.library.view.search.material.ItemClickListener", "java.lang.String:com.elsanix.library.model.JSONValue:boolean", "key:o:multiple", "", "void"), 400);
        ajc$tjp_removeSearchFieldValue = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeSearchFieldValue", "com.elsanix.library.view.search.material.ItemClickListener", "java.lang.String:com.elsanix.library.model.JSONValue", "key:o", "", "void"), 401);
    }

    final SelectFieldClickListener clickListener;
    private final SearchField searchField;
    private final JSONValuesAdapter adapter;
    private final AlertDialog dialog;

    ItemClickListener(SelectFieldClickListener clickListener, SearchField searchField,
                      JSONValuesAdapter adapter, AlertDialog dialog) {
        this.clickListener = clickListener;
        this.searchField = searchField;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void saveSearchFieldValue(String key, JSONValue o, boolean multiple) {
        // The boolean is boxed because join-point arguments are passed as an Object array.
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_saveSearchFieldValue, this, this, new Object[]{key, o, Conversions.booleanObject(multiple)}));
        // handled by NotificationsAspect
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void removeSearchFieldValue(String key, JSONValue o) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_removeSearchFieldValue, this, this, key, o));
        // handled by NotificationsAspect
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String key = searchField.getName();
        JSONValue o = adapter.getItem(position);
        // Rows that are not a CheckedTextView send no notification, though a single-choice tap
        // still commits and dismisses below.
        if (view instanceof CheckedTextView) {
            if (((CheckedTextView) view).isChecked()) {
                saveSearchFieldValue(key, o, searchField.isMultiple());
            } else {
                removeSearchFieldValue(key, o);
            }
        }

        // Multi-select dialogs stay open and commit through Done instead. save() re-reads the
        // shared state rather than using o.
        if (!searchField.isMultiple()) {
            clickListener.save();
            dialog.dismiss();
        }
    }
}
