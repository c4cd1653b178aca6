package io.bidmachine;

/**
 * Told when the app as a whole enters the foreground or the background.
 */
public interface AppLifecycleListener {

    void onAppForeground();

    void onAppBackground();

}
