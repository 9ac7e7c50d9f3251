package app.remote.calls;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reports activity events and values to the remote measurement service. Calls run one at a time,
 * in the order they were made, off the caller's thread; a failing call is dropped.
 */
public class RemoteClient {
    private static final String TAG = "RemoteClient";
    /** How long save-state waits for the service's bundle. */
    private static final long SAVE_STATE_WAIT_MILLIS = 500;

    private final RemoteService service;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public RemoteClient(IBinder binder) {
        this.service = new RemoteServiceProxy(binder);
    }

    static RemoteService getService(RemoteClient client) {
        return client.service;
    }

    /** Sends a key, its value, a payload and a flag to the service. */
    public void putValue(String key, String value, Object payload, boolean active) {
        enqueue(new PutValueTransaction(this, key, value, payload, active));
    }

    void enqueue(Task task) {
        executor.execute(task::run);
    }

    /** One call to the service, stamped with the times at which it was made. */
    public abstract class Task {
        public final long timestamp = System.currentTimeMillis();
        public final long elapsedTimestamp = SystemClock.elapsedRealtime();
        private final boolean logFailure;

        public Task(boolean logFailure) {
            this.logFailure = logFailure;
        }

        public abstract void execute() throws RemoteException;

        final void run() {
            try {
                execute();
            } catch (RemoteException | RuntimeException e) {
                if (logFailure) {
                    Log.w(TAG, "call to the remote service failed", e);
                }
            }
        }
    }

    /** Turns each activity event into its call to the service. */
    public static class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        public final RemoteClient owner;

        public ActivityCallbacks(RemoteClient owner) {
            this.owner = owner;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            owner.enqueue(new CreateActivityTransaction(this, activity, savedInstanceState));
        }

        @Override
        public void onActivityStarted(Activity activity) {
            owner.enqueue(new StartActivityTransaction(this, activity));
        }

        @Override
        public void onActivityResumed(Activity activity) {
            owner.enqueue(new ResumeActivityTransaction(this, activity));
        }

        @Override
        public void onActivityPaused(Activity activity) {
            owner.enqueue(new PauseActivityTransaction(this, activity));
        }

        @Override
        public void onActivityStopped(Activity activity) {
            owner.enqueue(new StopActivityTransaction(this, activity));
        }

        /** Adds to the outgoing state what the service hands back, if it answers in time. */
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            ResultCallback callback = new ResultCallback();
            owner.enqueue(new SaveActivityStateTransaction(this, activity, callback));
            Bundle result = callback.await(SAVE_STATE_WAIT_MILLIS);
            if (result != null) {
                outState.putAll(result);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            owner.enqueue(new DestroyActivityTransaction(this, activity));
        }
    }
}
