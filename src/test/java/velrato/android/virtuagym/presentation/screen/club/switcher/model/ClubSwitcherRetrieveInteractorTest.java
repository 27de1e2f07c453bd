/*
 * Tests `ClubSwitcherRetrieveInteractor` wired to a `ClubSwitcherItemRepository` and
 * `ClubSwitcherItemMapper` over the app's own SQLite club table. Before each test, the table is
 * emptied and refilled with five clubs, and the preferences name club 3 as primary and clubs 1–4
 * as the user's. `retrieve` subscribes, drains the main looper and returns what arrived. The tests
 * check the ordering, filtering, logo choice and opening hours of the resulting items.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.domain.UserDetails;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;

/**
 * The club switcher's list: the clubs stored on the device that the user belongs to, the selected
 * one first. The IO scheduler runs in place; the main looper delivers the result.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ClubSwitcherRetrieveInteractorTest {

    private ClubSwitcherRetrieveInteractor interactor;

    @Before
    public void setUp() {
        // The hook replaces the default IO scheduler with `Schedulers.immediate()`, so work
        // subscribed on IO runs on the calling thread.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        SQLiteDatabase db = ((Virtuagym) RuntimeEnvironment.getApplication()).fitnessDatabase.getWritableDatabase();
        // Emptying the table first keeps rows left by other tests from joining the list.
        db.execSQL("delete from club");
        // Zeta Gym has an empty print logo, Alpha Gym a print logo, unparsable hours and super
        // club 4, and Beta Gym a null print logo. The Alpha Group is that super club, and Stranger
        // Gym is not among the user's club ids.
        insert(db, 1, "Zeta Gym", null, "", "zeta.png", null);
        insert(db, 2, "Alpha Gym", 4L, "alpha-print.png", "alpha.png", "not json");
        insert(db, 3, "Beta Gym", null, null, "beta.png", null);
        insert(db, 4, "Alpha Group", null, null, null, null);
        insert(db, 5, "Stranger Gym", null, null, null, null);
        // `commit()` writes synchronously, so the interactor reads these values. The club ids are
        // pipe-delimited and omit 5.
        VelratoAppBase.prefs.getPreferences().edit().putLong("profile.primary_club", 3L)
                .putString("profile.clubs", "|1|2|3|4|").commit();

        ClubSwitcherItemRepository repository = new ClubSwitcherItemRepository();
        repository.setMapper(new ClubSwitcherItemMapper());
        interactor = new ClubSwitcherRetrieveInteractor();
        interactor.setRepository(repository);
        interactor.setUserDetails(new UserDetails());
    }

    @After
    public void tearDown() {
        // Resetting restores the real IO scheduler for later tests.
        RxJavaHooks.reset();
    }

    private static void insert(SQLiteDatabase db, long id, String name, Long superClub, String printLogo, String logo,
                               String hours) {
        // The arguments bind to the placeholders in order, and a Java null becomes SQL NULL.
        db.execSQL("insert into club (id, name, domain, superclub_id, print_logo, logo, hours, gradient_start)"
                + " values (?, ?, 'gym', ?, ?, ?, ?, 0)", new Object[] {id, name, superClub, printLogo, logo, hours});
    }

    private List<ClubSwitcherItem> retrieve() {
        List<ClubSwitcherItem> result = new ArrayList<>();
        interactor.retrieveClubs().subscribe(result::addAll);
        // Without draining the main looper, the delivery would still be queued and the returned
        // list would be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void theUsersClubsAreListedSelectedFirstThenByName() {
        List<ClubSwitcherItem> clubs = retrieve();

        // The Alpha Group is Alpha Gym's super club and is left out; the user is not in Stranger Gym.
        assertEquals(3, clubs.size());
        // Beta Gym (3) is first as the primary club. Alpha Gym (2) then comes before Zeta Gym (1)
        // by name.
        assertEquals(3L, clubs.get(0).getClubId());
        assertTrue(clubs.get(0).isSelected());
        assertEquals(2L, clubs.get(1).getClubId());
        assertFalse(clubs.get(1).isSelected());
        assertEquals(1L, clubs.get(2).getClubId());
    }

    @Test
    public void thePrintLogoIsPreferredAndUnreadableHoursGiveNoOpeningTimes() {
        List<ClubSwitcherItem> clubs = retrieve();

        assertEquals("alpha-print.png", clubs.get(1).getLogoUrl());
        assertEquals("", clubs.get(1).getOpeningHoursToday());
        assertEquals("zeta.png", clubs.get(2).getLogoUrl());   // empty print logo
        assertEquals("beta.png", clubs.get(0).getLogoUrl());   // no print logo
    }
}
