/*
 * Starts an activity by class through an explicit intent built from the given context.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts screens by class.
 */
public final class Navigator {
    private Navigator() {}

    public static void open(Context context, Class<? extends Activity> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }
}
