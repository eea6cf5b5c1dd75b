/*
 * Handles a consent event: a null payload is logged and ignored, otherwise a GDPR consent report
 * is wrapped in a frame and queued on the shared background executor.
 */
package app.telemetry;

import android.util.Log;

import api.Consent;
import c8.FlurryLog;

public final class ConsentEventListener implements EventCallback
{
    @Override
    public final void onReceive(Object event)
    {
        // An event that is not a Consent throws ClassCastException here.
        final Consent consentData = (Consent) event;
        if (consentData == null)
        {
            FlurryLog.log(Log.VERBOSE, "Consent is null, do not send the frame.");
            return;
        }

        final GdprConsentReport gdprInfoRequest = new GdprConsentReport();
        final ConsentFrame frame = new ConsentFrame(gdprInfoRequest, 1);
        BackgroundExecutor.getInstance().enqueue(frame);
    }
}
