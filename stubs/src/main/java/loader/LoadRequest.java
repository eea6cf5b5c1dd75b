// Stand-in for a renamed ExoPlayer internal (load request); no job reaches it.
package loader;

public class LoadRequest {
}
