/*
 * Stand-in for the ad SDK's entry point: initialising loads nothing and reports completion at once.
 */
package setup;

import android.content.Context;

public final class AdSdk {
    private AdSdk() {}

    public static void initialize(Context context, CompletionListener listener) {
        listener.onComplete(CompletionStatus.READY);
    }
}
