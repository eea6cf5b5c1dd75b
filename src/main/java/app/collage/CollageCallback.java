package app.collage;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Receives the renderer's session events; the camera screen implements it.
 */
public interface CollageCallback
{
    /**
     * Session start, before the intro ends and onFinished reports idle.
     */
    void onStart();

    /** Idle and ready for the next capture (after the intro and after each frame's idle time). */
    void onFinished();

    /** The finished 2x2 collage, or null with fewer than four captured frames. */
    void onComplete(@Nullable Bitmap collage);
}
