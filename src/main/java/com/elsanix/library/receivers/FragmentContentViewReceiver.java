package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_fragment_content_view)
public final class FragmentContentViewReceiver {

	public interface OnResultListener {

		public void onFragmentContentViewCreated();

	}

	private OnResultListener listener;
	/**
	 * One-way flag set by destroy.
	 */
	private boolean destroyed;

	public FragmentContentViewReceiver() {
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public void destroy() {
		destroyed = true;
	}

	public OnResultListener getListener() {
		return listener;
	}

	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Once destroy has been called, events are ignored even if a listener is still set; there is
	 * no way to undo it.
	 */
	public void onFragmentContentViewCreated(Object sender) {
		if (!isDestroyed() && getListener() != null)
			getListener().onFragmentContentViewCreated();
	}

}
