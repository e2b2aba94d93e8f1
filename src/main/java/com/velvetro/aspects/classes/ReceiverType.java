/*
 * Chooses how registerReceiver treats receivers already listed for a method.
 */
package com.velvetro.aspects.classes;

public enum ReceiverType
{
	SINGLETON,
	SINGLE,
	MULTIPLE
}
