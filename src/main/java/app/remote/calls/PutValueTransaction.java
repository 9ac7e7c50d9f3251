/*
 * Sends a key, a value, a wrapped payload object and a flag to the remote service of the given
 * RemoteClient, followed by the task's timestamp, as transaction code 4.
 */
package app.remote.calls;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class PutValueTransaction extends RemoteClient.Task {

    public final RemoteClient owner;
    public final String key;
    public final String value;
    public final Object payload;
    public final boolean active;

    public PutValueTransaction(RemoteClient owner,
                                      String key,
                                      String value,
                                      Object payload,
                                      boolean active) {
        // RemoteClient.Task is an inner class, so owner.super supplies its enclosing instance.
        owner.super(true);
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.payload = payload;
        this.active = active;
    }

    @Override
    public final void execute() throws RemoteException {
        BaseProxy proxy = (RemoteServiceProxy) RemoteClient.getService(owner);
        Parcel data = proxy.obtainData();
        data.writeString(key);
        data.writeString(value);
        // The payload is wrapped with ObjectWrapper so it can travel as a binder.
        ParcelHelper.writeBinder(data, ObjectWrapper.wrap(payload).asBinder());
        ParcelHelper.writeBoolean(data, active);
        // This uses timestamp, while the activity transactions write elapsedTimestamp.
        data.writeLong(this.timestamp);
        proxy.transact(4, data);
    }
}
