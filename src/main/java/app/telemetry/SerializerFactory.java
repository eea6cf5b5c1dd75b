package app.telemetry;

/** Gives the serializer for a stored format version. */
public interface SerializerFactory<T> {
    /**
     * One serializer per version; callers pass the version that was stored.
     */
    Serializer<T> createSerializer(int version);
}
