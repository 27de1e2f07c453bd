/*
 * Writes two string preferences through the companion's preferences object: first str2 under key
 * str, then str4 under key str3.
 */
package app.settings;

import velrato.android.common.VelratoAppBase;

public final class AppSettingsWriter {
    public static void putPreferences(VelratoAppBase.Companion companion, String str, String str2, String str3, String str4) {
        companion.getPrefs().putString(str, str2);
        companion.getPrefs().putString(str3, str4);
    }
}
