package shortcuts;

import app.games.GamesLog;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f;

/** Kind 0: reads the games app id off the shortcut source, on the "initialize-shortcuts" thread. */
public final class ShortcutInitializer implements Runnable {
	private final f source;
	private final int kind;

	public ShortcutInitializer(f source, int kind) {
		this.source = source;
		this.kind = kind;
	}

	@Override
	public void run() {
		Long appId = source.e();
		GamesLog.log("ShortcutInitializer", appId == null ? "no games APP_ID: no shortcuts" : "shortcuts for app " + appId);
	}
}
