// Stand-in for a renamed ExoPlayer internal (load request); no live code reaches it.
package loader;

public class LoadRequest {
}
