/*
 * Wraps one deferred MaxUnityAdManager callback for a single ad as a Runnable. The constructor
 * captures the manager, the ad and a selector. Later, run passes the manager and the ad to the one
 * static method that the selector picks.
 */
package com.applovin.mediation.unity;

import com.applovin.mediation.MaxAd;

public final class a_2
        implements Runnable {
  public final int taskType;
  public final MaxUnityAdManager manager;
  public final MaxAd ad;

  public a_2(MaxUnityAdManager manager, MaxAd ad, int taskType) {
    this.taskType = taskType;
    this.manager = manager;
    this.ad = ad;
  }

  // taskType selects which ad manager callback runs for the ad.
  @Override
  public final void run() {
    switch (taskType) {
      case 0:
        MaxUnityAdManager.p(manager, ad);
        break;
      case 1:
        MaxUnityAdManager.y(manager, ad);
        break;
      case 2:
        MaxUnityAdManager.a(manager, ad);
        break;
      case 3:
        MaxUnityAdManager.B(manager, ad);
        break;
      case 4:
        MaxUnityAdManager.m(manager, ad);
        break;
      case 5:
        MaxUnityAdManager.j(manager, ad);
        break;
      // Any taskType outside 0 to 5, for example 6 or -1, lands here and calls k.
      default:
        MaxUnityAdManager.k(manager, ad);
        break;
    }
  }
}
