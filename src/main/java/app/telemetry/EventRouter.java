/*
 * Maps a panorama state to a frame queued on the background executor: state 1 and 2 queue CCPA
 * opt-out frames carrying false and true, and state 3 queues a consent frame around a plain frame.
 */
package app.telemetry;

public final class EventRouter implements EventCallback
{
    public EventRouter() {
    }

    @Override
    public final void onReceive(Object event)
    {
        PanoramaState evt = (PanoramaState) event;
        // Any other state value queues nothing.
        switch (evt.state - 1)
        {
            case 0 ->
                    BackgroundExecutor.getInstance().enqueue(new CcpaOptOutFrame(new ConsentChange(false), 0));
            case 1 ->
                    BackgroundExecutor.getInstance().enqueue(new CcpaOptOutFrame(new ConsentChange(true), 0));
            case 2 -> BackgroundExecutor.getInstance().enqueue(new ConsentFrame(new PlainFrame(), 0));
        }
    }
}
