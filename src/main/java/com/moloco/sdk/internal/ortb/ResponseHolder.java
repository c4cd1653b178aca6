/*
 * Wraps a single rc.c_2 response in a final field so it travels as one value.
 */
package com.moloco.sdk.internal.ortb;

public final class ResponseHolder {

    public final rc.c_2 response;

    public ResponseHolder(final rc.c_2 response) {
        this.response = response;
    }
}
