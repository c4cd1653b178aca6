/*
 * Wraps one final reference to the device connection parameters, stored as given.
 */
package io.bidmachine;

/**
 * Device parameters of requests.
 */
public final class DeviceParams {

    public final DeviceConnectionParams connectionParams;

    public DeviceParams(final DeviceConnectionParams connectionParams) {
        this.connectionParams = connectionParams;
    }

}
