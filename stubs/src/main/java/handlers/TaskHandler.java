// Stand-in for a renamed ExoPlayer internal (handler callback); no job reaches it.
package handlers;

public class TaskHandler {
    public interface Callback {
    }
}
