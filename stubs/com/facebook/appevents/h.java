// Stand-in for the rendering task-bucket converter filed under this name: each bucket to its task list.
package com.facebook.appevents;

import io.bidmachine.protobuf.rendering.Rendering;

import java.util.ArrayList;
import java.util.List;

public final class h {
	private h() {
	}

	public static ArrayList j(List<Rendering.Phase.Event.TaskBucket> buckets) {
		ArrayList<List<String>> result = new ArrayList<>(buckets.size());
		for (Rendering.Phase.Event.TaskBucket bucket : buckets) {
			result.add(new ArrayList<>(bucket.getTasksList()));
		}
		return result;
	}
}
