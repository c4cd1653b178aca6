/*
 * Eleven callbacks, each given the o_2 interstitial concerned; some add a b_2 error, a url or data
 * string, an n_2 handler or s0_2 parameters.
 */
package io.bidmachine.iab.mraid;

import io.bidmachine.iab.b_2;
import io.bidmachine.iab.utils.n_2;
import io.bidmachine.rendering.model.s0_2;

/**
 * The publisher's listener of an MRAID interstitial.
 */
public interface p_2 {
    void l(o_2 interstitial);

    void q(o_2 interstitial);

    void w(o_2 interstitial);

    void E(o_2 interstitial, b_2 error);

    /**
     * o_2.c calls this with its error when a listener is set.
     */
    void D(o_2 interstitial, b_2 error);

    void j(o_2 interstitial, b_2 error);

    void I(o_2 interstitial, String url);

    void b(o_2 interstitial, String url, n_2 handler);

    void i(o_2 interstitial, s0_2 privacySheetParams);

    void n(o_2 interstitial, String data, n_2 handler);

    void v(o_2 interstitial, String data, n_2 handler);
}
