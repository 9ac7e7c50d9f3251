/*
 * Robolectric tests drive CallerTuneActivity against a local tune server started through Screens.
 * Screens.idleUntil waits for Volley responses before the asserts. The tests check the loaded grid
 * and tune list and a category tap. They also check that malformed responses leave the shown
 * adapters and data untouched, the offline layout with retry, and the toast for a refused request.
 * Each test that starts a server stops it afterwards.
 */
package myphoto.phonedialer.dialerapp.callerscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ui.callertune.CallerTuneLoadListener;
import app.ui.callertune.CategoriesLoadListener;
import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;
import tuneserver.TuneServer;

/** The launcher screen, its categories and tunes, and offline. */
@RunWith(RobolectricTestRunner.class)
public class CallerTuneActivityTest {
    private TuneServer server;

    @After
    public void stopServer() {
        // Null when a test started no server, as in the toast test.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * A grid cell is itself the text1 TextView, and findViewById matches a view's own id, so one
     * helper reads both grid cells and tune rows.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherShowsCategoriesAndTheTunesOfCategoryOne() throws Exception {
        server = Screens.startServer();
        CallerTuneActivity activity = Screens.launchLoaded();

        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
        assertEquals(View.GONE, activity.offlineLayout.getVisibility());
        GridView grid = CallerTuneActivity.getCategoryGrid(activity);
        // The test server lists three categories; position 1 is the second one, Devotional.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Devotional", text(grid.getAdapter().getView(1, null, grid), android.R.id.text1));
        assertEquals(Arrays.asList("Soft Piano", "Evening Strings"), activity.tuneNames);
        assertEquals("Evening Strings", text(activity.tuneListView.getAdapter()
                .getView(1, null, activity.tuneListView), R.id.tune_title));
    }

    @Test
    public void tappingACategoryLoadsItsTunes() throws Exception {
        server = Screens.startServer();
        CallerTuneActivity activity = Screens.launchLoaded();
        GridView grid = CallerTuneActivity.getCategoryGrid(activity);

        // getView builds a fresh cell whose click listener calls loadTunesStatic with the third
        // category's parsed id, so performClick sends the tunes POST without a real grid tap.
        grid.getAdapter().getView(2, null, grid).performClick();
        Screens.idleUntil(() -> activity.tuneNames.contains("Silly Beep"));

        assertEquals(Arrays.asList("Silly Beep", "Rubber Duck"), activity.tuneNames);
        assertEquals("Rubber Duck", CallerTuneActivity.callerTunes.get(1).name);
        // Checks that the static callerTunes list is replaced too, in the same order as tuneNames.
        assertTrue(CallerTuneActivity.callerTunes.get(1).url.endsWith("songs/rubber_duck.wav"));
        assertEquals(2, activity.tuneListView.getAdapter().getCount());
    }

    @Test
    public void aMalformedResponseKeepsTheAdaptersShown() throws Exception {
        server = Screens.startServer();
        CallerTuneActivity activity = Screens.launchLoaded();
        Object categories = CallerTuneActivity.getCategoryAdapter(activity);
        Object tunes = CallerTuneActivity.getTuneAdapter(activity);

        // A category with only an id and a body that is not JSON go straight to the load
        // listeners, with no network call.
        new CategoriesLoadListener(activity).onResponse("{\"data\":[{\"category_id\":\"9\"}]}");
        new CallerTuneLoadListener(activity).onResponse("not json");

        // assertSame shows that neither listener swapped in a new adapter on bad input, and the
        // sizes show the earlier data stayed.
        assertSame(categories, CallerTuneActivity.getCategoryAdapter(activity));
        assertSame(tunes, CallerTuneActivity.getTuneAdapter(activity));
        assertEquals(3, activity.categories.size());
        assertEquals(Arrays.asList("Soft Piano", "Evening Strings"), activity.tuneNames);
    }

    @Test
    public void offlineShowsTheOfflineLayoutAndRetryLoadsWhenOnline() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, isNetworkAvailableStatic returns false, so launch shows the
        // offline layout and creates no category adapter.
        shadowOf(manager).setActiveNetworkInfo(null);
        server = Screens.startServer();
        CallerTuneActivity activity =
                Robolectric.buildActivity(CallerTuneActivity.class).setup().get();
        Screens.idleUntil(() -> true);

        assertEquals(View.GONE, activity.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.offlineLayout.getVisibility());
        assertNull(CallerTuneActivity.getCategoryAdapter(activity));

        // The network is made connected before retry is tapped, and retry then loads through the
        // same listener used at launch.
        shadowOf(manager).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                        android.net.NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        activity.findViewById(R.id.retry_button).performClick();
        // Both adapters being set marks both loads as finished.
        Screens.idleUntil(() -> CallerTuneActivity.getCategoryAdapter(activity) != null
                && CallerTuneActivity.getTuneAdapter(activity) != null);
        assertEquals(3, activity.categories.size());
        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
        assertEquals(View.GONE, activity.offlineLayout.getVisibility());
    }

    @Test
    public void aFailedRequestShowsAToast() {
        // No server is started here, so the request is refused and the error path's toast carries
        // the connection error text.
        Robolectric.buildActivity(CallerTuneActivity.class).setup();
        Screens.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Connection refused"));
    }
}
