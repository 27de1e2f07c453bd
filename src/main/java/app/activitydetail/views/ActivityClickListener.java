package app.activitydetail.views;

import android.view.View;

/**
 * One shared listener per screen area, told apart only by mode.
 */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Modes 0 to 3 match the cases in onClick; mode 3 and any unknown mode fall to the default
     * branch.
     */
    static final ActivityClickListener strengthSetClick = new ActivityClickListener(0);
    public static final ActivityClickListener trainingDetailsClick = new ActivityClickListener(1);
    static final ActivityClickListener densitySelectorClick = new ActivityClickListener(2);
    static final ActivityClickListener activityPlayerClick = new ActivityClickListener(3);

    public final int mode;

    public ActivityClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Every mode consumes the click without further action.
        switch (mode) {
            case 0:
                // strength set collection
                return;
            case 1:
                // training details activity item
                return;
            case 2:
                // activity list display density selector
                return;
            default:
                // activity player
                return;
        }
    }
}
