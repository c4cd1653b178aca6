package b0;

import com.moloco.sdk.internal.publisher.nativead.model.PreparedNativeAssets;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer that R8 merged from several lambdas; kind 9 builds the index of a
 * PreparedNativeAssets: every prepared asset by its id, from data, images, titles and videos.
 */
public final class b_2 implements Function0 {
    public final Object owner;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        PreparedNativeAssets assets = (PreparedNativeAssets) this.owner;
        LinkedHashMap index = new LinkedHashMap();
        index.putAll(assets.data);
        index.putAll(assets.images);
        index.putAll(assets.titles);
        index.putAll(assets.videos);
        return index;
    }
}
