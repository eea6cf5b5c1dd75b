// Stand-in for ExoPlayer's player implementation state (renamed package); no live code reaches it.
package player;

public class PlayerImpl {
    public int currentState;
}
