/*
 * Reacts to a tab pick in the drafts header's action bar. It reads the PostFieldData stored as the
 * tab's tag, turns it into a name=value active filter on the owning fragment, and reloads the list
 * only when that filter changed.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.text.TextUtils;

import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.view.navigation.UserActionBarItemView;
import com.elsanix.library.view.navigation.UserActionBarView;

class ActiveTabsListener implements UserActionBarView.OnActionListener {
    final DraftsAdapterListener adapterListener;

    ActiveTabsListener(DraftsAdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public void itemSelected(UserActionBarItemView item, int position, Bundle extra) {
        if(item != null) {
            Object obj = item.getTag();
            if(obj instanceof PostFieldData) {
                PostFieldData postFieldData = (PostFieldData)obj;
                String key = postFieldData.getName();
                String value = postFieldData.getValue();

                String activeArgPrev = adapterListener.fragment.getActiveArg();
                // An empty value clears the filter. Otherwise name and value are joined; for
                // example, name a with value b gives a=b.
                String activeArg = TextUtils.isEmpty(value) ? "" :
                        key + "=" + value;
                adapterListener.fragment.setActiveArg(activeArg);

                // TextUtils.equals treats two nulls as equal, so picking the same tab again sends
                // no request. A null previous filter compared with the new empty string still
                // counts as a change and reloads.
                if (!TextUtils.equals(activeArgPrev, activeArg)) {

                    adapterListener.fragment.reload();
                }
            }
        }
    }
}
