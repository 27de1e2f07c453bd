package velrato.android.common.presentation.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A view which renders a set of custom graphics on top of an associated preview
 * (i.e., the camera preview).
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    public int previewHeight;
    public int previewWidth;
    /**
     * Guards graphics and the preview size, which the camera path writes from outside onDraw.
     */
    public final Object lock = new Object();
    public Set<T> graphics = new HashSet<>();

    public abstract static class Graphic {
        public abstract void draw(Canvas canvas);
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes all graphics from the overlay.
     */
    public void clearGraphics() {
        // Cleared under lock so onDraw never iterates while the set changes; the redraw is posted
        // after release.
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    /**
     * Always returns null.
     */
    public T getFirstGraphic() {
        synchronized (lock) {
            return null;
        }
    }

    /**
     * Draws the overlay with its associated graphic objects.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            // Zero checks keep the divisions from dividing by zero before a preview size is known.
            if ((previewWidth != 0) && (previewHeight != 0)) {
                float widthScale = canvas.getWidth() / previewWidth;
                float heightScale = canvas.getHeight() / previewHeight;
            }

            // Graphics are drawn while holding the lock, so drawing blocks writers until it ends.
            for (T graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
