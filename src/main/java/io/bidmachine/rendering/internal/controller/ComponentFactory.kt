/*
 * Builds one of three components for an ad controller, chosen by kind, and creates a new instance
 * on every invoke.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.RendererSettings
import io.bidmachine.rendering.internal.adform.AdFormRenderer
import io.bidmachine.rendering.internal.repository.CreativeRepository

internal class ComponentFactory(
    private val controller: AdController,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        // Kind 0 yields a repository fed by AppConfigProvider, kind 1 the renderer, and any other
        // value falls through to SnapshotsConstants.
        return when (kind) {
            0 -> {
                val holder = controller.stateHolder
                CreativeRepository(
                    AppConfigProvider,
                    holder.currentState(),
                    holder.environment
                )
            }

            // Throws if rendererSettings.value is not a RendererSettings.
            1 -> AdFormRenderer(
                controller.context,
                controller.rendererSettings.value as RendererSettings
            )

            else -> SnapshotsConstants(
                controller.eventSource("system")
            )
        }
    }
}
