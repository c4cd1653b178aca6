/*
 * Exposes a coroutine dispatcher for bid-token encoding work, fixed to the shared IO dispatcher
 * when the class loads.
 */
package com.moloco.sdk.internal.bidtoken;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class BidTokenDefaults {

    public static final CoroutineDispatcher encoder;

    static {
        encoder = Dispatchers.getIO();
    }
}
