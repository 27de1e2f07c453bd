/*
 * Checks the coach client list model against rows written straight into the app's fitness
 * database. setUp inserts five clients (four in club 7, one in club 8), stores club 7 as the
 * primary club and wires a CoachClientRepository with its mapper into the model. Each test then
 * reads one page through names(), which blocks on the model's Single and keeps the returned order.
 * The tests cover the plain listing, name search and its ranking, club scoping for searches of
 * several words, and a page past the end and a quote in the query.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import velrato.android.coaching.domain.db.client.CoachClientRepository;
import velrato.android.coaching.domain.model.client.CoachClientMapper;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.domain.UserDetails;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem;

/** The coach's client list: a page of the club's clients from the database, searched by name. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class CoachClientListModelTest {

    /**
     * Every expected list is scoped to this club, so client 5 in club 8 must never show up.
     */
    private static final long CLUB = 7L;
    private CoachClientListModel model;

    @Before
    public void setUp() {
        SQLiteDatabase db = ((Virtuagym) RuntimeEnvironment.getApplication()).fitnessDatabase.getWritableDatabase();
        insert(db, 1, CLUB, "Jan", "Smit");
        // The lowercase "anna" checks that ordering by first name ignores case: a case-sensitive
        // sort would put "Bram", "Jan" and "Piet" before it.
        insert(db, 2, CLUB, "anna", "Jansen");
        insert(db, 3, CLUB, "Piet", "Smits");
        insert(db, 4, CLUB, "Bram", "Visser");
        // Client 5 shares the first name "Jan" so that any search containing "jan" would catch it
        // if the club filter were dropped.
        insert(db, 5, 8L, "Jan", "Other-club");
        // commit writes the preference synchronously, so the value is in place before the model
        // runs its first query.
        VelratoAppBase.prefs.getPreferences().edit().putLong("profile.primary_club", CLUB).commit();

        CoachClientRepository repository = new CoachClientRepository();
        repository.setMapper(new CoachClientMapper());
        model = new CoachClientListModel();
        model.setRepository(repository);
        model.setUserDetails(new UserDetails());
    }

    private static void insert(SQLiteDatabase db, long memberId, long clubId, String first, String last) {
        db.execSQL("insert into coach_client (member_id, club_id, length, weight, firstname, lastname, modified)"
                + " values (?, ?, 180, 80, ?, ?, 0)", new Object[] {memberId, clubId, first, last});
    }

    private List<String> names(int page) {
        List<String> names = new ArrayList<>();
        // toBlocking().value() waits for the Single, so the list is complete before any assertion
        // runs.
        for (CoachClientListItem item : model.getItemsForPage(page).toBlocking().value()) {
            names.add(item.getClient().getFullName());
        }
        return names;
    }

    @Test
    public void withoutSearchThePageListsTheClubsClientsByFirstName() {
        // Club 8's "Jan Other-club" is left out, and "anna" sorts first even though it is
        // lowercase.
        assertEquals(Arrays.asList("anna Jansen", "Bram Visser", "Jan Smit", "Piet Smits"), names(1));
        assertEquals(4, (int) model.getClientCount().toBlocking().value());
    }

    @Test
    public void aSearchKeepsMatchingClientsBestMatchFirst() {
        model.setSearchQuery("smit");
        // Both match the term's start; equal scores fall back to first name.
        assertEquals(Arrays.asList("Jan Smit", "Piet Smits"), names(1));

        model.setSearchQuery("jan smit");
        // First and last name in typed order score highest, then a first-term match.
        List<String> found = names(1);
        assertEquals("Jan Smit", found.get(0));
        assertEquals("anna Jansen", found.get(1));
    }

    @Test
    public void aSearchOfSeveralWordsStaysWithinTheClub() {
        // Was a fault: " WHERE (a) OR (b) AND club_id = 7" let matches of the first word through from other clubs.
        model.setSearchQuery("jan smit");

        // "Jan Other-club" matches the first word but is in club 8, so only three rows come back,
        // and Piet Smits, which matches only the second word, comes last.
        assertEquals(Arrays.asList("Jan Smit", "anna Jansen", "Piet Smits"), names(1));
    }

    @Test
    public void aPageBeyondTheClientsIsEmptyAndAQuoteInTheSearchIsNoSqlError() {
        // All four clients fit on page 1, so page 2 yields an empty list rather than an error.
        assertTrue(names(2).isEmpty());
        model.setSearchQuery("o'brien");
        // The search returns an empty list rather than throwing, so the apostrophe reaches the
        // query without breaking the SQL statement.
        assertTrue(names(1).isEmpty());
    }
}
