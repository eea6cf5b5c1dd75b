/*
 * Supplies the install-record serializer; the version argument is ignored, so every version uses
 * the same format.
 */
package app.telemetry;

public final class InstallRecordFactory implements SerializerFactory<InstallRecord> {
    public InstallRecordFactory() {
    }

    @Override
    public final Serializer<InstallRecord> createSerializer(int version) {
        return new InstallRecord.InstallRecordSerializer();
    }
}
