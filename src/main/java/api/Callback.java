/*
 * A no-argument notification with no result and no checked exceptions.
 */
package api;

public interface Callback {
    void invoke();
}
