/*
 * Runs one of two teardown paths for an ad controller, picked by which public constructor built
 * it, then calls the optional completion callback.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.ad.view.RenderingAdView

internal class DismissAction private constructor(
    private val mode: Int,
    private val owner: SnapshotCall,
    private val controller: AdController?,
    private val onComplete: (() -> Unit)?,
) : () -> Unit {

    /**
     * Selects mode 0; the controller may be null, and then only the view is closed.
     */
    constructor(
        controller: AdController?,
        owner: SnapshotCall,
        onComplete: (() -> Unit)?,
    ) : this(0, owner, controller, onComplete)

    /**
     * Selects mode 1, which needs a non-null controller for destroy.
     */
    constructor(
        owner: SnapshotCall,
        controller: AdController,
        onComplete: (() -> Unit)?,
    ) : this(1, owner, controller, onComplete)

    override fun invoke() {
        try {
            // Mode 0 closes the controller and notifies the view; otherwise the controller is destroyed and detached
            if (mode == 0) {
                controller?.setClosed(true)
                val view = owner.viewHost.viewRef.get() as RenderingAdView?
                if (view != null) {
                    RenderingAdView.handleClose(view)
                }
            } else {
                controller!!.destroy()
                owner.onControllerDestroyed(controller)
            }
        } finally {
            // Runs in finally, so the callback fires even if closing or destroying throws.
            onComplete?.invoke()
        }
    }
}
