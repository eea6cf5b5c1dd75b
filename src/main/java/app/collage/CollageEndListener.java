/*
 * Paces the end-of-session replay and builds the final collage. Each time a pulse animation ends,
 * the renderer's frameIndex advances; while labels remain, fresh flash, pulse and fade animators
 * are started so the next frame is shown. After the last label it sets EXIT, draws the first four
 * cropped photos in a two-by-two grid with their labels and an optional logo and caption on a
 * portrait bitmap, and hands that bitmap to the callback, or null if fewer than four photos were
 * collected.
 */
package app.collage;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public final class CollageEndListener implements Animator.AnimatorListener
{
    public final CollageRenderer owner;

    public CollageEndListener(CollageRenderer renderer)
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
        // Advance to the next frame
        owner.frameIndex++;
        // With four labels the replay stops when the fourth pulse ends, because frameIndex then
        // reaches 4.
        if (owner.frameIndex >= owner.labels.size())
        {
            owner.state = CollageRenderer.EXIT;
            var callback = owner.callback;

            // Vertical collage, center-cropped to a 0.56 aspect ratio
            var collageFrames = owner.collageFrames;
            Bitmap vertical = null;

            if (collageFrames.size() >= 4)
            {
                var collage = Bitmap.createBitmap(owner.canvasWidth, owner.canvasHeight, Bitmap.Config.ARGB_8888);
                // The blank canvas-sized bitmap exists only to be cropped: at the default 1280 ×
                // 720, cropCenter keeps a centered strip round(720 × 0.56) = 403 wide starting at
                // x = 438, so vertical is 403 × 720.
                vertical = CollageRenderer.cropCenter(collage, 0.56f);
                vertical.eraseColor(Color.WHITE);

                final int width = vertical.getWidth();
                final int height = vertical.getHeight();

                // The horizontal fractions 0.079 + 0.395 + 0.051 + 0.395 + 0.079 add up to about
                // 1, so two columns sit between equal side margins; at width 403 that gives gap1
                // 32, frameWidth 159 and gap2 21, leaving 32 on the right.
                final int gap1 = (int) Math.round(0.079 * width);
                final int gap2 = (int) Math.round(0.051 * width);
                final int gap3 = (int) Math.round(0.11 * height);
                final int gap4 = (int) Math.round(0.05 * height);

                int frameWidth = (int) Math.round(0.395 * width);
                // Integer math takes the row height from the first photo's aspect ratio, and all
                // four cells use it, so each photo is scaled into a cell of that size.
                int frameHeight = collageFrames.get(0).getHeight() * frameWidth / collageFrames.get(0).getWidth();

                var canvas = new Canvas(vertical);
                canvas.save();

                final var r1 = new Rect(gap1, gap3, gap1 + frameWidth, gap3 + frameHeight);
                final var r2 = new Rect(gap1 + frameWidth + gap2, gap3, gap1 + frameWidth + gap2 + frameWidth, gap3 + frameHeight);
                final var r3 = new Rect(gap1, gap3 + frameHeight + gap4, gap1 + frameWidth, gap3 + frameHeight + gap4 + frameHeight);
                final var r4 = new Rect(gap1 + frameWidth + gap2, gap3 + frameHeight + gap4, gap1 + frameWidth + gap2 + frameWidth, gap3 + frameHeight + gap4 + frameHeight);

                canvas.drawBitmap(collageFrames.get(0), null, r1, null);
                canvas.drawBitmap(collageFrames.get(1), null, r2, null);
                canvas.drawBitmap(collageFrames.get(2), null, r3, null);
                canvas.drawBitmap(collageFrames.get(3), null, r4, null);

                // Labels
                owner.drawCenteredText(canvas, owner.labels.get(0), Math.round(r1.left + frameWidth / 2f), r1.top);
                // Each label is anchored at its cell's horizontal center and top edge, and
                // drawCenteredText moves it left and down by half its font size.
                owner.drawCenteredText(canvas, owner.labels.get(1), Math.round(r2.left + frameWidth / 2f), r2.top);
                owner.drawCenteredText(canvas, owner.labels.get(2), Math.round(r3.left + frameWidth / 2f), r3.top);
                owner.drawCenteredText(canvas, owner.labels.get(3), Math.round(r4.left + frameWidth / 2f), r4.top);

                canvas.restore();

                // Logo geometry is given against a 360 × 642 reference and scaled to the bitmap:
                // at 403 × 720 the logo is 288 × 59 at (57, 613), centered horizontally.
                if (owner.logo != null && !owner.hideLogo)
                {
                    final int logoW = (int) (258f * width / 360);
                    final int logoH = (int) (53f * height / 642);
                    final int logoY = (int) (547f * height / 642);
                    final int logoX = (width - logoW) / 2;

                    final var dest = new Rect(logoX, logoY, logoX + logoW, logoY + logoH);

                    // Caption drawn above the logo
                    final var p = new Paint();
                    // Integer division happens first: 14 * 403 / 360 gives 15, not 15.7.
                    float fontSize = 14 * width / 360;
                    p.setTextSize(fontSize);
                    Rect rect = new Rect();
                    p.getTextBounds("Made with", 0, 9, rect);
                    // Rescaling by fontSize over the measured height of "Made with" makes the
                    // caption's glyph height come out close to fontSize pixels.
                    p.setTextSize((fontSize * fontSize) / rect.height());

                    p.setColor(Color.parseColor("#CC000000"));
                    if (owner.typeface != null) p.setTypeface(owner.typeface);
                    // At height 720 the baseline is 603, just above the logo's top at 613; at
                    // width 403 the caption starts at x 147.
                    int textY = (int) ((538f * height / 642));
                    int textX = (int) (132f * width / 360);

                    canvas.save();
                    canvas.drawBitmap(owner.logo, null, dest, null);
                    canvas.drawText("Made with", textX, textY, p);
                    canvas.restore();
                }

                collage.recycle();
            }

            // vertical is still null here when fewer than four photos were collected, so the
            // callback is given null in that case.
            callback.onComplete(vertical);
        }
        else
        {
            // Creates new animators with a new listener, so the next frameIndex is pulsed in and
            // this method runs again when that pulse ends.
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
