package io.bidmachine.iab.vast;

/**
 * A loaded VAST ad.
 */
public class i_2 {
}
