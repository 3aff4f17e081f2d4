/*
 * Empty class that declares no members and extends no other type.
 */
package com.peldetec.lib.nettool.net.exception;

public class ApiException {
}
