/*
 * At start-up, creates the measurement service binder in this process and wraps it in a
 * RemoteClient. It then registers that client's lifecycle callbacks, so each activity's events are
 * queued as calls to the service.
 */
package myphoto.phonedialer.dialerapp.callerscreen;

import android.app.Application;
import android.os.IBinder;

import app.remote.calls.RemoteClient;
import measurement.MeasurementService;

/**
 * The app: reports every activity's events to the measurement service.
 */
public class CallerScreenApp extends Application {
    public IBinder remoteService;
    public RemoteClient remoteClient;

    @Override
    public void onCreate() {
        super.onCreate();
        remoteService = new MeasurementService();
        remoteClient = new RemoteClient(remoteService);
        registerActivityLifecycleCallbacks(new RemoteClient.ActivityCallbacks(remoteClient));
    }
}
