/*
 * Checks that activity lifecycle events and putValue calls made through the app's remote client
 * reach the measurement service with their fields intact, and that a service which throws leaves
 * the app running. Tests read what the service recorded through service.calls() or codesOf. Each
 * test waits with Screens.idleUntil, which runs the main looper until the expected calls have
 * arrived, before it asserts.
 */
package myphoto.phonedialer.dialerapp.callerscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.remote.calls.RemoteClient;
import measurement.MeasurementService;
import myphoto.phonedialer.dialerapp.callerscreen.Activity.ExitActivity;

/** Activity events and put-value reach the measurement service. */
@RunWith(RobolectricTestRunner.class)
public class RemoteCallsTest {
    /**
     * The Robolectric application is cast to the app class so that its remote service and remote
     * client can be reached; the next cast fails if the app was wired to some other binder.
     */
    private final CallerScreenApp app = (CallerScreenApp) RuntimeEnvironment.getApplication();
    private final MeasurementService service = (MeasurementService) app.remoteService;

    /**
     * Matches on identity (==), so calls recorded for other activity instances or for putValue
     * (whose activity is null) are left out.
     */
    private List<Integer> codesOf(Activity activity) {
        List<Integer> codes = new ArrayList<>();
        for (MeasurementService.Call call : service.calls()) {
            if (call.activity == activity) {
                codes.add(call.code);
            }
        }
        return codes;
    }

    @Test
    public void launchingAndFinishingAnActivityDeliversItsEventsInOrder() throws Exception {
        ActivityController<ExitActivity> controller =
                Robolectric.buildActivity(ExitActivity.class).setup();
        controller.pause().stop().destroy();
        ExitActivity activity = controller.get();

        // Six codes are expected, one per lifecycle step. By the service's constants, 27, 30, 25,
        // 26, 29, 28 are created, started, resumed, paused, stopped and destroyed, in that order.
        Screens.idleUntil(() -> codesOf(activity).size() == 6);
        assertEquals(Arrays.asList(27, 30, 25, 26, 29, 28), codesOf(activity));
        // The service reads the timestamp last from each parcel, so a positive value shows the
        // client wrote one.
        assertTrue(service.calls().get(0).time > 0);
    }

    @Test
    public void saveStateAddsTheServiceBundle() {
        ActivityController<ExitActivity> controller =
                Robolectric.buildActivity(ExitActivity.class).setup();
        Bundle outState = new Bundle();
        controller.saveInstanceState(outState);

        // The service records the save-state call before it answers the callback, so the bundle
        // ends with 31 (SAVE_STATE) after created, started and resumed.
        assertEquals(Arrays.asList(27, 30, 25, 31),
                outState.getIntegerArrayList("measurement.codes"));
    }

    @Test
    public void putValueDeliversKeyValuePayloadAndFlag() throws Exception {
        Object payload = new Object();
        app.remoteClient.putValue("theme", "dark", payload, true);

        Screens.idleUntil(() -> !service.calls().isEmpty());
        MeasurementService.Call call = service.calls().get(0);
        // Code 4 is PUT_VALUE.
        assertEquals(4, call.code);
        assertEquals("theme", call.key);
        assertEquals("dark", call.value);
        // assertSame holds because the service unwraps the object wrapper back to the very object
        // that was passed in.
        assertSame(payload, call.payload);
        assertTrue(call.active);
        // The timestamp only has to fall within the last minute.
        assertTrue(call.time >= System.currentTimeMillis() - 60_000);
    }

    @Test
    public void aThrowingServiceDoesNotCrashTheApp() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Every transaction on this binder counts itself and then throws. Reaching two calls shows
        // that the first failure did not stop the second putValue.
        Binder throwing = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                calls.incrementAndGet();
                throw new IllegalStateException("service failure");
            }
        };
        RemoteClient client = new RemoteClient(throwing);
        client.putValue("a", "1", null, false);
        client.putValue("b", "2", null, false);
        Screens.idleUntil(() -> calls.get() == 2);

        Bundle outState = new Bundle();
        // With the failing binder, the save-state callback adds nothing to outState.
        new RemoteClient.ActivityCallbacks(client)
                .onActivitySaveInstanceState(new Activity(), outState);
        assertTrue(outState.isEmpty());
        assertFalse(outState.containsKey("measurement.codes"));
    }
}
