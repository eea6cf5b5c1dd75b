// Stand-in for a DataTransport internal (renamed) (LogSourceMetrics); no live code reaches it.
package metrics;

import java.util.List;

public class SourceMetrics {
    public SourceMetrics(String logSource, List<DroppedEvent> events) {
    }
}
