// Stand-in for a DataTransport internal (renamed) (TimeWindow); no job reaches it.
package metrics;

public class TimeWindow {
}
