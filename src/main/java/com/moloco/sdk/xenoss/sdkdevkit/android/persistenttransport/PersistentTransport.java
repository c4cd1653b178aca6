package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

/**
 * The transport that stores events and sends them later.
 */
public interface PersistentTransport {
}
