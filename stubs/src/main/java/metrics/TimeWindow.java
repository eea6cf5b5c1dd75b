// Stand-in for a DataTransport internal (renamed) (TimeWindow); no live code reaches it.
package metrics;

public class TimeWindow {
}
