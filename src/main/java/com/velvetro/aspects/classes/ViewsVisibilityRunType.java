/*
 * Declares two run types, FAST and LAZY, carrying no data.
 */
package com.velvetro.aspects.classes;

public enum ViewsVisibilityRunType
{
    FAST, LAZY
}
