// Stand-in for BidMachine's generated rendering protobuf: the enums the rendering converter names.
package io.bidmachine.protobuf.rendering;

import java.util.List;

public final class Rendering {
	public enum CacheType {
		CACHE_TYPE_INVALID, CACHE_TYPE_FULL_LOAD, CACHE_TYPE_PARTIAL_LOAD, CACHE_TYPE_STREAM_LOAD, UNRECOGNIZED
	}

	public enum Orientation {
		ORIENTATION_INVALID, ORIENTATION_PORTRAIT, ORIENTATION_LANDSCAPE, ORIENTATION_SYSTEM, UNRECOGNIZED
	}

	public static final class Phase {
		public static final class Event {
			/** A group of rendering tasks, kept as given. */
			public static final class TaskBucket {
				private final List<String> tasks;

				public TaskBucket(List<String> tasks) {
					this.tasks = tasks;
				}

				public List<String> getTasksList() {
					return tasks;
				}
			}
		}

		public static final class ViewComponent {
			public static final class Layout {
				public static final class Constraint {
					public enum Anchor {
						ANCHOR_INVALID, ANCHOR_LEFT, ANCHOR_RIGHT, ANCHOR_TOP, ANCHOR_BOTTOM, UNRECOGNIZED
					}
				}
			}
		}
	}
}
