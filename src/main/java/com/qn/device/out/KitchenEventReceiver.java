/*
 * A broadcast receiver that ignores null intents and otherwise logs one fixed message, reading
 * nothing from the intent or the context.
 */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qingniu.qnble.utils.QNLogUtils;

public class KitchenEventReceiver extends BroadcastReceiver {

    /**
     * 广播接收者
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        QNLogUtils.log(new Object[]{"KitchenEventReceiver", "当前device为null"});

    }
}
