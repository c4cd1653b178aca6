/*
 * Defers one MaxUnityAdManager static call for an ad format, an ad unit id and a string payload.
 * run passes all four captured values, format first and manager second, to the method that
 * taskType picks. Two constructors exist, and they differ only in argument order and in whether
 * taskType is supplied.
 */
package com.applovin.mediation.unity;

import com.applovin.mediation.MaxAdFormat;

public final class e
        implements Runnable {
  public final int taskType;
  public final MaxAdFormat format;
  public final MaxUnityAdManager manager;
  public final String adUnitId;
  public final String payload;

  public e(MaxUnityAdManager manager, String adUnitId, MaxAdFormat format, String payload, int taskType) {
    this.taskType = taskType;
    this.manager = manager;
    this.adUnitId = adUnitId;
    this.format = format;
    this.payload = payload;
  }

  /**
   * This form fixes taskType at 0, so an object built with it always calls A when run.
   */
  public e(MaxAdFormat format, MaxUnityAdManager manager, String adUnitId, String payload) {
    this.taskType = 0;
    this.manager = manager;
    this.format = format;
    this.adUnitId = adUnitId;
    this.payload = payload;
  }

  // taskType selects which ad manager callback runs for the format and ad unit.
  @Override
  public final void run() {
    switch (taskType) {
      case 0:
        MaxUnityAdManager.A(format, manager, adUnitId, payload);
        break;
      case 1:
        MaxUnityAdManager.D(format, manager, adUnitId, payload);
        break;
      // Every taskType other than 0 or 1, negatives included, calls v.
      default:
        MaxUnityAdManager.v(format, manager, adUnitId, payload);
        break;
    }
  }
}
