/*
 * Renames a saved search in a dialog and then pushes the new name to the search's backend agent.
 * newInstance puts the search in the fragment arguments, and onCreateDialog reads it back, clones
 * it and prefills an EditText with its name. Save stores the renamed clone through the
 * saved-searches provider and then calls updateSearchAgent. That method's body runs only when the
 * BackgroundAspectV2 around advice invokes the closure. The static join-point part is built in the
 * static initializer, so it exists before updateSearchAgent can hand it to the advice.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.R;
import com.elsanix.library.model.Search;
import com.elsanix.library.plugin.search.SearchRestPlugin;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.annotations.ABackground;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Renames a saved search.
 */
public final class EditSearchDialog extends BaseDialog {

    private static final String EXTRA_SEARCH = "EXTRA_SEARCH";
    /**
     * Describes updateSearchAgent for the advice; the name, declaring type and Search parameter
     * given here must stay in step with the method below.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("EditSearchDialog.java", EditSearchDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateSearchAgent",
                "com.elsanix.library.dialog.EditSearchDialog", "com.elsanix.library.model.Search", "search", "", "void"), 0);
    }

    public static EditSearchDialog newInstance(Search search) {
        EditSearchDialog dialog = new EditSearchDialog();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_SEARCH, search);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog edits a clone, so setName below never touches the Search object held in the
        // arguments bundle; only the stored copy gets the new name.
        final Search search = ((Search) getArguments().getParcelable(EXTRA_SEARCH)).clone();
        final EditText name = new EditText(getActivity());
        name.setHint(R.string.dialog_save_search_name);
        name.setText(search.getName());
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_edit_search_title)
                .setView(name)
                .setPositiveButton(R.string.dialog_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed first, so " Bikes " is saved as "Bikes". The
                        // provider update comes before the agent call, so the local rename is done
                        // even if the agent step never runs.
                        ContentProvidersHelper.savedSearches().update(search.setName(name.getText().toString().trim()));
                        updateSearchAgent(search);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .create();
    }

    /** The search's agent on the backend takes the new name, sent as the badge reset sends its update. */
    @ABackground(network = true)
    private void updateSearchAgent(final Search search) {
        final JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, search);
        // The closure carries search in slot 0 and the join point in slot 1, matching the casts in
        // run; the advice decides when run calls the body.
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AroundClosure(new Object[]{search, point}) {
            @Override
            public Object run(Object[] args) {
                updateSearchAgent_aroundBody0((Search) state[0], (JoinPoint) state[1]);
                return null;
            }
        }, point);
    }

    static final void updateSearchAgent_aroundBody0(Search search, JoinPoint point) {
        // a search without an agent (id 0) has nothing on the backend to update, and one that
        // update() does not store (canSave) keeps its agent's old name
        if (search.getAgentId() > 0 && search.canSave()) {
            ((SearchRestPluginInterface) LLAgentsClient.getInstance().pickPlugin(SearchRestPlugin.class))
                    .update(search.getAgentId(), search);
        }
    }
}
