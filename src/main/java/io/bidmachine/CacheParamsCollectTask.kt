/*
 * Collects cache-related parameters for one tracked event and hands them to the collector's main
 * dispatcher. Two independent sources feed one map. The first is the ad response's own cache
 * params, used when the event is enabled for response caching. The second is the adaptive
 * resources' params, used when the event is enabled for those. A failure in either source just
 * leaves its part out; the map is then logged before control switches dispatchers.
 */
package io.bidmachine

import com.google.android.gms.internal.ads.t01
import io.bidmachine.util.PrefsUtils
import io.bidmachine.util.taskmanager.CoroutineTask
import kotlinx.coroutines.withContext

class CacheParamsCollectTask(
    @JvmField val collector: AdResponseCacheParamsCollector,
    @JvmField val eventType: TrackEventType,
    @JvmField val adResponse: AdResponse?,
    @JvmField val callback: AdResponseCacheParamsCollector.Callback?
) : CoroutineTask() {

    override suspend fun execute(context: db.h): Any {
        val cacheParamsMap = buildMap<Any?, Any?> {
            if (collector.adResponseCacheEnabledEvents.contains(eventType)) {
                try {
                    val data = adResponse
                    val cacheParams = if (data != null) {
                        collector.adResponseCacheParamsAdapter.getCacheParams(data)
                    } else {
                        null
                    }
                    if (cacheParams != null && !cacheParams.isEmpty()) {
                        // Adaptive-resource params are added after these, so on a shared key their
                        // value wins.
                        putAll(cacheParams)
                    }
                } catch (throwable: Throwable) {
                    // Collection errors are ignored
                }
            }
            if (collector.adaptiveResourcesCacheEnabledEvents.contains(eventType)) {
                try {
                    // A null anywhere along this chain skips the source silently.
                    adResponse?.adObject?.params?.let { params ->
                        params.adaptiveResources?.let { target ->
                            val cacheParams = collector.adaptiveResourcesCacheParamsAdapter.getCacheParams(target)
                            if (cacheParams != null && !cacheParams.isEmpty()) {
                                putAll(cacheParams)
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    // Collection errors are ignored
                }
            }
        }
        collector.logger.d("AdResponseCacheParamsCollector") {
            "${eventType.actionValue}. Collected cache params: " + PrefsUtils.toLogString(cacheParamsMap)
        }
        // withContext suspends this task until the block, built from this task and the collected
        // map, has run on the main dispatcher.
        withContext(collector.mainDispatcher, t01(this, cacheParamsMap, null, 19, false))
        return Unit
    }
}
