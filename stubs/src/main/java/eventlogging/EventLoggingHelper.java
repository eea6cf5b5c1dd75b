// Stand-in for the Facebook SDK's AppEventsLoggerImpl (renamed); no live code reaches it.
package eventlogging;

public class EventLoggingHelper {
}
