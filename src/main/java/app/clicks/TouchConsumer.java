/*
 * Touch listener shared through three static instances, one per mode. Every mode returns true, so
 * each touch is reported as consumed and the view's own touch handling is not reached.
 */
package app.clicks;

import android.view.MotionEvent;
import android.view.View;

import velrato.android.common.presentation.widget.menu.BottomMenu;
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.StrengthActivityEditorActivity;

public final class TouchConsumer implements View.OnTouchListener {
    public static final TouchConsumer passiveTouch = new TouchConsumer(0);
    public static final TouchConsumer menuTouch = new TouchConsumer(1);
    public static final TouchConsumer editorTouch = new TouchConsumer(2);
    public final int mode;

    /**
     * i selects the branch in onTouch; the shared instances use 0, 1 and 2.
     */
    public TouchConsumer(int i) {
        this.mode = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        // Any mode other than 0 and 1, such as editorTouch's 2, takes the default branch, which
        // also returns true.
        switch (this.mode) {
            case 0:
                return true;
            case 1:
                int i = BottomMenu.DEFAULT_WEIGHT_SUM;
                return true;
            default:
                StrengthActivityEditorActivity.Companion companion = StrengthActivityEditorActivity.Companion;
                return true;
        }
    }
}
