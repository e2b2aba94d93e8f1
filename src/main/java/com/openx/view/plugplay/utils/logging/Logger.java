package com.openx.view.plugplay.utils.logging;

/** The same SDK log as Logger2, under the name the views use. */
public class Logger extends Logger2 {
}
