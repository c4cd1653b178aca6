package rc;

/**
 * The response type that ResponseHolder keeps; no member of it is read in the build.
 */
public final class c_2 {
}
