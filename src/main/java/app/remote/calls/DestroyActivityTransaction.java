/*
 * Sends an activity to the remote service behind the owning RemoteClient: execute writes the
 * wrapped activity binder and the task's elapsedTimestamp into a parcel and transacts it as code
 * 28.
 */
package app.remote.calls;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class DestroyActivityTransaction extends RemoteClient.Task {

    public final RemoteClient.ActivityCallbacks owner;
    public final Activity activity;

    public DestroyActivityTransaction(RemoteClient.ActivityCallbacks owner,
                                             Activity activity) {
        owner.owner.super(true);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        BaseProxy proxy = (RemoteServiceProxy) RemoteClient.getService(owner.owner);
        Parcel data = proxy.obtainData();
        // The binder goes first and the long second; the receiving side must read them in this
        // order.
        ParcelHelper.writeBinder(data, ObjectWrapper.wrap(activity).asBinder());
        data.writeLong(this.elapsedTimestamp);
        proxy.transact(28, data);
    }
}
