/*
 * Supplies the current SDK configuration, converted, or null while no SDK instance is set.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.internal.ConfigConverter
import io.bidmachine.rendering.RenderingGlobals

internal object AppConfigProvider : () -> Any? {

    override fun invoke(): Any? {
        return RenderingGlobals.sdkInstance?.let { ConfigConverter.convert(it.configuration) }
    }
}
