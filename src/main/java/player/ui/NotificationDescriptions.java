/*
 * Supplies a notification description for a player. It ignores both arguments and always returns
 * null, so callers must handle a missing description.
 */
package player.ui;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class NotificationDescriptions {

    public static @Nullable
    String getDescription(PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter, Player currentPlayer) {
        return null;
    }
}
