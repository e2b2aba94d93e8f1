package com.openx.view.plugplay.signal;

/** A source of device signals sent with ad requests. */
public interface SignalSource {
}
