/*
 * A unit of work with no result that may throw any exception.
 */
package api;

public interface Action {
    void perform() throws Exception;
}
