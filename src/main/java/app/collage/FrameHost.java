package app.collage;

import android.graphics.Canvas;

/**
 * An overlay drawn by a host (the camera screen) onto each frame it shows; not a View, so the
 * host hands it its size, draws it and decides what a redraw request does.
 */
public abstract class FrameHost
{
    /** Set by the host: what invalidate asks of it (e.g. its view's postInvalidate). */
    public Runnable onInvalidate;

    /**
     * Does nothing by default. Override it to lay out for the size the host passes.
     */
    public void onSizeChanged(int w, int h)
    {
    }

    public abstract void onDraw(Canvas canvas);

    /**
     * Does nothing while no host has set onInvalidate.
     */
    public void invalidate()
    {
        if (onInvalidate != null) onInvalidate.run();
    }
}
