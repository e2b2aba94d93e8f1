/*
 * Contract for externally driven fragments: it exposes its view, is activated with a Bundle plus
 * extra objects, is deactivated returning a Bundle, and answers notifications.
 */
package com.elsanix.library.interfaces;

import android.os.Bundle;
import android.view.View;

public interface ManageableFragment {
    View view();

    void activate(Bundle args, Object... objects);

    Bundle deactivate();

    Object notify(Bundle args);
}
