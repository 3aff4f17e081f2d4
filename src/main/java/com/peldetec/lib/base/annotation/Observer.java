/*
 * Callback through which view models send a status code and payload to screens.
 */
package com.peldetec.lib.base.annotation;

public interface Observer {

    void update(int o, Object arg);

}
