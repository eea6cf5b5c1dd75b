// Stand-in for a renamed ExoPlayer internal (player listener); no job reaches it.
package playerevents;

public interface PlayerEventListener {
}
