/*
 * Animates a capture session and the collage built from it. After start resets the clock, onDraw
 * moves the state from label display (2, before 1500 ms) to a cached label overlay (3) and then to
 * WAITING once the callback's onFinished fires at 2800 ms. Each addFrame composes a photo onto a
 * white card and, if the renderer was waiting, zooms it in and flies it down to a tilted thumbnail
 * under its label, with ReadyListener and FrameAnimListener handing the steps on. After four
 * frames, startAnimations replays each frame with a flash and CollageEndListener builds the final
 * collage; finish later calls reset to clear everything.
 */
package app.collage;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import labels.LabelLoader;

/**
 * Represents renderer for the collage, overriding onDraw renders actual frame into buffers for output
 */
public final class CollageRenderer extends CollageBase
{
    // Size of final collage
    public int canvasWidth = 1280;
    public int canvasHeight = 720;

    // Other options
    public boolean hideLogo = false;
    /**
     * Passed to LabelLoader.load; the labels initializer below sees it already set because field
     * initializers run in textual order.
     */
    public int textStyle = 1;

    // Metadata
    public ArrayList<String> labels = LabelLoader.load(textStyle);
    public final Bitmap logo;
    public final Typeface typeface;

    // Receives start, finish and the finished collage
    public CollageCallback callback;

    // State
    static final int WAITING = 4;
    static final int ANIM_1_CALLED = 5;
    static final int ANIM_1_RUNNING = 6;
    static final int ANIM_1_DONE = 7;
    static final int ANIM_3_RUNNING = 8;
    static final int EXIT = 9;
    /**
     * Lifecycle value: 1 idle, 2 label phase, 3 overlay phase and 10 finishing, alongside the
     * named constants above; isRunning is false only at 1.
     */
    public int state = 1;

    // Animation A
    public ValueAnimator flashAnimator;
    /**
     * Only pulseAnimator carries a listener that advances the replay; flashAnimator and
     * fadeInAnimator just supply values read while drawing.
     */
    public ValueAnimator pulseAnimator;

    // Animation B
    public ValueAnimator fadeInAnimator;

    // Animation C
    public ValueAnimator offsetAnimator;
    public ValueAnimator slideAnimator;
    public ValueAnimator scaleAnimator;
    public ValueAnimator rotateAnimator;

    // Frame zoom-in
    public ValueAnimator zoomAnimator;

    // List of collage frames
    public final ArrayList<Bitmap> frames = new ArrayList<>();
    /**
     * frames holds half-size white cards for on-screen animation, collageFrames the cropped photos
     * for the final collage, and thumbnails the small copies drawn along the bottom; addFrame
     * appends to all three, so index i means the same capture in each.
     */
    public final ArrayList<Bitmap> collageFrames = new ArrayList<>();
    public final ArrayList<Bitmap> thumbnails = new ArrayList<>();

    // Icon drawn on thumbnails
    public final Bitmap iconBitmap;

    /**
     * Set when a frame's fly-down ends; onDraw finishes the session if 900 ms pass after it
     * without a new frame while fewer than four exist.
     */
    public long lastFrameTime = 0;

    // Time the renderer started
    public long startTime = 0;

    // Current collage frame index
    public int frameIndex = 0;

    /**
     * Main-thread handler carrying the delayed reset from finish; start removes all of its pending
     * messages.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // For caching frame
    public boolean overlayDrawn = false;
    /**
     * Canvas-sized cache created by start: the labels are painted into it once during the overlay
     * phase and FrameAnimListener adds each finished thumbnail, so onDraw can blit it instead of
     * redrawing.
     */
    public Bitmap frameBitmap;

    public CollageRenderer(Bitmap logo, Bitmap icon, Typeface typeface)
    {
        this.logo = logo;
        this.typeface = typeface;
        this.iconBitmap = icon;
    }

    /**
     * Starts one replay step: a white flash fading from 0.7 to 0 over 200 ms, a 600 ms pulse 0 → 2
     * → 1 → 0 whose end runs CollageEndListener, and a 100 ms fade-in that supplies the frame's
     * alpha; all three wait 60 ms. Only the pulse has a listener, so it alone paces the sequence.
     */
    public static void startAnimations(CollageRenderer owner) {
        owner.flashAnimator = ValueAnimator.ofFloat(0.7f, 0f);
        owner.flashAnimator.setInterpolator(new DecelerateInterpolator());
        owner.flashAnimator.setDuration(200);
        owner.flashAnimator.setStartDelay(60);
        owner.flashAnimator.start();

        owner.pulseAnimator = ValueAnimator.ofFloat(0f, 2f, 1f, 0f);
        owner.pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        owner.pulseAnimator.setDuration(600);
        owner.pulseAnimator.setStartDelay(60);
        owner.pulseAnimator.addListener(new CollageEndListener(owner));

        owner.pulseAnimator.start();
        owner.fadeInAnimator = ValueAnimator.ofFloat(0, 1);
        owner.fadeInAnimator.setDuration(100);
        owner.fadeInAnimator.setInterpolator(new AccelerateInterpolator());
        owner.fadeInAnimator.setStartDelay(60);
        owner.fadeInAnimator.start();
    }

    /**
     * Returns the largest centered region with the target width-to-height ratio, or the same
     * bitmap if the ratio already matches exactly. Example: 896 × 504 at 0.76 keeps width
     * round(504 × 0.76) = 383 starting at x = 256.
     */
    public static Bitmap cropCenter(Bitmap bitmap, float targetAspect) {
        final float srcAspect = ((float) bitmap.getWidth()) / bitmap.getHeight();
        if (srcAspect == targetAspect) return bitmap;
        if (srcAspect < targetAspect) { // Origin height should be cropped.
            final int adjustedHeight = (int) Math.round(bitmap.getWidth() / targetAspect);
            return Bitmap.createBitmap(bitmap, 0,
                    (bitmap.getHeight() - adjustedHeight) / 2,
                    bitmap.getWidth(),
                    adjustedHeight);
        } else { // Origin width should be cropped.
            final int adjustedWidth = (int) Math.round(bitmap.getHeight() * targetAspect);
            return Bitmap.createBitmap(bitmap,
                    (bitmap.getWidth() - adjustedWidth) / 2, 0,
                    adjustedWidth,
                    bitmap.getHeight());
        }
    }

    @Override
    public final void onSizeChanged(int w, int h)
    {
        super.onSizeChanged(w, h);

        // Every layout value reads these fields, so a size change moves all later drawing.
        this.canvasWidth = w;
        this.canvasHeight = h;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        // Nothing at all is drawn while waiting for the next frame.
        if (state == WAITING) return;

        // While finishing, labels are reloaded on every draw until the delayed reset runs.
        if (state == 10)
        {
            labels = LabelLoader.load(textStyle);
        }

        long newTime = System.currentTimeMillis();
        // Before any start, startTime is 0, so this difference is huge and neither time window
        // below matches.
        long timeDiff = newTime - startTime;

        // Label not started until 1500 ms
        if (timeDiff < 1500)
        {
            state = 2;
        }

        // Until 2800 ms - cache this
        if (timeDiff >= 1500 && timeDiff < 2800)
        {
            state = 3;

            // UI labels overlay
            if (!overlayDrawn)
            {
                // The overlay goes into the cache only once; setting the flag also switches onDraw
                // to blitting the cache below.
                overlayDrawn = true;

                if (frameBitmap != null && !frameBitmap.isRecycled())
                {
                    var c = new Canvas(frameBitmap);
                    drawLabels(c);
                }
            }
        }

        // After 2800 ms - finish and wait for frames
        if (timeDiff >= 2800 && state == 3)
        {
            // Leaving state 3 means this call happens once per session.
            callback.onFinished();
            state = WAITING;
        }

        // Finish if no new frame arrived within 900 ms
        int size = frames.size();
        // State 7 means the latest frame has finished its fly-down; with fewer than four frames
        // and no newer one for 900 ms, the host is told to finish again and the renderer waits for
        // the next addFrame.
        if (state == 7 && ((newTime - lastFrameTime) > 900) && size < 4)
        {
            callback.onFinished();
            state = WAITING;
        }

        if (state == 2)
        {
            // Labels are reloaded on every draw of the label phase, so a changed textStyle takes
            // effect there.
            labels = LabelLoader.load(textStyle);
        }

        // Avoid recalculation when possible
        if (overlayDrawn && frameBitmap != null && !frameBitmap.isRecycled())
        {
            // Just do cache
            canvas.drawBitmap(frameBitmap, 0, 0, null);
        }
        else
        {
            // Initial labels peel
            drawLabels(canvas);

            // Draw thumbnails appropriately
            for (var i = 0; i < frames.size(); i++)
            {
                // The last frame is skipped while it is zooming or flying down, since its animated
                // copy is drawn separately; break suffices because it is the final index.
                if (i == frames.size() - 1)
                {
                    // Don't draw until animation completes
                    if (state == ANIM_1_RUNNING || state == 5)
                    {
                        break;
                    }
                }

                drawThumbnail(canvas, i);
            }
        }

        // size was read before drawing; returning when there are no frames keeps frames.get(size -
        // 1) in range.
        if (size == 0 || frames.size() < size) return;

        // Most recently added frame
        var recentFrame = frames.get(size - 1);

        // Start zoom on captured frame
        if (state == ANIM_1_CALLED)
        {
            // Animate in new frame
            if (zoomAnimator != null)
            {
                int i = frames.size() - 1;

                // Section: Canvas transform
                canvas.save();

                //Matrix
                final float alpha = ((Float) zoomAnimator.getAnimatedValue());
                // Zoom runs 0 to 1 and is capped at 1. Cards are stored at half size, so the 2×
                // scale restores collage size before the zoom applies; at 1280 × 720 and scale 1
                // the frame is 1088 × 1632 at transLeft 96.5 and transTop -455.5, centered on the
                // canvas.
                final float scale = alpha > 1f ? 1f : alpha;

                final int scaledWidth = (int) Math.round(getCollageWidth() * scale);
                final int scaledHeight = (int) Math.round(getCollageHeight() * scale);

                final float transLeft = (float) (canvasWidth - scaledWidth + 1) *
                        (0.5f);
                final float transTop = (float) (canvasHeight - scaledHeight + 1) *
                        (0.5f);

                final var matrix = new Matrix();
                matrix.postScale(2f, 2f);
                matrix.postScale(scale, scale);

                matrix.postTranslate(transLeft, transTop);
                var paint = new Paint();
                // Opacity follows the zoom, so the frame fades in as it grows, and its label uses
                // the same alpha.
                int s = Math.round(scale * 255f);
                if (s > 255) s = 255;
                paint.setAlpha(s);
                canvas.drawBitmap(recentFrame, matrix, paint);

                // End section: Canvas transform
                canvas.restore();

                // Draw text next, so its drawn on top
                drawRotatedText(canvas, labels.get(i), transLeft + ((float) scaledWidth / 2),
                        transTop, scale, 0, s);
            }

            // Animate white flash
            drawFlash(canvas);
        }

        // Show each collage frame in turn
        if (state == 8)
        {
            // Animate in new frame
            if(pulseAnimator != null){
                var val=(Float)pulseAnimator.getAnimatedValue();
                // The frame is drawn only while the pulse value is nonzero.
                if(val !=0){
                    var i = frameIndex;
                    // Clamped so a frameIndex past the end shows the last frame.
                    if (i >= frames.size()) i = frames.size() - 1;

                    // Section: Canvas transform
                    canvas.save();

                    var bitmap = frames.get(i);

                    //Matrix
                    final int scaledWidth = getCollageWidth();
                    final int scaledHeight = getCollageHeight();
                    final float transLeft = (float) (canvasWidth - scaledWidth) * 0.5f;
                    final float transTop = (float) (canvasHeight - scaledHeight) * 0.5f;

                    final var matrix = new Matrix();
                    matrix.postScale(2f, 2f);
                    matrix.postTranslate(transLeft, transTop);

                    var paint = new Paint();
                    int s=Math.round((float)fadeInAnimator.getAnimatedValue()*255f);
                    if (s > 255) s = 255;
                    paint.setAlpha(s);
                    canvas.drawBitmap(bitmap, matrix, paint);

                    // Draw text next, so its drawn on top
                    drawRotatedText(canvas, labels.get(i), transLeft + ((float) scaledWidth / 2),
                            transTop,1f, 0, s);

                    // End section: Canvas transform
                    canvas.restore();
                }
            }

            // Animate white flash
            drawFlash(canvas);
        }

        // Animate the most recent frame
        if (state == 6 && offsetAnimator != null && slideAnimator != null && scaleAnimator != null && rotateAnimator != null)
        {
            int i = frames.size() - 1;
            final var bitmap = i >= 0 ? recentFrame : null;

            if(bitmap!=null)
            {
                // Section: Canvas transform
                canvas.save();

                float offsetAmount = (float) offsetAnimator.getAnimatedValue();
                float transAmount = (float) slideAnimator.getAnimatedValue();
                float scaleAmount = (float) scaleAnimator.getAnimatedValue();
                int rotateAmount = (int) rotateAnimator.getAnimatedValue();

                // The four animators move the frame from its zoom pose to its thumbnail pose. At
                // their start, scale 1 and slide 640 give transLeft = (1280 - 1088 + 1) × 640 /
                // 1280 = 96.5, and offset 0.5 gives transTop -455.5, the same as where the zoom
                // ended.
                final int scaledWidth = (int) Math.round(getCollageWidth() * scaleAmount);
                final int scaledHeight = (int) Math.round(getCollageHeight() * scaleAmount);

                // slide is a pixel target divided by canvasWidth, the same formula drawThumbnail
                // uses, so the end pose lines up with the cached thumbnail.
                final float transLeft = (float) (canvasWidth - scaledWidth + 1) *
                        transAmount / canvasWidth;
                final float transTop = (float) (canvasHeight - scaledHeight + 1) *
                        offsetAmount;

                final var matrix = new Matrix();
                matrix.postScale(2f, 2f);
                matrix.postScale(scaleAmount, scaleAmount);

                matrix.postTranslate(transLeft, transTop);
                // Rotation pivots on the frame's top-left after scaling and translating, the same
                // pivot drawThumbnail uses for its -10 degrees.
                matrix.postRotate(rotateAmount, transLeft, transTop);

                canvas.drawBitmap(bitmap, matrix, null);

                // End section: Canvas transform
                canvas.restore();

                // Draw text next, so its drawn on top
                drawRotatedText(canvas, labels.get(i), transLeft + ((float) scaledWidth / 2),
                        transTop, scaleAmount, rotateAmount, 255);
            }
        }
    }

    @Override
    public final boolean isRunning()
    {
        // True from start until reset returns state to 1.
        return state != 1;
    }

    @Override
    public final void scheduleStart()
    {
        // This posts on a new Handler, so removeCallbacksAndMessages on the field handler in start
        // does not cancel it.
        new Handler(Looper.getMainLooper()).postDelayed(this::start, 500);
    }

    @Override
    public final void addFrame(Bitmap bmp)
    {
        // Builds a collage-size white card (1088 × 1632 at width 1280), scales the photo to 70% of
        // the canvas width keeping its ratio, and crops it to 0.76. A 1920 × 1080 photo becomes
        // 896 × 504 (896 × 1080 / 1920 in integer math), then 383 × 504, placed at x 353 and y
        // round(1632 × 0.0753) = 123.
        final int COLLAGE_WIDTH = getCollageWidth();
        final int COLLAGE_HEIGHT = getCollageHeight();

        Bitmap frame = Bitmap.createBitmap(COLLAGE_WIDTH, COLLAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Bitmap bg = Bitmap.createBitmap(COLLAGE_WIDTH, COLLAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        bg.eraseColor(Color.WHITE);

        var canvas = new Canvas(frame);
        canvas.drawBitmap(bg, 0, 0, null);

        canvas.save();

        int width = (int) Math.round(canvasWidth * 0.7);
        Bitmap scaled = Bitmap.createScaledBitmap(bmp, width, width * bmp.getHeight() / bmp.getWidth(), false);
        bmp = cropCenter(scaled, 0.76f);

        canvas.drawBitmap(bmp,
                (int) Math.round(((float) frame.getWidth() - bmp.getWidth()) / 2),
                (int) Math.round(frame.getHeight() * 0.0753),
                null);
        canvas.restore();
        // The card is stored at half size; the 2× scale in onDraw's matrices undoes this.
        Bitmap half = Bitmap.createScaledBitmap(frame,
                Math.round((float) COLLAGE_WIDTH / 2),
                Math.round((float) COLLAGE_HEIGHT / 2),
                false);

        frames.add(half);
        // The cropped photo, not the card, is what the final collage uses.
        collageFrames.add(bmp);
        bg.recycle();
        // cropCenter hands back scaled itself when it already has the aspect; bmp is kept.
        if (scaled != bmp) scaled.recycle();
        frame.recycle();

        // Thumbnails are 12% of collage size plus one pixel: 132 × 197 at the defaults.
        Bitmap thumbnail = Bitmap.createScaledBitmap(half,
                Math.round(COLLAGE_WIDTH * 0.12f) + 1,
                Math.round(COLLAGE_HEIGHT * 0.12f) + 1,
                false);
        thumbnails.add(thumbnail);

        // A frame arrived while waiting: show it zooming in
        if (state == WAITING)
        {
            // Only a frame that arrives in WAITING gets the zoom and fly-down; in any other state
            // it is stored without that animation.
            state = ANIM_1_CALLED;
            // Posted so the animators are created and started on the main thread.
            new Handler(Looper.getMainLooper()).post(this::startFrameAnimation);
        }

        // Draw next frame
        new Handler(Looper.getMainLooper()).post(this::invalidate);
    }

    /**
     * Zooms the newest frame in; ReadyListener then starts the four transforms that carry it from
     * the zoom pose to its thumbnail pose (drawThumbnail), and FrameAnimListener follows them.
     * The host redraws every frame, so no update listeners are needed.
     */
    public final void startFrameAnimation()
    {
        final int i = frames.size() - 1;
        final int cw = canvasWidth;

        offsetAnimator = ValueAnimator.ofFloat(0.5f, 0.92f);
        // i is the new frame's index and picks the slot the slide ends at: with cw 1280 the target
        // is 256 × i + 236, that is 236, 492, 748 or 1004.
        slideAnimator = ValueAnimator.ofFloat(0.5f * cw,
                (int) Math.round(cw * 0.6) / 3 * i + ((cw - (int) Math.round(cw * 0.6)) / 2) - 20);
        scaleAnimator = ValueAnimator.ofFloat(1f, 0.12f);
        rotateAnimator = ValueAnimator.ofInt(0, -10);
        for (var animator : new ValueAnimator[]{offsetAnimator, slideAnimator, scaleAnimator, rotateAnimator})
        {
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        // Of the four, only offsetAnimator gets a listener; they share duration and interpolator,
        // so its start and end stand for all of them.
        offsetAnimator.addListener(new FrameAnimListener(this));

        zoomAnimator = ValueAnimator.ofFloat(0f, 1f);
        zoomAnimator.setDuration(400);
        zoomAnimator.setInterpolator(new DecelerateInterpolator());
        zoomAnimator.addListener(new ReadyListener(this));
        zoomAnimator.start();
    }

    @Override
    public final void finish()
    {
        // State 10 keeps drawing, with labels reloaded each time, until the delayed reset sets it
        // back to 1.
        state = 10;
        handler.postDelayed(this::reset, 500);
    }

    @Override
    public final void start()
    {
        // A reset still pending from finish is dropped and run now, so a quick restart begins
        // with no old frames and a new cache.
        handler.removeCallbacksAndMessages(null);
        if (state == 10) reset();

        state = 2;

        startTime = System.currentTimeMillis();
        // callback is used without a null check, so it must be set before start.
        callback.onStart();

        // Cache frame
        this.frameBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
    }

    public final void drawLabels(Canvas canvas)
    {
        canvas.save();

        for (var i = 0; i < this.labels.size(); i++)
        {
            var label = this.labels.get(i);
            // Nominal size is 48/360 of the width, about 170.7 at 1280; createTextPaint then
            // rescales it so the first label is about that wide, which is the slot width getLabelX
            // assumes.
            var paint = createTextPaint(48f * canvasWidth / 360f);

            canvas.drawText(label,
                    getLabelX(i),
                    (int) Math.round((float) canvasHeight * 0.15),
                    paint);
        }

        canvas.restore();
    }

    public final void drawRotatedText(Canvas canvas, String text, float left, float top,
                                      float scaleAmount, int rotateAmount, int alpha)
    {
        canvas.save();

        // Font scales with the pose: 70/360 of the width times scaleAmount, so about 29.9 at width
        // 1280 and scale 0.12.
        final float labelFontSize = (70f * scaleAmount) * canvasWidth / 360f;
        final var labelPaint = createTextPaint(labelFontSize);
        labelPaint.setAlpha(alpha);

        // Shifts the anchor in proportion to the tilt; at -10 degrees and size 29.9 that is about
        // 4.8 right and 8.1 up, and with no rotation both are 0.
        float borderCorrectX = (float) (1.6 * labelFontSize * Math.abs(rotateAmount) / 100);
        float borderCorrectY = (float) (2.7 * labelFontSize * Math.abs(rotateAmount) / 100);

        // Text rotates about its own start point; x moves left by half the font size to center a
        // label about one size wide, and the baseline sits 0.88 of the size below top.
        canvas.rotate(rotateAmount,
                left - (labelFontSize / 2) + borderCorrectX,
                top + (0.88f * labelFontSize) - borderCorrectY);
        canvas.drawText(text,
                left - (labelFontSize / 2) + borderCorrectX,
                top + (0.88f * labelFontSize) - borderCorrectY,
                labelPaint);
        canvas.restore();
    }

    public final void drawCenteredText(Canvas canvas, String text, float left, float top)
    {
        canvas.save();

        // Nominal size is 10% of canvasWidth; the text starts half a size left of the given point
        // and its baseline sits half a size below top.
        float labelFontSize = (float) (canvasWidth * 0.1);

        var paint = createTextPaint(labelFontSize);

        canvas.drawText(text,
                left - (labelFontSize / 2),
                top + (labelFontSize / 2),
                paint);

        canvas.restore();
    }

    public final void drawFlash(Canvas canvas)
    {
        if (flashAnimator == null) return;

        final float of = ((Float) flashAnimator.getAnimatedValue());
        // Once the flash has faded to zero nothing is drawn; otherwise a white wash covers the
        // whole canvas at value × 255 opacity.
        if(of==0) return;

        canvas.save();
        int a = Math.round(of * 255f);
        a = a > 255 ? 255 : a;
        canvas.drawColor(Color.argb((int) a, 255, 255, 255));
        canvas.restore();
    }

    public final void drawThumbnail(Canvas canvas, int i)
    {
        // Indices with no thumbnail or label are ignored, so callers may pass frames.size() - 1
        // even when it is -1.
        if (i < 0 || i >= thumbnails.size() || i >= labels.size()) return;

        canvas.save();

        Bitmap past = thumbnails.get(i);
        int pastWidth = past.getWidth();
        int pastHeight = past.getHeight();

        // Section: Canvas transform
        float translateLeft = (float) (canvasWidth - pastWidth + 1) *
                ((int) Math.round(canvasWidth * 0.6) / 3 * i + ((canvasWidth - (int) Math.round(canvasWidth * 0.6)) / 2) - 20) /
                        canvasWidth;

        // The horizontal slot uses the same pixel target as the slide in startFrameAnimation: for
        // i = 0 at width 1280 that is (1280 - 132 + 1) × 236 / 1280 ≈ 211.8; vertically the
        // thumbnail sits at 0.92 of the free height, about 482.1 for a 197-pixel thumbnail.
        float translateTop = (float) (canvasHeight - pastHeight + 1) * (0.92f);
        var paint = new Paint();
        paint.setAntiAlias(true);

        var matrix = new Matrix();
        matrix.postTranslate(translateLeft, translateTop);
        // Tilted -10 degrees around its top-left corner.
        matrix.postRotate(-10, translateLeft, translateTop);

        canvas.drawBitmap(thumbnails.get(i), matrix, paint);

        // End section: Canvas transform
        canvas.restore();

        // Render mini-icons on thumbnails
        canvas.save();

        // Integer division gives an icon size of 53 × 14 at 1280 × 720.
        final int ICON_SIZE_X = 15 * canvasWidth / 360;
        final int ICON_SIZE_Y = 16 * canvasHeight / 800;

        final float iconLeft = (float) (translateLeft + (0.82 * pastWidth));
        final float iconTop = (float) (translateTop - (0.13 * pastHeight));

        // The rectangle runs from half an icon size before the anchor to a full size after it, so
        // the icon spans about 1.5 sizes each way.
        final var dest = new Rect((int) (iconLeft - ((int) (ICON_SIZE_X / 2))),
                (int) (iconTop - ((int) (ICON_SIZE_Y / 2))),
                (int) (iconLeft + ICON_SIZE_X),
                (int) (iconTop + ICON_SIZE_Y));

        canvas.drawBitmap(iconBitmap, null, dest, null);

        canvas.restore();

        // Text label
        if (i < labels.size())
        {
            // Label background
            canvas.save();

            // The blue box wraps this index's label slot at the top of the screen; padding uses
            // integer division (14 at width 1280) and the box is moved down by 22% of the font
            // size.
            final float fontSize = 48f * canvasWidth / 360f;
            final float padding = (4 * canvasWidth / 360);
            final float border = 8f;

            int left = Math.round(getLabelX(i));
            int top = Math.round(((int) Math.round((float) canvasHeight * 0.15)));

            // Vertical offset of the label box
            final float debugLabelOffset = fontSize * 0.22f;

            var labelRect = new RectF(
                    left - padding,
                    top - fontSize - padding + debugLabelOffset,
                    left + fontSize + padding,
                    top + padding + debugLabelOffset);

            // The eight values are x and y radii for the four corners, all 8 pixels.
            var labelRadius = new float[]
                    {
                            border,
                            border,
                            border,
                            border,
                            border,
                            border,
                            border,
                            border
                    };

            var labelPath = new Path();
            labelPath.addRoundRect(labelRect, labelRadius, Path.Direction.CW);

            var labelPaint = new Paint();
            labelPaint.setColor(Color.parseColor("#18A0FB"));
            canvas.drawPath(labelPath, labelPaint);
            canvas.restore();

            // Label text
            canvas.save();
            // The label is drawn again over its box, since the box covers the copy from
            // drawLabels.
            canvas.drawText(labels.get(i),
                    getLabelX(i),
                    (int) Math.round((float) canvasHeight * 0.15),
                    createTextPaint(fontSize));
            canvas.restore();
        }

        // Text label
        drawRotatedText(canvas, labels.get(i), translateLeft + ((float) pastWidth / 2), translateTop, 0.12f, -10, 255);
    }

    /**
     * Measures the first label at fontSize and returns a paint sized fontSize × fontSize /
     * measured width, so that label renders about fontSize pixels wide; every other label gets the
     * same size. Needs a non-empty labels list.
     */
    public final Paint createTextPaint(float fontSize)
    {
        var p = new Paint();
        p.setTextSize(fontSize);
        Rect textBounds = new Rect();
        p.getTextBounds(this.labels.get(0), 0, this.labels.get(0).length(), textBounds);

        // Scale the text size by the first label's measured width
        float widthScale = (fontSize * fontSize) / (float) textBounds.width();
        p = new Paint();
        p.setTextSize(widthScale);
        return p;
    }

    public final int getLabelX(int i)
    {
        // Four slots, each one nominal font size wide with gap between them, are centered: at 1280
        // the gap is about 56.9, the size about 170.7 and xOffset 213, so slots start at 213, 441,
        // 668 and 896.
        float gap = 16 * canvasWidth / 360f;
        float labelFontSize = 48f * canvasWidth / 360f;
        float xOffset = Math.round(((float) canvasWidth - 4 * labelFontSize - 3 * gap) / 2);

        return Math.round((i * labelFontSize) + ((gap * i) + xOffset));
    }

    public final int getCollageHeight()
    {
        // Height is 1.5 times the collage width.
        return Math.round(getCollageWidth() * 1.5f);
    }

    public final int getCollageWidth()
    {
        // 85% of the canvas width: 1088 at 1280.
        return (int) Math.round(canvasWidth * 0.85);
    }

    public final void reset()
    {
        // Emptied so the next session's frame indices start again at 0.
        frames.clear();
        collageFrames.clear();
        thumbnails.clear();

        // Reset state
        state = 1;
        lastFrameTime = 0;
        frameIndex = 0;
        startTime = 0;
        overlayDrawn = false;
        if (frameBitmap != null)
        {
            try
            {
                // Any exception from recycling is swallowed so reset returns normally.
                frameBitmap.recycle();
                frameBitmap = null;
            } catch (Exception ex)
            {
            }
        }
    }
}
