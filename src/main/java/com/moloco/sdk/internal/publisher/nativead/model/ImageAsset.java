/*
 * A prepared asset that pairs its ImageAssetSource, passed to PreparedAsset, with the image's Uri.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import android.net.Uri;

public final class ImageAsset extends PreparedAsset {
    public final Uri uri;

    public ImageAsset(ImageAssetSource source, Uri uri) {
        super(source);
        this.uri = uri;
    }
}
