package io.bidmachine.internal;

/**
 * The BMIFV (install id) once obtained, and the name of the preferences file it is kept in.
 */
public final class BmifvHolder {

    public final String store = "io.bidmachine.bmifv";

    public volatile String bmifv;

}
