// Stand-in for the Facebook SDK's AppEventsLoggerImpl (renamed); no job reaches it.
package eventlogging;

public class EventLoggingHelper {
}
