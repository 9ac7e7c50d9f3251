/*
 * Drives the launcher tune screen and the screens it opens by clicking views and checking the
 * Intents that Robolectric records instead of running them. A target screen is then built on its
 * own from the recorded Intent. Tests that need the lists loaded start the local tune server and
 * stop it in finally, so the port is freed even when an assertion fails.
 */
package myphoto.phonedialer.dialerapp.callerscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import myphoto.phonedialer.dialerapp.callerscreen.Activity.ExitActivity;
import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;
import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.SetCallTuneActivity;
import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.SetCardActivity;
import tuneserver.TuneServer;

/** The card, exit and set-call-tune screens, the games page and back. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Both games buttons on the launcher screen and the one on the set-call-tune screen must open
     * this page.
     */
    private static final Uri GAMES = Uri.parse("https://www.gamezop.com/");

    /**
     * Takes the next started Intent off Robolectric's queue, or returns null when none is left, so
     * each Intent is seen only once.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowDialogOpensTheCardScreenWhoseExitOpensTheExitScreen() throws Exception {
        TuneServer server = Screens.startServer();
        try {
            CallerTuneActivity activity = Screens.launchLoaded();
            // Builds a fresh view for row 0 from the adapter rather than looking up a shown child.
            // Clicking its set button opens the row dialog, which getLatestDialog then returns.
            activity.tuneListView.getAdapter().getView(0, null, activity.tuneListView)
                    .findViewById(R.id.set_button).performClick();
            Dialog rowDialog = ShadowDialog.getLatestDialog();

            rowDialog.findViewById(R.id.card_button).performClick();
            Intent card = next(activity);
            assertEquals(SetCardActivity.class.getName(), card.getComponent().getClassName());
            assertFalse(rowDialog.isShowing());

            // Built from the recorded Intent, so the card screen receives the same extras the
            // dialog put in.
            SetCardActivity cardScreen =
                    Robolectric.buildActivity(SetCardActivity.class, card).setup().get();
            cardScreen.findViewById(R.id.exit_button).performClick();
            Intent exit = next(cardScreen);
            assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
            // The default of true makes this fail when the extra is missing, so isBack must be
            // present and false.
            assertFalse(exit.getBooleanExtra("isBack", true));
            // The exit button opens the exit screen but leaves the card screen open.
            assertFalse(cardScreen.isFinishing());
            Robolectric.buildActivity(ExitActivity.class, exit).setup();

            activity.tuneListView.getAdapter().getView(0, null, activity.tuneListView)
                    .findViewById(R.id.set_button).performClick();
            Dialog again = ShadowDialog.getLatestDialog();
            again.findViewById(R.id.cancel_button).performClick();
            assertFalse(again.isShowing());
            // Earlier Intents were already taken by next, so null here means cancel started
            // nothing.
            assertTrue(next(activity) == null);
        } finally {
            server.stop();
        }
    }

    @Test
    public void gamesButtonsOpenTheGamesPage() throws Exception {
        TuneServer server = Screens.startServer();
        try {
            CallerTuneActivity activity = Screens.launchLoaded();
            activity.findViewById(R.id.games_button).performClick();
            Intent page = next(activity);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(GAMES, page.getData());

            activity.tuneListView.getAdapter().getView(0, null, activity.tuneListView)
                    .findViewById(R.id.set_button).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.games_button).performClick();
            assertEquals(GAMES, next(activity).getData());
        } finally {
            server.stop();
        }
        // Built after the server has stopped; its games button is checked without the server
        // running.
        SetCallTuneActivity setCallTune =
                Robolectric.buildActivity(SetCallTuneActivity.class).setup().get();
        setCallTune.findViewById(R.id.games_button).performClick();
        Intent page = next(setCallTune);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(GAMES, page.getData());
    }

    @Test
    public void closeAndBackFinishTheirScreens() {
        SetCallTuneActivity setCallTune =
                Robolectric.buildActivity(SetCallTuneActivity.class).setup().get();
        setCallTune.findViewById(R.id.close_button).performClick();
        assertTrue(setCallTune.isFinishing());

        // Built without the server and without waiting for the lists; back must still finish it.
        CallerTuneActivity activity = Robolectric.buildActivity(CallerTuneActivity.class).setup().get();
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
