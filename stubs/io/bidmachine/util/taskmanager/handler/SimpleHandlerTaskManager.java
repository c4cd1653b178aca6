// Stand-in for BidMachine's SimpleHandlerTaskManager: a HandlerTaskManager on the main thread's looper.
package io.bidmachine.util.taskmanager.handler;

import android.os.Handler;
import android.os.Looper;

public class SimpleHandlerTaskManager extends HandlerTaskManager {
	public SimpleHandlerTaskManager() {
		super(new Handler(Looper.getMainLooper()));
	}
}
