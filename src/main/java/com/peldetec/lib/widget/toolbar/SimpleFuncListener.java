/*
 * Callback with no arguments or result, which the toolbar runs when one of its elements is tapped.
 */
package com.peldetec.lib.widget.toolbar;

public interface SimpleFuncListener {
     void run();
}
