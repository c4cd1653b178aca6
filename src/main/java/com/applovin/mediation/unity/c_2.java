/*
 * Defers a one-boolean static call: run sends the stored flag to MaxUnityAdManager.I when taskType
 * is 0, and to Ce.b for any other value.
 */
package com.applovin.mediation.unity;

import com.inmobi.media.Ce;

public final class c_2
        implements Runnable {
  public final int taskType;
  public final boolean flag;

  public c_2(boolean flag, int taskType) {
    this.taskType = taskType;
    this.flag = flag;
  }

  // taskType selects which static handler receives the flag.
  @Override
  public final void run() {
    switch (taskType) {
      case 0:
        MaxUnityAdManager.I(flag);
        break;
      default:
        Ce.b(flag);
        break;
    }
  }
}
