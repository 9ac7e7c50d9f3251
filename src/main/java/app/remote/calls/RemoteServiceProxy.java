package app.remote.calls;

import android.os.IBinder;

/**
 * The client's side of RemoteService.
 */
public class RemoteServiceProxy extends BaseProxy implements RemoteService {
    public RemoteServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
