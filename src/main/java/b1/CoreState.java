/*
 * Sent as the STATE extra of status broadcasts; receivers treat only RUNNING as connected.
 */
package b1;

/**
 * The core's state as a service reports it.
 */
public enum CoreState {
    IDLE, RUNNING, STOPPED
}
