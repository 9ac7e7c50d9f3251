package app.remote.calls;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.ValueWrapper;

/**
 * Works like the bundle variant, but sends a result callback binder in place of a bundle, as code
 * 31.
 */
public final class ShowActivityExtraTransaction extends RemoteClient.Task {

    public final RemoteClient.ActivityCallbacks owner;
    public final Activity activity;
    public final ResultCallback extra;

    public ShowActivityExtraTransaction(RemoteClient.ActivityCallbacks owner,
                                               Activity activity,
                                               ResultCallback extra) {
        owner.owner.super(true);
        this.owner = owner;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public final void execute() throws RemoteException {
        BaseProxy proxy = (RemoteServiceProxy) RemoteClient.getService(owner.owner);
        Parcel data = proxy.obtainData();
        ParcelHelper.writeBinder(data, new ValueWrapper<>(activity));
        // extra is written as it is, while the activity is wrapped first.
        ParcelHelper.writeBinder(data, extra);
        // The timestamp stays last, after both binders.
        data.writeLong(this.elapsedTimestamp);
        proxy.transact(31, data);
    }
}
