package com.moloco.sdk.internal.publisher.nativead.model;

/**
 * The source an image asset is prepared from.
 */
public final class ImageAssetSource {
}
