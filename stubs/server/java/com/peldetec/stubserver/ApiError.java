// Replacement shop server: a failed call, answered with its code and the message the app shows.
package com.peldetec.stubserver;

class ApiError extends RuntimeException {
    final int code;

    ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    static ApiError bad(String message) {
        return new ApiError(400, message);
    }
}
