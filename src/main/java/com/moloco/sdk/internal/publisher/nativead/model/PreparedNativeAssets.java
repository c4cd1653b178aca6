/*
 * Holds the outcome of preparing a native ad's assets: four maps keyed by integer asset id for
 * data, images, titles and videos, plus a list of failed assets. Lookups by id return null when
 * the id is absent. Equality, hashing and text form use the five collections only, never the lazy
 * index.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PreparedNativeAssets {
    public final LinkedHashMap data;
    public final LinkedHashMap images;
    public final ArrayList failedAssets;
    public final Lazy index;
    public final LinkedHashMap titles;
    public final LinkedHashMap videos;

    public PreparedNativeAssets(LinkedHashMap data, LinkedHashMap images, LinkedHashMap titles, LinkedHashMap videos, ArrayList failedAssets) {
        this.data = data;
        this.images = images;
        this.titles = titles;
        this.videos = videos;
        this.failedAssets = failedAssets;
        // Built by b0.b_2 on first read only, so creating an instance does no extra work.
        this.index = LazyKt.lazy(new b0.b_2(this, 9));
    }

    /**
     * Returns the DataAsset's value for the id, or null when no data asset has that id.
     */
    public final String getStringAsset(int key) {
        String str;
        DataAsset asset = (DataAsset) this.data.get(Integer.valueOf(key));
        if (asset != null) {
            str = asset.value;
        } else {
            str = null;
        }
        return str;
    }

    /**
     * Returns the Uri for the id, or null when no image has that id.
     */
    public final Uri getImageUri(int key) {
        ImageAsset imageAsset = (ImageAsset) this.images.get(Integer.valueOf(key));
        if (imageAsset != null) {
            return imageAsset.uri;
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof PreparedNativeAssets) && this.data.equals(((PreparedNativeAssets) other).data) && this.images.equals(((PreparedNativeAssets) other).images) && this.titles.equals(((PreparedNativeAssets) other).titles) && this.videos.equals(((PreparedNativeAssets) other).videos) && this.failedAssets.equals(((PreparedNativeAssets) other).failedAssets);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as ((((data*31+images)*31+titles)*31+videos)*31+failedAssets),
        // matching the five fields that equals compares.
        return this.failedAssets.hashCode() + ((this.videos.hashCode() + ((this.titles.hashCode() + ((this.images.hashCode() + (this.data.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PreparedNativeAssets(data=" + this.data + ", images=" + this.images + ", titles=" + this.titles + ", videos=" + this.videos + ", failedAssets=" + this.failedAssets + ')';
    }
}
