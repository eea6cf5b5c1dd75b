// Stand-in for ExoPlayer's BinarySearchSeeker.SeekTimestampConverter, which is protected there
// (renamed seek.Seeker); no live code reaches it.
package seek;

public interface Seeker {
    interface TimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
