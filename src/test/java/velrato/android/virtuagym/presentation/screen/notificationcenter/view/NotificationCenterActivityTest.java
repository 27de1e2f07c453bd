package velrato.android.virtuagym.presentation.screen.notificationcenter.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.http.ApiStub;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The notification center lists the synced notifications; a tap opens the notification's target. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class NotificationCenterActivityTest {

    private static void insert(SQLiteDatabase db, String guid, String text, String deeplink, long millis) {
        db.execSQL("insert into notification (push_notification_guid, notification_text, notification_image, deeplink,"
                + " viewed, clicked, dirty, deleted, timestamp) values (?, ?, '', ?, 0, 0, 0, 0, ?)",
                new Object[] {guid, text, deeplink, millis});
    }

    @Test
    public void aTapOpensItsTargetAndARefreshAfterComingBackShowsNewOnes() throws Exception {
        VelratoAppBase.prefs.putString("profile.authtype", "authtype.basicauth");
        SQLiteDatabase db = ((Virtuagym) RuntimeEnvironment.getApplication()).fitnessDatabase.getWritableDatabase();
        insert(db, "n1", "You were invited to a group", "virtuagym://app/fitness/group/12", 1_700_000_000_000L);
        ActivityController<NotificationCenterActivity> controller =
                Robolectric.buildActivity(NotificationCenterActivity.class).setup().visible();
        NotificationCenterActivity screen = controller.get();
        ApiStub.until(() -> screen.adapter.getItemCount() == 1);
        RecyclerView list = screen.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1600);

        list.getChildAt(0).performClick();

        Intent target = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(12, target.getIntExtra("extra_group_id", 0));
        ApiStub.until(() -> clicked(db) == 1);
        assertEquals(1, clicked(db));

        controller.pause().resume();
        insert(db, "n2", "A new class is on the schedule", "virtuagym://app/fitness/group/13", 1_700_000_100_000L);
        screen.presenter.loadNotifications();
        ApiStub.until(() -> screen.adapter.getItemCount() == 2);
        assertEquals(2, screen.adapter.getItemCount());
    }

    /** The row is marked in the background, after the tap. */
    private static int clicked(SQLiteDatabase db) {
        try (Cursor row = db.rawQuery("select clicked from notification where push_notification_guid = 'n1'", null)) {
            row.moveToFirst();
            return row.getInt(0);
        }
    }
}
