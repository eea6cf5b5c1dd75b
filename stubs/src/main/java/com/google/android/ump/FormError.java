// Stand-in for Google UMP's FormError.
package com.google.android.ump;

public class FormError {
    private final String message;

    /**
     * errorCode is dropped; UMP keeps it.
     */
    public FormError(int errorCode, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
