package app.adapter2;

/**
 * The version the stored packs are kept for (the app's version code).
 */
public interface PackVersionSource {
    int getVersion();
}
