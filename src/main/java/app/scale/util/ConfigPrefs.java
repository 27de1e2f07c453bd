/*
 * Wraps the app-private SharedPreferences file qn_sdk_config, opened from the given context; the
 * constructor leaves the static instance field unset.
 */
package app.scale.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPrefs {
    public static ConfigPrefs instance;
    public SharedPreferences prefs;
    
    public ConfigPrefs(Context context) {
        this.prefs = context.getSharedPreferences("qn_sdk_config", Context.MODE_PRIVATE);
    }
}
