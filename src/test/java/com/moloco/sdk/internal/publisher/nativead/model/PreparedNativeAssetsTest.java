/*
 * Builds PreparedNativeAssets with a data asset under id 1, an image under id 2 and a title under
 * id 3. It then checks lookups by id and the lazy id index built over those maps. It also checks
 * equality, hashing and toString across all five collections.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class PreparedNativeAssetsTest {
    @Test
    public void looksUpAssetsByIdAndMissingIdsGiveNull() {
        Uri uri = Uri.parse("file:///cache/icon.png");
        ImageAsset image = new ImageAsset(new ImageAssetSource(), uri);
        TextAsset title = new TextAsset(new TextAssetSource("Race now"));
        PreparedNativeAssets assets = assets(image, title, new DataAsset(null, "4.5"));

        assertEquals("4.5", assets.getStringAsset(1));
        // An id with no asset gives null, and so does a data asset whose value is null.
        assertNull(assets.getStringAsset(7));
        assertNull(assets(image, title, new DataAsset(null, null)).getStringAsset(1));
        assertSame(uri, assets.getImageUri(2));
        // Id 1 holds a data asset, so the image lookup for it gives null, because each lookup
        // searches only its own kind of asset.
        assertNull(assets.getImageUri(1));
        assertEquals("Race now", title.text);

        // The lookups above did not build the index; it is built only on the first getValue.
        assertFalse(assets.index.isInitialized());
        Map index = (Map) assets.index.getValue();
        // The index merges data, images and titles into one map keyed by id, which gives three
        // entries here.
        assertEquals(3, index.size());
        assertSame(assets.data.get(1), index.get(1));
        assertSame(image, index.get(2));
        assertSame(title, index.get(3));
    }

    @Test
    public void equalityCoversTheFiveCollections() {
        ImageAsset image = new ImageAsset(new ImageAssetSource(), null);
        TextAsset title = new TextAsset(new TextAssetSource("t"));
        DataAsset data = new DataAsset(null, "x");
        PreparedNativeAssets a = assets(image, title, data);
        PreparedNativeAssets b = assets(image, title, data);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Each call to assets builds its own maps and list, so adding to b's failed list changes
        // only b and breaks equality.
        b.failedAssets.add("video");
        assertNotEquals(a, b);
        assertEquals("PreparedNativeAssets(data={}, images={}, titles={}, videos={}, failedAssets=[])",
                new PreparedNativeAssets(new LinkedHashMap(), new LinkedHashMap(), new LinkedHashMap(), new LinkedHashMap(), new ArrayList()).toString());
    }

    /**
     * Distinct ids 1, 2 and 3 keep the three kinds apart in the merged index. Videos and failed
     * assets start empty.
     */
    private static PreparedNativeAssets assets(ImageAsset image, TextAsset title, DataAsset value) {
        LinkedHashMap data = new LinkedHashMap();
        data.put(1, value);
        LinkedHashMap images = new LinkedHashMap();
        images.put(2, image);
        LinkedHashMap titles = new LinkedHashMap();
        titles.put(3, title);
        return new PreparedNativeAssets(data, images, titles, new LinkedHashMap(), new ArrayList());
    }
}
