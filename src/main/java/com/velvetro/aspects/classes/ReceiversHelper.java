/*
 * Keeps a list of receivers for each method id and notifies them when that method is reported.
 * Registration and notification share one monitor object and a locked flag: registerReceiver sets
 * the flag for its whole run, and notifyReceivers waits while the flag is set. A receiver whose
 * call returns false is dropped after a notification pass. The map is static and is used through
 * the single instance that getInstance returns.
 */
package com.velvetro.aspects.classes;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.model.Receiver;
import com.velvetro.aspects.model.Receivers;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashMap;
import java.util.Map;

public final class ReceiversHelper
{
	private static final String TAG = "ReceiversHelper";
	private static final Map<Integer, Receivers> RECEIVERS = new HashMap<Integer, Receivers>();
	private final Object lock = new Object();
	// set while a receiver is being registered; notifications wait until it is cleared
	private boolean locked;
	private ReceiversHelper()
	{}
	public static ReceiversHelper getInstance()
	{
		return SingletonHolder.instance;
	}
	private static class SingletonHolder
	{
		public static final ReceiversHelper instance = new ReceiversHelper();
	}
	/**
	 * Holds the monitor for the whole pass, so a registration cannot begin until every receiver
	 * has been called. Receivers that fail are collected into a separate list and removed after
	 * the loop rather than during iteration.
	 */
	public void notifyReceivers(Object sender, int methodId, String methodSignature, Object[] params)
	{
		synchronized (lock)
		{
			while (locked)
			{
				try
				{
					if (VelvetroApplication.DEBUG) {
						Logger.d(TAG, "Wait");
					}
					lock.wait();
				}
				catch (InterruptedException ignored)
				{}
			}
			Receivers receivers = null;
			if (RECEIVERS.containsKey(methodId))
				receivers = RECEIVERS.get(methodId);
			if (receivers != null)
			{
				Receivers removedReceivers = new Receivers();
				for (Receiver receiver : receivers)
					if (!receiver.call(sender, methodId, methodSignature, params))
					{
						if (VelvetroApplication.DEBUG) {
							Logger.d(TAG, "Remove receiver: " + receiver);
						}
						removedReceivers.add(receiver);
					}
				receivers.removeAll(removedReceivers);
			}
		}
	}
	/**
	 * Waits until no other registration holds the flag, then claims it; registerReceiver calls
	 * unlock from its finally block, so the flag is released even when registration throws.
	 */
	private void lock()
	{
		synchronized (lock)
		{
			while (locked)
			{
				try
				{
					lock.wait();
				}
				catch (InterruptedException ignored)
				{}
			}
			locked = true;
		}
	}
	private void unlock()
	{
		synchronized (lock)
		{
			locked = false;
			// Wakes both waiting registrations and waiting notifications, since they wait on the
			// same monitor.
			lock.notifyAll();
		}
	}
	public void registerReceiver(int methodId, ReceiverType receiverType, Object receiverObj)
	{
		try
		{
			lock();
			Receivers tempReceivers;
			if (RECEIVERS.containsKey(methodId))
				tempReceivers = RECEIVERS.get(methodId);
			else
				tempReceivers = new Receivers();
			synchronized (tempReceivers)
			{
				// SINGLETON adds only when no entry's get() is non-null, SINGLE replaces every
				// entry, and MULTIPLE adds unless an entry's object equals receiverObj. For
				// example, registering A and then B as SINGLE leaves only B.
				switch (receiverType)
				{
					case SINGLETON:
					{
						if (noValidItems(tempReceivers))
						{
							tempReceivers.add(new Receiver(receiverObj));
							RECEIVERS.put(methodId, tempReceivers);
						}
						break;
					}
					case SINGLE:
					{
						tempReceivers.clear();
						tempReceivers.add(new Receiver(receiverObj));
						RECEIVERS.put(methodId, tempReceivers);

						break;
					}
					case MULTIPLE:
					{
						boolean was = false;
						for (Receiver item : tempReceivers)
						{
							Object itemObj = item.get();
							if (itemObj != null && itemObj.equals(receiverObj))
							{
								was = true;
								break;
							}
						}
						if (!was)
						{
							tempReceivers.add(new Receiver(receiverObj));
							RECEIVERS.put(methodId, tempReceivers);
						}
						break;
					}
				}
			}
		}
		finally
		{
			unlock();
		}
	}
	/**
	 * Returns true for a null or empty list, and for a list whose entries are all null or return
	 * null from get().
	 */
	private boolean noValidItems(Receivers receivers)
	{
		if (receivers != null && receivers.size() != 0)
		{
			for (Receiver item : receivers)
				if (item != null && item.get() != null)
					return false;
		}
		return true;
	}
}
