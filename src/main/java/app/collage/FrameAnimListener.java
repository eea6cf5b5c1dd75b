/*
 * Follows the fly-down of the newest frame through offsetAnimator. Its start puts the renderer in
 * state 6 so onDraw animates the frame; its end paints the finished thumbnail into the cache,
 * moves to state 7 and stamps lastFrameTime for the 900 ms timeout, and with four frames starts
 * the replay in state 8 from frameIndex 0.
 */
package app.collage;

import android.animation.Animator;
import android.graphics.Canvas;

public final class FrameAnimListener implements Animator.AnimatorListener
{
    public final CollageRenderer owner;

    public FrameAnimListener(CollageRenderer renderer)
    {
        owner = renderer;
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        owner.state = CollageRenderer.ANIM_1_RUNNING;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        // Cache last frame
        if (owner.frameBitmap != null && !owner.frameBitmap.isRecycled())
        {
            var canvas = new Canvas(owner.frameBitmap);
            owner.drawThumbnail(canvas, owner.frames.size() - 1);
        }

        // Animation ended, wait for 900 ms and then quit if no new frames arrive
        owner.state = CollageRenderer.ANIM_1_DONE;
        owner.lastFrameTime = System.currentTimeMillis();

        // Begin animations after all frames are visible
        if (owner.frames.size() == 4)
        {
            owner.state = CollageRenderer.ANIM_3_RUNNING;
            owner.frameIndex = 0;
            CollageRenderer.startAnimations(owner);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation)
    {

    }

    @Override
    public final void onAnimationRepeat(Animator animation)
    {

    }
}
