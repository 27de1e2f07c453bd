package velrato.android.virtuagym;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.time.Duration;

/**
 * A user's tap, as a finger gives it: only on a view that is shown, has a size and lies on the screen, as a touch
 * (down, then up) at the middle of its visible part, which reaches whatever view lies on top there. A test that
 * taps a view that a user can't reach fails here.
 */
public final class Finger {

    private Finger() {
    }

    public static void tap(View view) {
        press(view, Duration.ZERO);
    }

    /** A long press: the finger held on the view (as a tap reaches it) past the long-press timeout, then lifted. */
    public static void hold(View view) {
        press(view, Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
    }

    private static void press(View view, Duration held) {
        // the screen's pending layout pass (a frame) is done first, as it is before a user sees the screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Rect visible = reachable(view);
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        touch(window, down, MotionEvent.ACTION_DOWN, visible);
        if (!held.isZero()) {
            shadowOf(Looper.getMainLooper()).idleFor(held);
        }
        touch(window, down, MotionEvent.ACTION_UP, visible);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view's visible part on the screen, once the view is found shown and sized there. */
    private static Rect reachable(View view) {
        String name = view.getClass().getSimpleName() + " " + view.getId();
        try {
            name = view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException generatedId) {
            // a view's generated id (View.generateViewId) names no resource
        }
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size (" + view.getWidth() + "x" + view.getHeight() + ")", view.getWidth() > 0 && view.getHeight() > 0);
        Rect visible = new Rect();
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        assertTrue(name + " lies off the screen", view.getGlobalVisibleRect(visible)
                && visible.intersect(0, 0, screen.widthPixels, screen.heightPixels));
        return visible;
    }

    private static void touch(View window, long down, int action, Rect at) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.exactCenterX(), at.exactCenterY(), 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }
}
