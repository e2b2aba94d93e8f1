/*
 * Commits the dialog's current selection by delegating to the owning listener's save() when the
 * multi-select Done button is pressed.
 */
package com.elsanix.library.view.search.material;

import android.content.DialogInterface;

class DoneClickListener implements DialogInterface.OnClickListener {

    final SelectFieldClickListener clickListener;

    DoneClickListener(SelectFieldClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        clickListener.save();
    }

}
