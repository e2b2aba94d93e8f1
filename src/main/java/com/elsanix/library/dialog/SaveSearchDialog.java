/*
 * Asks for a name for the current query and saves it as a Search. newInstance stores the query,
 * and onCreateDialog prefills the name field with it. Save asks the host activity's current page
 * for its href. It then builds a Search from the query, the trimmed name, that href and a clone of
 * the current search-fields state, and passes it to saveSearch. saveSearch hands a closure to
 * PitStopAspect's around advice, keyed by the pit-stop string in @APitStop, and the body it runs
 * does nothing more.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com.elsanix.library.R;
import com.elsanix.library.activity.BaseActivity;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.model.Search;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.APitStop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Names the current search query and saves it; the save runs through the search-save pit stop,
 * which stores the search.
 */
public final class SaveSearchDialog extends BaseDialog {

    private static final String EXTRA_QUERY = "EXTRA_QUERY";
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SaveSearchDialog.java", SaveSearchDialog.class);
        // Signature for saveSearch's join point; it must keep that private method's name and its
        // single Search parameter.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "saveSearch",
                "com.elsanix.library.dialog.SaveSearchDialog", "com.elsanix.library.model.Search", "search", "", "void"), 0);
    }

    public static SaveSearchDialog newInstance(String query) {
        SaveSearchDialog dialog = new SaveSearchDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_QUERY, query);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String query = getArguments().getString(EXTRA_QUERY);
        final EditText name = new EditText(getActivity());
        name.setHint(R.string.dialog_save_search_name);
        // The field starts with the query itself, so saving it unchanged names the search after
        // what was typed.
        name.setText(query);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_save_search_title)
                .setView(name)
                .setPositiveButton(R.string.dialog_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // the current page answers action 8 with the href its search runs on
                        BaseActivity activity = (BaseActivity) getActivity();
                        // The host must be a BaseActivity or this cast fails. If the page returns
                        // null, the search is saved with a null href.
                        Object href = activity.notifyCurrentFragment(activity.buildBundle(Constants.ACTION_GET_CUR_HREF));
                        // The fields state is cloned, so later edits to the live search fields do
                        // not change the saved search.
                        saveSearch(new Search(query).setName(name.getText().toString().trim()).setHref(href != null ? href.toString() : null)
                                .setSearchFieldsState(new SearchFieldsStateAccessor().get().clone()));
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .create();
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_searcn_save)
    private void saveSearch(final Search search) {
        final JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, search);
        // The state slots hold this, the search and the join point, in the order that run casts
        // them back.
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new AroundClosure(new Object[]{this, search, point}) {
            @Override
            public Object run(Object[] args) {
                saveSearch_aroundBody0((SaveSearchDialog) state[0], (Search) state[1], (JoinPoint) state[2]);
                return null;
            }
        }, point);
    }

    static final void saveSearch_aroundBody0(SaveSearchDialog dialog, Search search, JoinPoint point) {
        // The pit stop has stored the search by the time it lets the call through.
    }
}
