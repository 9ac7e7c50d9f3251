/*
 * Stand-in for the ad SDK's initialisation status.
 */
package setup;

public enum CompletionStatus {
    READY
}
