/*
 * Increments retry counts for a batch of stored events, reports and deletes those that have
 * reached sixteen attempts, then hands a next-time value to the event store; the same class also
 * schedules delayed work and prepares native crash sessions. The int kind and the four shared
 * fields decide which role an instance plays: the four-argument constructor sets kind 1 for the
 * upload path in execute, while the generic constructor takes any kind. Each method casts the
 * shared fields to the types its own role needs. Calling a method that does not match how the
 * instance was built therefore fails with a ClassCastException.
 */
package app.adapter;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.concurrent.Completer;
import app.concurrent.DelegatingExecutor;
import app.concurrent.FutureResolver;
import app.concurrent.ScheduledTask;
import app.crash.SessionData;
import app.events.DropReason;
import app.inject.ProviderHandler;
import app.store.EventStore;
import app.sync.CriticalSection;
import app.transport.TransportTarget;
import app.upload.EventUploader;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.inject.Provider;

import io.bidmachine.ads.networks.gam_dynamic.y_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventUploadTask implements ProviderHandler, CriticalSection, FutureResolver {
    /**
     * Holds the time unit in resolve, the session data in handle and the transport target in
     * execute.
     */
    public final Object callback;
    /**
     * Holds the executor in resolve, the session id in handle and the uploader in execute.
     */
    public final Object context;
    public final long delayMs;
    /**
     * Holds a Runnable or Callable in resolve, the generator string in handle and the iterable of
     * pending events in execute.
     */
    public final Object events;
    // Selects which of the implemented roles this instance plays.
    public final int kind;

    public EventUploadTask(EventUploader uploader, Iterable events, TransportTarget target, long delayMs) {
        this.kind = 1;
        this.context = uploader;
        this.events = events;
        this.callback = target;
        this.delayMs = delayMs;
    }

    @Override
    public ScheduledFuture resolve(Completer completer) {
        // Kind 2 wraps the stored Runnable in a ScheduledTask, and every other kind treats it as a
        // Callable. Both run after delayMs in the unit held by callback.
        switch (this.kind) {
            case 2: {
                DelegatingExecutor executor = (DelegatingExecutor) this.context;
                return executor.scheduler.schedule(new ScheduledTask(executor, (Runnable) this.events, completer, 1), this.delayMs, (TimeUnit) this.callback);
            }
            default: {
                DelegatingExecutor executor = (DelegatingExecutor) this.context;
                return executor.scheduler.schedule(new androidx.work.impl.a_2(executor, (Callable) this.events, completer, 2), this.delayMs, (TimeUnit) this.callback);
            }
        }
    }

    @Override
    public void handle(Provider provider) {
        String sessionId = (String) this.context;
        String generator = (String) this.events;
        SessionData sessionData = (SessionData) this.callback;
        ((CrashlyticsNativeComponent) provider.get()).prepareNativeSession(sessionId, generator, this.delayMs, sessionData);
    }

    public EventUploadTask(int kind, long delayMs, Object context, Object events, Object callback) {
        this.kind = kind;
        this.context = context;
        this.events = events;
        this.delayMs = delayMs;
        this.callback = callback;
    }

    @Override
    public Object execute() {
        EventUploader uploader = (EventUploader) this.context;
        Iterable pending = (Iterable) this.events;
        TransportTarget target = (TransportTarget) this.callback;
        EventStore store = (EventStore) uploader.eventStore;
        // With no pending events the database work is skipped, but the next-time step at the end
        // still runs.
        if (pending.iterator().hasNext()) {
            String sql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStore.toIdList(pending);
            SQLiteDatabase database = store.getDatabase();
            // One transaction covers the increment, the drop report and the delete. If any step
            // throws, setTransactionSuccessful is never reached and endTransaction rolls all three
            // back.
            database.beginTransaction();
            try {
                database.compileStatement(sql).execute();
                // Events that reached 16 attempts are reported as dropped and then deleted.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    // Each row is one transport name with the number of its events at the limit,
                    // so drops are reported per transport.
                    while (cursor.moveToNext()) {
                        store.recordDropped(cursor.getInt(0), DropReason.MAX_RETRIES_REACHED, cursor.getString(1));
                    }
                } finally {
                    cursor.close();
                }
                // Deleting only after counting keeps the reported numbers equal to the rows
                // removed.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // The value is the clock time plus delayMs, for example 1000 plus 30000 gives 31000, and
        // it is passed on together with the target.
        store.runInTransaction(new y_2(uploader.clock.getTime() + this.delayMs, target));
        return null;
    }
}
