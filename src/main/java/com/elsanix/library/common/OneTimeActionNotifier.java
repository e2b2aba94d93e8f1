/*
 * Forwards only the first action() call to ActionNotifier; the flag is set before the parent runs
 * and is never cleared.
 */
package com.elsanix.library.common;

public final class OneTimeActionNotifier extends ActionNotifier
{

	private boolean notified;

	private void setNotified(boolean notified)
	{
		this.notified = notified;
	}

	private boolean isNotified()
	{
		return notified;
	}

	@Override
	public void action()
	{
		if (isNotified())
		{
			return;
		}

		setNotified(true);

		super.action();
	}
}
