/*
 * Builds the text of an unsupported cache type message only when get is called, with the cache
 * type given to the constructor.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

public final class UnsupportedCacheTypeMessage implements LazyValue {

    public final int kind;
    public final Rendering.CacheType cacheType;

    public UnsupportedCacheTypeMessage(final Rendering.CacheType cacheType, final int n) {
        kind = n;
        this.cacheType = cacheType;
    }

    @Override
    public final Object get() {
        // Both branches give the same text for every kind; each calls name(), so the cache type
        // must not be null.
        switch (kind) {
            case 0:
                return "Unsupported CacheType - " + this.cacheType.name();
            default:
                return "Unsupported CacheType - " + this.cacheType.name();
        }
    }

}
