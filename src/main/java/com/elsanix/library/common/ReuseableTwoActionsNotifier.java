/*
 * Passes action() to ActionNotifier only while both completion flags are set; calls made before
 * that are dropped, not queued. reset, reset1 and reset2 clear the flags so the pair can be
 * completed and fired again.
 */
package com.elsanix.library.common;

public class ReuseableTwoActionsNotifier extends ActionNotifier
{

	private boolean action1;

	private boolean action2;

	public ReuseableTwoActionsNotifier()
	{

	}

	public void completeActions()
	{
		completeAction1();
		completeAction2();
	}

	public void completeAction1()
	{
		action1 = true;
	}

	public void completeAction2()
	{
		action2 = true;
	}

	public void reset()
	{
		reset1();
		reset2();
	}

	public void reset1()
	{
		action1 = false;
	}

	public void reset2()
	{
		action2 = false;
	}

	@Override
	public void action()
	{
		if (action1 && action2)
		{
			super.action();
		}
	}
}
