/*
 * Checks that the show listener posts each ad event to its Handler instead of calling the callback
 * directly. The callback then receives the events in posting order, each with the ad unit id, and
 * failures also carry the error text.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityAdShowListenerTest {
    @Test
    public void relaysEachShowEventThroughTheHandler() {
        List<String> calls = new ArrayList<>();
        MolocoUnityShowCallback callback = new MolocoUnityShowCallback() {
            public void onAdShowSuccess(String adUnitId) { calls.add("shown " + adUnitId); }
            public void onAdShowFailed(String adUnitId, String error) { calls.add("failed " + adUnitId + " " + error); }
            public void onAdClicked(String adUnitId) { calls.add("clicked " + adUnitId); }
            public void onAdHidden(String adUnitId) { calls.add("hidden " + adUnitId); }
        };
        // Pausing the main looper queues posted runnables, so the test can see that the calls
        // before idle() deliver nothing.
        shadowOf(Looper.getMainLooper()).pause();
        UnityAdShowListener listener = new UnityAdShowListener(new Handler(Looper.getMainLooper()), callback);
        MolocoAd ad = new MolocoAd("unit1");
        listener.onAdShowSuccess(ad);
        listener.onAdClicked(ad);
        listener.onAdHidden(ad);
        // The failure takes its unit id from the error object instead of from an ad.
        listener.onAdShowFailed(new MolocoAdError("unit1", "expired"));
        assertEquals(0, calls.size());

        shadowOf(Looper.getMainLooper()).idle();
        // The error argument is the error object's full string form.
        assertEquals(List.of("shown unit1", "clicked unit1", "hidden unit1",
                "failed unit1 MolocoAdError(adUnitId=unit1, description=expired)"), calls);
    }
}
