/*
 * Builds the fixed row shown while an agent is typing; there is no bind step, only creation, which
 * tints the indicator background with the admin bubble colour.
 */
package com.helpshift.support.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.helpshift.R;
import com.helpshift.support.util.Styles;

public class AgentTypingAdapter {
    private Context context;

    AgentTypingAdapter(Context context) {
        this.context = context;
    }

    public RecyclerView.ViewHolder createTypingHolder(ViewGroup container) {
        View view = LayoutInflater.from(context).inflate(R.layout.hs__msg_agent_typing, container, false);
        View typingContainer = view.findViewById(R.id.agent_typing_container);
        Styles.setAdminChatBubbleColor(context, typingContainer.getBackground());
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
