package com.elsanix.library.model.material;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elsanix.library.model.ReplyTemplate;

public class ReplyTemplateViewHolder extends RecyclerView.ViewHolder {

    public ReplyTemplateViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Subclasses must call through so the item view keeps the bound template as its tag.
     */
    @CallSuper
    public void bindItem(ReplyTemplate replyTemplate) {
        if (itemView != null) {
            itemView.setTag(replyTemplate);
        }
    }
}
