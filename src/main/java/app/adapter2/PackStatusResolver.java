package app.adapter2;

/**
 * Settles the status reported for an asset pack against what is stored on the device.
 */
public interface PackStatusResolver {
    int resolveStatus(int status, String packName);
}
