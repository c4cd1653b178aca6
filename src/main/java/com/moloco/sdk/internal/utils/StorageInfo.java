/*
 * Value pair of available and total byte counts with field-wise equals, hashCode and toString.
 */
package com.moloco.sdk.internal.utils;

import android.support.v4.media.session.g;

public final class StorageInfo
{
    public final long availableBytes;
    public final long totalBytes;

    public StorageInfo(final long availableBytes, final long totalBytes) {
        this.availableBytes = availableBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StorageInfo)) {
            return false;
        }
        final StorageInfo storageInfo = (StorageInfo)o;
        // Both counts must match exactly.
        return this.availableBytes == storageInfo.availableBytes && this.totalBytes == storageInfo.totalBytes;
    }

    @Override
    public final int hashCode() {
        // Small non-negative longs hash to themselves, so availableBytes = 10 and totalBytes = 100
        // give 100 + 10 * 31 = 410; swapping the two values gives 10 + 100 * 31 = 3110.
        return Long.hashCode(this.totalBytes) + Long.hashCode(this.availableBytes) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("StorageInfo(availableBytes=");
        sb.append(this.availableBytes);
        sb.append(", totalBytes=");
        return g.q(sb, this.totalBytes, ')');
    }
}
