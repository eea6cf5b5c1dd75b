/*
 * Bridges the zoom-in to the fly-down: when zoomAnimator ends, it starts the four transform
 * animators built with it, which share duration and interpolator and so move together;
 * FrameAnimListener on offsetAnimator takes over from there.
 */
package app.collage;

import android.animation.Animator;

public final class ReadyListener implements Animator.AnimatorListener
{
    public final CollageRenderer owner;

    public ReadyListener(CollageRenderer renderer)
    {
        owner = renderer;
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        // Start the frame transform animations
        owner.offsetAnimator.start();
        owner.slideAnimator.start();
        owner.scaleAnimator.start();
        owner.rotateAnimator.start();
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
