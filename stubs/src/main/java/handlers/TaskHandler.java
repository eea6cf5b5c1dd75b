// Stand-in for a renamed ExoPlayer internal (handler callback); no live code reaches it.
package handlers;

public class TaskHandler {
    public interface Callback {
    }
}
