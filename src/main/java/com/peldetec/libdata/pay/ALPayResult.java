/*
 * Parses a semicolon-separated payment result and keeps the text between the braces of its
 * resultStatus part, leaving an empty string when the input or that part is missing.
 */
package com.peldetec.libdata.pay;

import android.text.TextUtils;

/**
 * Reads the status out of the string PayTask.pay returns: resultStatus={..};result={..};memo={..}.
 */
public class ALPayResult {
    private static final String STATUS_PREFIX = "resultStatus={";
    private String resultStatus = "";

    public ALPayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            int end = part.lastIndexOf('}');
            // A part with no '}' gives end -1 and is skipped.
            if (part.startsWith(STATUS_PREFIX) && end >= STATUS_PREFIX.length()) {
                resultStatus = part.substring(STATUS_PREFIX.length(), end);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
