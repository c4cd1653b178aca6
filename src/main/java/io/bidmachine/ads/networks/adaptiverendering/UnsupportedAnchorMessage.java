/*
 * Builds the text of an unsupported-anchor message only when get is called, choosing its wording
 * by the kind given to the constructor.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

public final class UnsupportedAnchorMessage implements LazyValue {

    public final int kind;
    public final Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor;

    public UnsupportedAnchorMessage(final Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor, final int n) {
        kind = n;
        this.anchor = anchor;
    }

    @Override
    public final Object get() {
        // Kind 0 concatenates the anchor, so a null anchor prints as "null"; any other kind calls
        // name(), which needs a non-null anchor.
        switch (kind) {
            case 0:
                return "Unsupported SourceAnchor - " + anchor;
            default:
                return "Unsupported Anchor for SideType - " + this.anchor.name();
        }
    }

}
