package ui.clicks;

import android.view.View;

import velrato.android.common.presentation.base.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int mode;

    public ActivityClickListener(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Mode 0 is the toolbar's back arrow, any other mode its cancel cross: both close the
        // screen.
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
