/*
 * Holds a serializer; the constructor takes only a ByteArraySerializer and casts it to the generic
 * type.
 */
package app.telemetry;

public final class SerializerHolder<ObjectType> {

    public final Serializer<ObjectType> serializer;

    public SerializerHolder(ByteArraySerializer serializer) {
        this.serializer = (Serializer<ObjectType>) serializer;
    }

}
