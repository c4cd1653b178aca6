package za;

import kotlin.collections.CollectionsKt;

/**
 * Collection helpers under their shrunk names: hand on to the Kotlin standard library.
 */
public final class r_2 {

    /** The size of a collection, else defaultSize. */
    public static int N(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
