/*
 * Chooses the support activity's first screen from its intent. With EXTRA_SHOW_FAQS true, a
 * ListFragment of FAQs appears under the help title. Otherwise a ConversationFragment gets the
 * EXTRA_CONFIG value under "config". Either fragment replaces the content view.
 */
package com.helpshift.support.activities;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;

import com.helpshift.R;
import com.helpshift.support.Faq;
import com.helpshift.support.Support;
import com.helpshift.support.conversation.ConversationFragment;

/**
 * The support screens' host: the conversation, or the FAQ list when EXTRA_SHOW_FAQS is set.
 * EXTRA_CONFIG is the map the screen was opened with.
 */
public class ParentActivity extends AppCompatActivity {
    public static final String EXTRA_CONFIG = "config";
    public static final String EXTRA_SHOW_FAQS = "showFaqs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment it already holds, so replacing
        // it here would discard that fragment and its state.
        if (savedInstanceState != null) {
            return;
        }
        if (getIntent().getBooleanExtra(EXTRA_SHOW_FAQS, false)) {
            setTitle(R.string.hs__help_header);
            ListFragment faqs = new ListFragment();
            // ArrayAdapter labels each row with toString, which for Faq is the title.
            faqs.setListAdapter(new ArrayAdapter<Faq>(this, android.R.layout.simple_list_item_1, Support.getFaqs(this)));
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, faqs).commit();
        } else {
            Bundle args = new Bundle();
            // "config" is the key BaseConversationFragment reads back; a missing extra is stored
            // as null.
            args.putSerializable("config", getIntent().getSerializableExtra(EXTRA_CONFIG));
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ConversationFragment.newInstance(args)).commit();
        }
    }
}
