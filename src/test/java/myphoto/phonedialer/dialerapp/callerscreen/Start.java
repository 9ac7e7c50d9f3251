/*
 * Finds the launcher activity through the package manager instead of naming a class, builds it,
 * and waits until both the category grid and the tune list have adapters. It then walks the
 * window's view tree and prints the visible text. print follows the layout and gives each adapter
 * row one line, while texts flattens a row or a text view into that line.
 */
package myphoto.phonedialer.dialerapp.callerscreen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tuneserver.TuneServer;

/**
 * Starts the app as a phone would: the tune server stand-in, then the manifest's launcher
 * activity, and prints what its screen shows once the lists have loaded.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        TuneServer server = Screens.startServer();
        try {
            // setPackage limits the query to this app's activities. get(0) takes the first match
            // and throws if the manifest declares none.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launch, 0).get(0);
            Class<? extends Activity> launcher =
                    Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher).setup().get();
            AdapterView<?> grid = activity.findViewById(R.id.category_grid);
            AdapterView<?> list = activity.findViewById(R.id.tune_list);
            // The lists get their adapters only after the tune data has loaded, so printing
            // earlier would show empty lists.
            Screens.idleUntil(() -> grid.getAdapter() != null && list.getAdapter() != null);
            System.out.println("Screen of " + launcher.getSimpleName() + ":");
            print(activity.getWindow().getDecorView(), "  ");
        } finally {
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // AdapterView is checked before ViewGroup because it is one. Its rows come from the
        // adapter rather than from its children, so each row is built with getView and printed as
        // one line. For example, a row with the text Rain and a button Set prints as "  - Rain
        // [Set]".
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            System.out.println(indent + list.getClass().getSimpleName() + ":");
            // A list without an adapter prints only its heading.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                StringBuilder row = new StringBuilder();
                texts(list.getAdapter().getView(i, null, list), row);
                System.out.println(indent + "  -" + row);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        } else if (view instanceof TextView) {
            StringBuilder text = new StringBuilder();
            texts(view, text);
            System.out.println(indent + text.toString().trim());
        }
    }

    /** The visible texts of a view, a button's in brackets. */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        } else if (view instanceof android.widget.Button) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof TextView) {
            out.append(' ').append(((TextView) view).getText());
        }
    }
}
