/*
 * Binder callback object that serves one of three interfaces, chosen by which constructor built
 * it. The kind field then selects how onTransact decodes incoming transactions. Kinds 0 and 1
 * unpack parcelables and complete the TaskCompletionSource they hold. Kind 2 answers code 1001 by
 * writing its stored zzaf into the reply. Any code a kind does not handle returns false.
 */
package app.games;

import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.RecallAccess;
import com.google.android.gms.internal.games_v2.zzaf;
import com.google.android.gms.internal.games_v2.zzam;
import com.google.android.gms.internal.games_v2.zzs;
import com.google.android.gms.tasks.TaskCompletionSource;

import binder.BinderStub;

public final class CallbackStub extends BinderStub {
    public final int kind;
    public final Object target;

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // kind is fixed at construction: 0 for recall callbacks, 1 for connect callbacks, 2 for
        // the games client.
        switch(this.kind) {
            case 0:
                // Code 2 carries the recall data and code 3 a failure Status.
                if(code == 2) {
                    zzam parcelable = (zzam) ParcelUtil.readParcelable(data, zzam.CREATOR);
                    ParcelUtil.finishReading(data);
                    ((TaskCompletionSource)this.target).setResult(RecallAccess.zza(parcelable));
                } else if(code == 3) {
                    Status status = (Status) ParcelUtil.readParcelable(data, Status.CREATOR);
                    ParcelUtil.finishReading(data);
                    ((TaskCompletionSource)this.target).setException(new ApiException(status));
                } else {
                    return false;
                }
                return true;
            case 1:
                if(code == 2) {
                    Status status = (Status) ParcelUtil.readParcelable(data, Status.CREATOR);
                    zzs parcelable = (zzs)ParcelUtil.readParcelable(data, zzs.CREATOR);
                    ParcelUtil.finishReading(data);
                    TaskCompletionSource source = (TaskCompletionSource)this.target;
                    // The connect reply carries both a Status and an optional zzs. A null zzs
                    // turns the Status into an ApiException; otherwise the Status is not used.
                    if (parcelable == null) {
                        source.setException(new ApiException(status));
                    } else {
                        source.setResult(parcelable);
                    }
                    return true;
                }
                return false;
            default:
                if(code == 1001) {
                    zzaf value = (zzaf)this.target;
                    // Reply layout: the no-exception header, then 1 marking a present parcelable,
                    // then the value written with flags 1.
                    reply.writeNoException();
                    reply.writeInt(1);
                    value.writeToParcel(reply, 1);
                    return true;
                }
                return false;
        }
    }

    /**
     * client is not stored; it only selects this constructor and thus kind 0.
     */
    public CallbackStub(RecallApiClient client, TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.games.internal.recall.IRecallCallbacks", 3);
        this.kind = 0;
        this.target = taskCompletionSource;
    }

    public CallbackStub(ConnectApiClient client, TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.games.internal.connect.IGamesConnectCallbacks", 3);
        this.kind = 1;
        this.target = taskCompletionSource;
    }

    public CallbackStub(zzaf value) {
        super("com.google.android.gms.games.internal.IGamesClient", 3);
        this.kind = 2;
        this.target = value;
    }
}
