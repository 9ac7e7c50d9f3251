package app.remote.calls;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Works like CreateActivityTransaction, but sends a result callback binder in place of a bundle,
 * as code 31.
 */
public final class SaveActivityStateTransaction extends RemoteClient.Task {

    public final RemoteClient.ActivityCallbacks owner;
    public final Activity activity;
    public final ResultCallback callback;

    public SaveActivityStateTransaction(RemoteClient.ActivityCallbacks owner,
                                               Activity activity,
                                               ResultCallback callback) {
        owner.owner.super(true);
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        BaseProxy proxy = (RemoteServiceProxy) RemoteClient.getService(owner.owner);
        Parcel data = proxy.obtainData();
        ParcelHelper.writeBinder(data, ObjectWrapper.wrap(activity).asBinder());
        // callback is written as it is, while the activity is wrapped first.
        ParcelHelper.writeBinder(data, callback);
        // The timestamp stays last, after both binders.
        data.writeLong(this.elapsedTimestamp);
        proxy.transact(31, data);
    }
}
