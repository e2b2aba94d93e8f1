/*
 * Set of Receiver references, compared by identity because WeakReference keeps Object equality.
 */
package com.velvetro.aspects.model;

import java.util.HashSet;

public final class Receivers extends HashSet<Receiver> {
}
