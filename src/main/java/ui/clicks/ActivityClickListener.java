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
        // Mode 0 sends the click to the back-arrow handler; any other mode goes to the cancel
        // handler.
        switch (this.mode) {
            case 0:
                BaseActivity.handleBackArrowClick(this.activity, v);
                return;
            default:
                BaseActivity.handleCancelClick(this.activity, v);
                return;
        }
    }
}
