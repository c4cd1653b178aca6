package network;

/**
 * Whether ads may be shown while there is no internet connection.
 */
public final class InternetPolicy {

    public static volatile boolean showWithoutInternet;

    private InternetPolicy() {
    }

}
