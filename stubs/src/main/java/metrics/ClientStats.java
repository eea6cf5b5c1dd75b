// Stand-in for a DataTransport internal (renamed) (ClientMetrics); no live code reaches it.
package metrics;

import java.util.ArrayList;
import java.util.List;

public class ClientStats {
    public ClientStats(TimeWindow window, List<SourceMetrics> sources, GlobalMetrics global, String appNamespace) {
    }

    public static class Builder {
        public final List<SourceMetrics> sourceMetrics = new ArrayList<>();
        public TimeWindow timeWindow;
        public GlobalMetrics globalMetrics;
        public String appNamespace;
    }
}
