/*
 * Sends an activity and its saved bundle to the remote service behind the owning RemoteClient:
 * execute writes the wrapped activity binder, the bundle and the task's elapsedTimestamp into a
 * parcel and transacts it as code 27.
 */
package app.remote.calls;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class CreateActivityTransaction extends RemoteClient.Task {

    public final RemoteClient.ActivityCallbacks owner;
    public final Activity activity;
    public final Bundle bundle;

    public CreateActivityTransaction(RemoteClient.ActivityCallbacks owner,
                                                Activity activity,
                                                Bundle bundle) {
        // Task is an inner class of RemoteClient, so this qualified super call supplies the
        // enclosing client, owner.owner.
        owner.owner.super(true);
        this.owner = owner;
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public final void execute() throws RemoteException {
        BaseProxy proxy = (RemoteServiceProxy) RemoteClient.getService(owner.owner);
        Parcel data = proxy.obtainData();
        ParcelHelper.writeBinder(data, ObjectWrapper.wrap(activity).asBinder());
        ParcelHelper.writeParcelable(data, bundle);
        data.writeLong(this.elapsedTimestamp);
        proxy.transact(27, data);
    }
}
