/*
 * Read-only currency record made of an int id plus name and symbol strings.
 */
package com.peldetec.libdata.databean;

public class CurrencyInfo {

    private int currency_id;
    private String name;
    private String symbol;

    public int getCurrency_id() {
        return currency_id;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }
}
