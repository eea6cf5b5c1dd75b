/*
 * Abstract lifecycle contract for a collage host: report whether it is running, schedule or begin
 * a start, add captured frames, and finish.
 */
package app.collage;

import android.graphics.Bitmap;

/**
 * For overall collage wireup
 */
abstract public class CollageBase extends FrameHost
{
    public abstract boolean isRunning();

    public abstract void scheduleStart();

    public abstract void addFrame(Bitmap bitmap);

    public abstract void finish();

    public abstract void start();
}
