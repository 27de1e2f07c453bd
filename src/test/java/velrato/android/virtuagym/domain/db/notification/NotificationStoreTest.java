/*
 * Exercises the notification table through its operation classes and NotificationRepository, all
 * on the shared app database. ReplaceNotifications writes rows keyed by guid, so a second write
 * with the same guid overwrites rather than duplicates. MarkAllNotificationsViewed changes only
 * unviewed rows and sets their dirty flag. DeleteNotifications removes by guid and ignores guids
 * not stored. Each operation is run blocking, and results are read back with raw SQL or the
 * unviewed count.
 */
package velrato.android.virtuagym.domain.db.notification;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;

import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.injection.CommonInjector;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.domain.db.notification.operation.DeleteNotifications;
import velrato.android.virtuagym.domain.db.notification.operation.MarkAllNotificationsViewed;
import velrato.android.virtuagym.domain.db.notification.operation.ReplaceNotifications;
import velrato.android.virtuagym.domain.model.notification.Notification;

/** The notification rows in the app's database: written, replaced by guid, counted, marked viewed, deleted. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
@SuppressWarnings("deprecation")
public class NotificationStoreTest {

    /**
     * Only guid, text and viewed vary; image, link, the three other flags and the time are fixed
     * for every notification.
     */
    private static Notification notification(String guid, String text, boolean viewed) {
        return new Notification(guid, text, "img", "vg://fitness/settings", viewed, false, false, false,
                Timestamp.Factory.fromMillis(1_700_000_000_000L));
    }

    /**
     * Runs the repository's unviewed count and blocks for its single value.
     */
    private static int unviewed() {
        NotificationRepository repository = new NotificationRepository();
        return repository.countUnviewed().toBlocking().value();
    }

    /**
     * Returns null when no row has that guid, which the delete test relies on.
     */
    private static String textOf(String guid) {
        SQLiteDatabase db = CommonInjector.Companion.getApplicationComponent().sqliteDatabase();
        try (Cursor c = db.rawQuery("select notification_text from notification where push_notification_guid = ?", new String[]{guid})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void replacedNotificationsAreStoredOncePerGuidAndCountedWhileUnviewed() {
        // The result is the number of rows written; here it is 3.
        int written = new ReplaceNotifications(Arrays.asList(
                notification("a", "first", false), notification("b", "seen", true), notification("c", "new", false)))
                .asSingle().toBlocking().value();
        assertEquals(3, written);
        // Of a, b and c only b is viewed, so 2 are unviewed.
        assertEquals(2, unviewed());

        // Reusing guid a overwrites that row: its text becomes edited and it becomes viewed. The
        // unviewed count drops from 2 to 1, leaving only c.
        new ReplaceNotifications(Collections.singletonList(notification("a", "edited", true))).asSingle().toBlocking().value();
        assertEquals("edited", textOf("a"));
        assertEquals(1, unviewed());
    }

    @Test
    public void markingAllViewedTouchesOnlyUnviewedRowsAndFlagsThemDirty() {
        new ReplaceNotifications(Arrays.asList(notification("a", "x", false), notification("b", "y", true)))
                .asSingle().toBlocking().value();

        // Only a was unviewed, so exactly 1 row changes; b, already viewed, is not touched.
        assertEquals(1, (int) new MarkAllNotificationsViewed().asSingle().toBlocking().value());
        assertEquals(0, unviewed());
        SQLiteDatabase db = CommonInjector.Companion.getApplicationComponent().sqliteDatabase();
        // Only the row that changed is flagged dirty, so b keeps dirty unset.
        try (Cursor c = db.rawQuery("select push_notification_guid from notification where dirty = 1", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("a", c.getString(0));
        }
    }

    @Test
    public void deletingRemovesJustTheRowsWithTheGivenGuids() {
        new ReplaceNotifications(Arrays.asList(notification("a", "x", false), notification("b", "y", false)))
                .asSingle().toBlocking().value();

        // Deletion matches on guid only; gone is not stored, so the count is 1, not 2.
        int deleted = new DeleteNotifications(Arrays.asList(notification("a", "x", false), notification("gone", "z", false)))
                .asSingle().toBlocking().value();

        assertEquals(1, deleted);
        assertEquals(null, textOf("a"));
        // The row with guid b is left as it was.
        assertEquals("y", textOf("b"));
    }
}
