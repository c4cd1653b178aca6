/*
 * Builds media manager objects: createMediaManager fetches the cached MediaCacheRepository and
 * error handler and wraps them in a new object on each call, while lazyMediaManager uses
 * LazyServiceInitializer case 26.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.acm.http.LazyServiceInitializer;
import com.moloco.sdk.internal.error.ErrorReportingService;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class MediaLocator {

    public static final Lazy lazyMediaManager = LazyKt.lazy(new LazyServiceInitializer(26));

    public static android.support.v4.media.f createMediaManager() {
        final MediaCacheRepository mediaCacheRepository = (MediaCacheRepository) AdRendererLocator.lazyMediaCacheRepository.getValue();
        final ErrorReportingService errorHandler = CoreLocator.getErrorHandler();
        // getClass() on each throws NullPointerException if either is null, before the object is
        // constructed.
        mediaCacheRepository.getClass();
        errorHandler.getClass();
        return new android.support.v4.media.f(16, mediaCacheRepository, errorHandler);
    }
}
