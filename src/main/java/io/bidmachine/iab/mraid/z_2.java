package io.bidmachine.iab.mraid;

import io.bidmachine.iab.b_2;
import io.bidmachine.iab.utils.n_2;
import io.bidmachine.rendering.model.s0_2;

/**
 * Events of an MRAID view: loaded (r), shown (f), close (w), load failed (n), show failed (v),
 * expired (s), play video (g), open browser (p), privacy sheet (q), calendar events (y, u) and
 * view changes (c).
 */
public interface z_2 {
    void c(y_2 view);

    void f(y_2 view);

    void r(y_2 view);

    void w(y_2 view);

    void n(y_2 view, b_2 error);

    void v(y_2 view, b_2 error);

    void s(y_2 view, b_2 error);

    void g(y_2 view, String url);

    void p(y_2 view, String url, n_2 handler);

    void q(y_2 view, s0_2 privacySheetParams);

    void y(y_2 view, String data, n_2 handler);

    void u(y_2 view, String data, n_2 handler);
}
