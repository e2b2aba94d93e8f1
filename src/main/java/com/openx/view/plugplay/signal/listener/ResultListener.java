package com.openx.view.plugplay.signal.listener;

/** Told when a player state has loaded. */
public interface ResultListener {
}
