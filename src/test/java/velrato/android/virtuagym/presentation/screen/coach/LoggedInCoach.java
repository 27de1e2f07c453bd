package velrato.android.virtuagym.presentation.screen.coach;

import static velrato.android.Coroutines.await;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import velrato.android.coaching.domain.db.medical.operation.InsertMedicalInfo;
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo;
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper;
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.virtuagym.Virtuagym;

/**
 * A coach logged in as the login sync leaves one: the profile prefs, the coach's two clubs (CLUB primary)
 * in the club table and the clients stored in coach_client.
 */
public final class LoggedInCoach {
    public static final long CLUB = 7L;
    public static final long OTHER_CLUB = 8L;

    private LoggedInCoach() {}

    public static SQLiteDatabase logIn() {
        VelratoAppBase.prefs.getPreferences().edit()
                .putString("profile.authtype", "authtype.basicauth")
                .putString("profile.coach_clubs", CLUB + "|" + OTHER_CLUB)
                .putString("profile.clubs", "|" + CLUB + "|" + OTHER_CLUB + "|")
                .putLong("profile.primary_club", CLUB)
                .putInt("profile.userid", 100)
                .putString("primary_club.country_code", "NL")
                .commit();
        VelratoAppBase.prefs.setEmail("coach@example.com");
        VelratoAppBase.prefs.setPassword("secret");
        SQLiteDatabase db = ((Virtuagym) RuntimeEnvironment.getApplication()).fitnessDatabase.getWritableDatabase();
        club(db, CLUB, "Canal Gym");
        club(db, OTHER_CLUB, "Dune Gym");
        return db;
    }

    /** A club as the club sync stores it (the columns it always fills). */
    private static void club(SQLiteDatabase db, long id, String name) {
        db.execSQL("insert into club (id, url_id, name, domain, gradient_start, android_application_id, ios_app_id,"
                + " country_code, street_name, location, formatted_address, lang)"
                + " values (?, ?, ?, 'gym', 0, '', '', 'NL', 'Kade 1', '52.09,5.12', 'Kade 1, Utrecht', 'nl')",
                new Object[] {id, "club-" + id, name});
    }

    /**
     * Runs the work of the IO and new-thread schedulers in place, so a screen's loads and saves have ended
     * when the main looper has delivered their results.
     */
    public static TestRule ioInPlace() {
        return new ExternalResource() {
            @Override
            protected void before() {
                RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
                RxJavaHooks.setOnNewThreadScheduler(scheduler -> Schedulers.immediate());
            }

            @Override
            protected void after() {
                RxJavaHooks.reset();
            }
        };
    }

    /** A client of the primary club as the client sync stores it; returns its local id. */
    public static long client(SQLiteDatabase db, long memberId, String firstname, String lastname) {
        ContentValues values = new ContentValues();
        values.put("member_id", memberId);
        values.put("user_id", memberId + 1000);
        values.put("club_id", CLUB);
        values.put("length", 180);
        values.put("weight", 80);
        values.put("firstname", firstname);
        values.put("lastname", lastname);
        values.put("email", firstname.toLowerCase() + "@example.com");
        values.put("gender", "m");
        values.put("picture", "https://static.fitplatform.example/" + memberId + ".png");
        values.put("modified", 0);
        return db.insertOrThrow("coach_client", null, values);
    }

    /** A synced medical entry of a client, as the medical info sync stores it. */
    public static void medicalInfo(long localId, long memberId, MedicalInfoType type, String value) throws InterruptedException {
        Timestamp created = Timestamp.Factory.fromMillis(1_700_000_000_000L);
        MedicalInfo info = new MedicalInfo(null, "g-" + type.getTechnicalValue(), localId, memberId, CLUB,
                type.getTechnicalValue(), value, created, created, null, false, false);
        await((s, c) -> new InsertMedicalInfo(Collections.singletonList(info), new MedicalInfoMapper()).execute(c));
    }

    /** The selection that tapping a client in the list stores (CoachClientDataMapper.saveSelectedCoachClient). */
    public static void select(long localId, long memberId) {
        VelratoAppBase.prefs.getPreferences().edit()
                .putInt("selected_coach_client.local_member_id", (int) localId)
                .putInt("selected_coach_client.member_id", (int) memberId)
                .commit();
    }
}
