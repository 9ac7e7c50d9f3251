package app.remote.calls;

import android.os.IInterface;

/**
 * The remote measurement service's interface. Each call is a transaction code whose fields are
 * written in a fixed order after the interface token.
 */
public interface RemoteService extends IInterface {
    String DESCRIPTOR = "app.remote.calls.RemoteService";
}
