package app.remote.calls;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A binder through which the service hands back one bundle: the token, then the bundle.
 */
public class ResultCallback extends Binder {
    public static final String DESCRIPTOR = "app.remote.calls.ResultCallback";

    private final CountDownLatch received = new CountDownLatch(1);
    private volatile Bundle result;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        data.enforceInterface(DESCRIPTOR);
        result = data.readBundle(getClass().getClassLoader());
        received.countDown();
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }

    /** The bundle handed back, or null when none came within the time given. */
    Bundle await(long millis) {
        try {
            received.await(millis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }
}
