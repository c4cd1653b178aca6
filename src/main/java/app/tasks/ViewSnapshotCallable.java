/*
 * Callable that does one of five jobs, chosen by the type tag, against a single target object. The
 * jobs are: guarded delegation to another Callable, running a shared database statement, taking a
 * JPEG snapshot of a View and returning it as Base64, building an x9_2 from a source, and a branch
 * that makes calls on the target's worker and then throws.
 */
package app.tasks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.adjust.sdk.AdjustFactory;
import com.google.android.gms.internal.measurement.x9_2;
import com.google.android.gms.measurement.internal.zzbh;
import com.moloco.sdk.acm.db.i_2;

import e5.d1_2;
import e5.q1_2;
import e5.u0;
import e5.x3_2;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import kotlin.y_2;

public final class ViewSnapshotCallable implements Callable {
    public final Object target;
    public final int type;
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                try {
                    return ((Callable) this.target).call();
                } catch (Throwable th) {
                    AdjustFactory.getLogger().error("Callable error [%s] of type [%s]", th.getMessage(), th.getClass().getCanonicalName());
                    return null;
                }
            case 1:
                i_2 dao = (i_2) this.target;
                SharedSQLiteStatement sharedSQLiteStatement = dao.d;
                SupportSQLiteStatement statement = sharedSQLiteStatement.a();
                RoomDatabase roomDatabase = dao.a;
                roomDatabase.c();
                // Even when B throws, the finally block runs j and hands the acquired statement
                // back through c.
                try {
                    statement.B();
                    roomDatabase.n();
                    return y_2.a;
                } finally {
                    roomDatabase.j();
                    sharedSQLiteStatement.c(statement);
                }
            case 2:
                View view = (View) ((WeakReference) this.target).get();
                // A view that has been collected, or one with zero width or height, yields an
                // empty string instead of a bitmap.
                if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
                    return "";
                }
                // RGB_565 uses 2 bytes per pixel, so a 1080 by 1920 view needs about 4 MB before
                // compression.
                Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                view.draw(new Canvas(createBitmap));
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // JPEG quality 10 out of 100 gives a small payload with little detail.
                createBitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                // NO_WRAP: the string has no line breaks.
                return Base64.encodeToString(byteArray, Base64.NO_WRAP);
            case 3:
                d1_2 source = (d1_2) this.target;
                return new x9_2(source.n);
            default:
                q1_2 service = (q1_2) this.target;
                service.b.V();
                u0 worker = service.b.i;
                x3_2.T(worker);
                worker.zzg();
                // This branch always throws after the calls above and never returns a value.
                throw new IllegalStateException("Unexpected call on client side");
        }
    }

    public ViewSnapshotCallable(q1_2 service, zzbh event, String name) {
        this.type = 4;
        this.target = service;
    }

    public ViewSnapshotCallable(Object callable, int i) {
        this.type = i;
        this.target = callable;
    }

    public ViewSnapshotCallable(View viewSnapshot) {
        this.type = 2;
        // The view is held weakly so that a pending snapshot does not keep it reachable; case 2
        // handles the reference having been cleared.
        this.target = new WeakReference(viewSnapshot);
    }
}
