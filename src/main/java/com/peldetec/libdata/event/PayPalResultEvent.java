package com.peldetec.libdata.event;

import android.content.Intent;

/**
 * An activity result of the PayPal screen, handed on to the pay dialog.
 */
public class PayPalResultEvent {
    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    public PayPalResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
