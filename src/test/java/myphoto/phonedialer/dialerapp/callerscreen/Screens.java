package myphoto.phonedialer.dialerapp.callerscreen;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;
import tuneserver.TuneServer;

/** What the screen tests share: the tune server, the launcher screen and waiting on it. */
final class Screens {
    private Screens() {}

    static TuneServer startServer() throws Exception {
        TuneServer server = new TuneServer(
                RuntimeEnvironment.getApplication().getString(R.string.server_url));
        server.start();
        return server;
    }

    /** The launcher screen with both of its lists loaded. */
    static CallerTuneActivity launchLoaded() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        CallerTuneActivity activity = Robolectric.buildActivity(CallerTuneActivity.class).setup().get();
        idleUntil(() -> CallerTuneActivity.getCategoryAdapter(activity) != null
                && CallerTuneActivity.getTuneAdapter(activity) != null);
        return activity;
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met within ten seconds");
    }
}
