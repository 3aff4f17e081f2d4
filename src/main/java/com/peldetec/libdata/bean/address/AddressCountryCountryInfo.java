/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.peldetec.libdata.bean.address;

public class AddressCountryCountryInfo {
}
