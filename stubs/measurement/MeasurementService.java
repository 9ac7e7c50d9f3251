/*
 * Stand-in for the remote measurement service, which runs in another app on a phone. It reads
 * each call's fields in the order the client writes them, keeps what it received, and answers a
 * save-state call with a bundle of what it holds for that activity.
 */
package measurement;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import app.remote.calls.RemoteService;
import app.remote.calls.ResultCallback;

public class MeasurementService extends Binder {
    public static final int PUT_VALUE = 4;
    public static final int RESUMED = 25;
    public static final int PAUSED = 26;
    public static final int CREATED = 27;
    public static final int DESTROYED = 28;
    public static final int STOPPED = 29;
    public static final int STARTED = 30;
    public static final int SAVE_STATE = 31;

    /** One call as it was received. */
    public static final class Call {
        public int code;
        public Object activity;
        public String key;
        public String value;
        public Object payload;
        public boolean active;
        public Bundle bundle;
        public long time;
    }

    private final List<Call> calls = new ArrayList<>();

    public synchronized List<Call> calls() {
        return new ArrayList<>(calls);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        data.enforceInterface(RemoteService.DESCRIPTOR);
        Call call = new Call();
        call.code = code;
        IBinder callback = null;
        if (code == PUT_VALUE) {
            call.key = data.readString();
            call.value = data.readString();
            call.payload = unwrap(data.readStrongBinder());
            call.active = data.readInt() != 0;
        } else if (code >= RESUMED && code <= SAVE_STATE) {
            call.activity = unwrap(data.readStrongBinder());
            if (code == CREATED && data.readInt() != 0) {
                call.bundle = Bundle.CREATOR.createFromParcel(data);
            } else if (code == SAVE_STATE) {
                callback = data.readStrongBinder();
            }
        } else {
            return super.onTransact(code, data, reply, flags);
        }
        call.time = data.readLong();
        synchronized (this) {
            calls.add(call);
        }
        if (callback != null) {
            answer(callback, call.activity);
        }
        reply.writeNoException();
        return true;
    }

    private static Object unwrap(IBinder binder) {
        return binder instanceof ObjectWrapper ? ObjectWrapper.unwrap((IObjectWrapper) binder) : binder;
    }

    /** Hands back the codes received so far for that activity, in order. */
    private void answer(IBinder callback, Object activity) throws RemoteException {
        ArrayList<Integer> codes = new ArrayList<>();
        for (Call call : calls()) {
            if (call.activity == activity) {
                codes.add(call.code);
            }
        }
        Bundle held = new Bundle();
        held.putIntegerArrayList("measurement.codes", codes);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ResultCallback.DESCRIPTOR);
            data.writeBundle(held);
            callback.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
