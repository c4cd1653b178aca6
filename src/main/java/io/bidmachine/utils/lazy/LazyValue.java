package io.bidmachine.utils.lazy;

/**
 * A value built only when asked for, so log texts cost nothing while logging is off.
 */
public interface LazyValue {

    Object get();

}
