// Stand-in for BidMachine's HandlerTaskManager: a task manager bound to the Handler its tasks run on.
package io.bidmachine.util.taskmanager.handler;

import android.os.Handler;

public class HandlerTaskManager {
	public final Handler handler;

	public HandlerTaskManager(Handler handler) {
		this.handler = handler;
	}
}
