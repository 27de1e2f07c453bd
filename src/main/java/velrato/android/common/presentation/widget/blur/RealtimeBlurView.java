package velrato.android.common.presentation.widget.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import app.blur.RealtimeBlurPreDrawListener;

/**
 * Shows a blurred copy of what is drawn behind it. Before every frame the pre-draw listener draws
 * the blur target (the window's root view) into a downscaled bitmap, blurs it with RenderScript
 * into {@link #blurOutput}, and this view draws that bitmap over its own bounds.
 */
public class RealtimeBlurView extends View {

    /**
     * Thrown from {@link #draw(Canvas)} while this view is itself drawing its target, so the
     * target's draw pass stops at this view instead of drawing it into its own input.
     */
    public static class StopException extends RuntimeException {
    }

    private static final StopException STOP_EXCEPTION = new StopException();

    /** Number of blur views currently drawing their target; other blur views skip drawing then. */
    public static int recursionDepth = 0;

    public float blurDownsampleFactor = 4f;
    public int overlayColor = Color.TRANSPARENT;
    public boolean isRadiusChanged = true;
    public boolean isDrawing = false;
    public boolean isInvalidateOnDraw = false;

    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;
    public Bitmap blurInput;
    public Bitmap blurOutput;
    public Canvas inputCanvas;
    public View blurTarget;

    private float blurRadius = 10f;
    private final Paint paint = new Paint();
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new RealtimeBlurPreDrawListener(this);

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    public void setBlurRadius(float radius) {
        if (blurRadius != radius) {
            blurRadius = radius;
            isRadiusChanged = true;
            invalidate();
        }
    }

    public void setDownsampleFactor(float factor) {
        if (factor <= 0) {
            throw new IllegalArgumentException("Downsample factor must be greater than 0.");
        }
        if (blurDownsampleFactor != factor) {
            blurDownsampleFactor = factor;
            isRadiusChanged = true;
            releaseBuffers();
            invalidate();
        }
    }

    public void setOverlayColor(int color) {
        if (overlayColor != color) {
            overlayColor = color;
            invalidate();
        }
    }

    public void releaseBuffers() {
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }
        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }
        if (blurInput != null) {
            blurInput.recycle();
            blurInput = null;
        }
        if (blurOutput != null) {
            blurOutput.recycle();
            blurOutput = null;
        }
        inputCanvas = null;
    }

    public void releaseRenderScript() {
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        blurTarget = getRootView();
        if (blurTarget != null) {
            blurTarget.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            isInvalidateOnDraw = blurTarget.getRootView() != getRootView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (blurTarget != null) {
            blurTarget.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        releaseBuffers();
        releaseRenderScript();
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        if (isDrawing) {
            // Stop the target's draw pass here: this view must not appear in its own input.
            throw STOP_EXCEPTION;
        } else if (recursionDepth > 0) {
            // Another blur view is capturing its target; leave this one out of that capture.
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dstRect.set(0, 0, getWidth(), getHeight());
        if (blurOutput != null) {
            srcRect.set(0, 0, blurOutput.getWidth(), blurOutput.getHeight());
            canvas.drawBitmap(blurOutput, srcRect, dstRect, null);
        }
        paint.setColor(overlayColor);
        canvas.drawRect(dstRect, paint);
    }
}
