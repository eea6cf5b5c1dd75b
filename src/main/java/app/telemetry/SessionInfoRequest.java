/*
 * Analytics event that wraps a BaseInfoRequest and reports its type as DYNAMIC_SESSION_INFO.
 */
package app.telemetry;

public final class SessionInfoRequest extends AnalyticsEvent
{
    public SessionInfoRequest(BaseInfoRequest info)
    {
        super(info);
    }

    @Override
    public final EventType getType()
    {
        return EventType.DYNAMIC_SESSION_INFO;
    }
}
