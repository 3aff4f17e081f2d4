/*
 * Declares a class with no fields or methods.
 */
package com.peldetec.lib.http.intercept;

public class DataEncryptInterceptor {
}
