/*
 * Receives both outcomes of a Google Play services Task and forwards each to a static method of
 * RemoteConfigManager along with the stored manager: a failure's exception goes to b, a success
 * value to a.
 */
package firebaseperf.config;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigListener implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager configManager;

    public RemoteConfigListener(RemoteConfigManager manager, int input) {
        this.configManager = manager;
    }

    @Override
    public void onFailure(Exception e) {
        RemoteConfigManager.b(configManager, e);
    }

    @Override
    public void onSuccess(Object value) {
        // A success value that is not a Boolean throws ClassCastException here, while null passes
        // the cast.
        RemoteConfigManager.a(configManager, (Boolean) value);
    }
}
