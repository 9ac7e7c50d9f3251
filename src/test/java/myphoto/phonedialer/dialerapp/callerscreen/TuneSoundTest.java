/*
 * Plays tunes and sets default sounds from the launcher screen's tune list. Before each test, a
 * fresh tune server and a fully loaded launcher screen are set up. Clicks go to row views built
 * from the tune adapter. The tests then check the shared media player, the static callerTunes
 * list, the downloaded file at tunePath and the default sounds kept by RingtoneManager. Stopping
 * the server after each test frees its port for the next one.
 */
package myphoto.phonedialer.dialerapp.callerscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;
import tuneserver.TuneServer;

/** Playing a tune, and setting it as a default sound. */
@RunWith(RobolectricTestRunner.class)
public class TuneSoundTest {
    private TuneServer server;
    private CallerTuneActivity activity;

    @Before
    public void launch() throws Exception {
        server = Screens.startServer();
        activity = Screens.launchLoaded();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private View row(int position) {
        // Builds a new view on every call, so visibility checks reflect the tune's current state
        // rather than an older view.
        return activity.tuneListView.getAdapter().getView(position, null, activity.tuneListView);
    }

    @Test
    public void playPauseAndPlayAgainOnOneRow() {
        MediaPlayer player = CallerTuneActivity.getMediaPlayer(activity);

        row(1).findViewById(R.id.play_button).performClick();
        // Playback starts only after the tune has been fetched, so the looper is run until the
        // player reports playing.
        Screens.idleUntil(player::isPlaying);
        assertTrue(CallerTuneActivity.callerTunes.get(1).playing);
        // Only the clicked tune is marked playing.
        assertFalse(CallerTuneActivity.callerTunes.get(0).playing);
        assertTrue(activity.tunePath.endsWith("evening_strings.wav"));
        // The tune was saved to a local file whose length must match the expected byte count.
        assertEquals(2444, new File(activity.tunePath).length());
        // While a tune plays, its row shows pause in place of play.
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.pause_button).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.play_button).getVisibility());

        // Pausing takes effect at once, without running the looper.
        row(1).findViewById(R.id.pause_button).performClick();
        assertFalse(player.isPlaying());
        assertFalse(CallerTuneActivity.callerTunes.get(1).playing);
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.play_button).getVisibility());

        row(1).findViewById(R.id.play_button).performClick();
        Screens.idleUntil(player::isPlaying);
        assertTrue(CallerTuneActivity.callerTunes.get(1).playing);
    }

    /** Opens the row dialog of the first tune and waits for that tune's download. */
    private Dialog openRowDialog() {
        row(0).findViewById(R.id.set_button).performClick();
        // The confirm step uses the downloaded file, so the dialog is returned only once tunePath
        // is set.
        Screens.idleUntil(() -> activity.tunePath != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmSetsEachDefaultSoundToTheDownloadedTune() {
        // Each pair holds the row-dialog button and the RingtoneManager type it should set.
        int[][] choices = {
                {R.id.ringtone_button, RingtoneManager.TYPE_RINGTONE},
                {R.id.notification_button, RingtoneManager.TYPE_NOTIFICATION},
                {R.id.alarm_button, RingtoneManager.TYPE_ALARM}};
        for (int[] choice : choices) {
            // Confirming closes the row dialog (checked below), so it is reopened for each choice.
            Dialog rowDialog = openRowDialog();
            rowDialog.findViewById(choice[0]).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.confirm_ok).performClick();

            // The default for that type must be the file URI of the downloaded tune.
            assertEquals(Uri.fromFile(new File(activity.tunePath)),
                    RingtoneManager.getActualDefaultRingtoneUri(activity, choice[1]));
            assertFalse(confirm.isShowing());
            assertFalse(rowDialog.isShowing());
        }
    }

    @Test
    public void cancelClosesOnlyTheConfirmDialogAndSetsNothing() {
        int[] buttons = {R.id.ringtone_button, R.id.notification_button, R.id.alarm_button};
        Dialog rowDialog = openRowDialog();
        for (int button : buttons) {
            rowDialog.findViewById(button).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            // Cancel closes only the confirm dialog, so the same row dialog is reused for the next
            // button.
            confirm.findViewById(R.id.confirm_cancel).performClick();

            assertFalse(confirm.isShowing());
            assertTrue(rowDialog.isShowing());
        }
        // After three cancels, no type has a default sound.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION));
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM));
    }
}
