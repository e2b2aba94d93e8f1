/*
 * Shows contact actions (phone dial, SMS, mail and mail template) in a RecyclerView, picking a
 * layout per item type. Each row's touch listener saves the latest ACTION_DOWN coordinates in
 * static fields; ModifiedOnClickListener.onClick reads them back when the click arrives, so the
 * listener gets the tap position. Item types travel as enum ordinals through getItemViewType and
 * are turned back into enum values on create and bind.
 */
package com.elsanix.library.adapter.material;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.model.material.ContactInfoItem;
import com.elsanix.library.model.material.ContactItemHolder;

import java.util.List;

public final class ContactInfoAdapter extends RecyclerView.Adapter<ContactItemHolder> {
    
    private final List<ContactInfoItem> items;
    private final Context context;
    private final View.OnClickListener listener;

    /**
     * Static, so shared by every adapter instance and row; holds the most recent touch-down point
     * relative to the touched view.
     */
    private static int lastX, lastY;
    
    private Context getContext() {
        return context;
    }
    
    /**
     * Requires a ModifiedOnClickListener so clicks carry coordinates, though it is stored as a
     * plain OnClickListener.
     */
    public ContactInfoAdapter(Context context, List<ContactInfoItem> items, ModifiedOnClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    
    @Override
    public ContactItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null; 
        // viewType is the ordinal from getItemViewType; UNDEFINED and any type without a case
        // leave view null, and a null holder is returned.
        ContactInfoItem.ContactInfoItemType type = ContactInfoItem.ContactInfoItemType.values()[viewType];
        switch(type) {
            case PHONE_DIAL:
                // Inflated without a parent, so the root's layout parameters from the XML are not
                // applied.
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_contact_phone_dial_item, null);
                break;
            case PHONE_SMS:
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_contact_phone_sms_item, null);
                break;
            case MAIL:
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_contact_mail_item, null);
                break;
            case TEMPLATE:
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_contact_mail_template_item, null);
                break;
        }
        if(view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
            // Remember the touch-down position so ModifiedOnClickListener can report it.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        lastX = (int)motionEvent.getX();
                        lastY = (int)motionEvent.getY();
                    }
                    // Returning false lets the event continue, so the click listener still fires
                    // after the position is saved.
                    return false;
                }
            });
            return new ContactItemHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ContactItemHolder holder, int position) {
        ContactInfoItem item = getItem(position);
        int viewTypeIndex = getItemViewType(position);
        ContactInfoItem.ContactInfoItemType type = ContactInfoItem.ContactInfoItemType.values()[viewTypeIndex];
        // Tagging the row with its item lets a click listener recover the item from the clicked
        // view.
        holder.itemView.setTag(item);
        switch(type) {
            case PHONE_DIAL:
            case PHONE_SMS:
                // Only phone rows get text bound; mail and template rows show their layout as
                // inflated.
                Object value = item.getValue();
                if(value instanceof CharSequence) {
                    TextView textView = (TextView)holder.itemView.findViewById(R.id.contact_phone_item);
                    textView.setText((CharSequence)value);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
    
    private ContactInfoItem getItem(int position) {
        return items != null && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        ContactInfoItem item = getItem(position);
        // A missing item maps to UNDEFINED, which onCreateViewHolder does not inflate.
        return item == null ? ContactInfoItem.ContactInfoItemType.UNDEFINED.ordinal() : item.getType().ordinal();
    }
    
    public static abstract class ModifiedOnClickListener implements View.OnClickListener {
        
        @Override
        public void onClick(View view) {
            // Passes the coordinates of the latest ACTION_DOWN on any row of any adapter, which
            // normally belongs to the tap that caused this click.
            onClick(view, lastX, lastY);
        }
        
        public abstract void onClick(View view, int x, int y);
    }
}
