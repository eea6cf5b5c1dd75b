// Stand-in for ExoPlayer's seek-map converter (renamed seek.Seeker); no job reaches it.
package seek;

public interface Seeker {
    interface TimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
