/*
 * Builds the text of an unsupported-orientation message only when get is called, with the
 * orientation given to the constructor.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

public final class UnsupportedOrientationMessage implements LazyValue {

    public final int kind;
    public final Rendering.Orientation orientation;

    public UnsupportedOrientationMessage(final Rendering.Orientation orientation, final int n) {
        kind = n;
        this.orientation = orientation;
    }

    @Override
    public final Object get() {
        // Every kind gives the same text, built with name(), so a null orientation throws a
        // NullPointerException here.
        switch (kind) {
            case 0:
                return "Unsupported Orientation - " + orientation.name();
            default:
                return "Unsupported Orientation - " + orientation.name();
        }
    }

}
