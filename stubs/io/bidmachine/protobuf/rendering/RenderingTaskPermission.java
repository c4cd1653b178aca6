// Stand-in for BidMachine's generated rendering protobuf: a task permission and its response, kept as given.
package io.bidmachine.protobuf.rendering;

import java.util.List;

public final class RenderingTaskPermission {
	private final Response response;

	public RenderingTaskPermission(Response response) {
		this.response = response;
	}

	public Response getResponse() {
		return response;
	}

	public static final class Response {
		private final List<Rendering.Phase.Event.TaskBucket> taskBuckets;

		public Response(List<Rendering.Phase.Event.TaskBucket> taskBuckets) {
			this.taskBuckets = taskBuckets;
		}

		public List<Rendering.Phase.Event.TaskBucket> getTaskBucketsList() {
			return taskBuckets;
		}
	}
}
