package io.bidmachine;

/**
 * Connection parameters of the device for requests.
 */
public final class DeviceConnectionParams {
}
