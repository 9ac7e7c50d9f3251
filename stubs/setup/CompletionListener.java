/*
 * Stand-in for the ad SDK's initialisation callback.
 */
package setup;

public interface CompletionListener {
    void onComplete(CompletionStatus status);
}
