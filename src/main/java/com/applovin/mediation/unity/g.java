/*
 * Defers a static call on one JSONObject: run hands json to MaxUnityAdManager.s when taskType is
 * 0, and to Ya.b for every other value.
 */
package com.applovin.mediation.unity;

import com.inmobi.media.Ya;

import org.json.JSONObject;

public final class g
        implements Runnable {
  public final int taskType;
  public final JSONObject json;

  public g(JSONObject json, int taskType) {
    this.taskType = taskType;
    this.json = json;
  }

  // taskType selects which static handler receives the JSON object.
  @Override
  public final void run() {
    switch (taskType) {
      case 0:
        MaxUnityAdManager.s(json);
        break;
      default:
        Ya.b(json);
        break;
    }
  }
}
