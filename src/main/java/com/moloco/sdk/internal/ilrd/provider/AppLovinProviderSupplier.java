/*
 * Supplies the values for AppLovinRevenueProvider's two Lazy fields. The Lazy calls invoke once on
 * first access and caches the view it returns.
 */
package com.moloco.sdk.internal.ilrd.provider;

import app.coroutines2.d1_2;
import app.coroutines2.e1_2;

import kotlin.jvm.functions.Function0;

public final class AppLovinProviderSupplier implements Function0 {

    public final AppLovinRevenueProvider provider;
    // 0 builds the read-only state flow, anything else the read-only event flow.
    public final int kind;

    public AppLovinProviderSupplier(AppLovinRevenueProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new e1_2(this.provider.revenueFlow);
            default:
                // Any kind other than 0, not only 1, reaches this branch.
                return new d1_2(this.provider.revenueChannel);
        }
    }
}
