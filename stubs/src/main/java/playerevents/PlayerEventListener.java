// Stand-in for a renamed ExoPlayer internal (player listener); no live code reaches it.
package playerevents;

public interface PlayerEventListener {
}
