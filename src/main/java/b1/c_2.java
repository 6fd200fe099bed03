package b1;

/**
 * The core's state as a service reports it.
 */
public enum c_2 {
    IDLE, RUNNING, STOPPED
}
