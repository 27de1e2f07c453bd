/*
 * Robolectric tests of the client picker screen. Each test logs a coach in through LoggedInCoach
 * and adds clients to the returned database. It then builds SelectCoachClientActivity with a plain
 * intent and idles the main looper so the screen's loading runs before any view is read. The tests
 * check the list's item count, paging from 100 to 130 rows on scrolling, the no-results view after
 * a search with no match, and the user ids handed back as the activity result after two clients
 * are selected.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.domain.model.user.UserWeight;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.screen.coach.LoggedInCoach;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The client picker (Navigator.openSelectCoachClient) lists the coach's clients and searches them. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class SelectCoachClientActivityTest {

    @Rule
    public final TestRule io = LoggedInCoach.ioInPlace();

    @Test
    public void theClientsAreListed() {
        // The clients are added through the database that logging in returns, so logging in comes
        // first.
        SQLiteDatabase db = LoggedInCoach.logIn();
        LoggedInCoach.client(db, 11, "Jan", "Smit");
        LoggedInCoach.client(db, 12, "Anna", "Jansen");

        // setup() drives the activity through create, start and resume; only the adapter's count
        // is read here, so the activity is not made visible.
        SelectCoachClientActivity screen = Robolectric.buildActivity(SelectCoachClientActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectCoachClientActivity.class)).setup().get();
        // Idling runs the work the screen posted while starting, so the adapter holds the clients
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(R.id.client_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void scrollingToTheEndListsTheClientsOfTheNextPage() {
        SQLiteDatabase db = LoggedInCoach.logIn();
        // The zero-padded format gives 130 distinct names, Jan000 to Jan129, with ids 100 to 229,
        // so a first page of 100 leaves 30 for the next.
        for (int i = 0; i < 130; i++) {
            LoggedInCoach.client(db, 100 + i, String.format("Jan%03d", i), "Smit");
        }

        // visible() attaches the window so the list lays out rows and can actually scroll.
        SelectCoachClientActivity screen = Robolectric.buildActivity(SelectCoachClientActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectCoachClientActivity.class)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.client_list);
        assertEquals(100, list.getAdapter().getItemCount());   // the first page
        // Fifty scrolls of 2000 pixels each, with the main looper idled after every one, so a page
        // load posted on reaching the end finishes before the next scroll; the count must end at
        // 100 + 30 = 130.
        for (int i = 0; i < 50; i++) {
            list.scrollBy(0, 2000);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(130, list.getAdapter().getItemCount());
    }

    @Test
    public void aSearchWithNoMatchShowsTheNoResultsText() {
        SQLiteDatabase db = LoggedInCoach.logIn();
        LoggedInCoach.client(db, 11, "Jan", "Smit");

        SelectCoachClientActivity screen = Robolectric.buildActivity(SelectCoachClientActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectCoachClientActivity.class)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.search_bar).findViewById(R.id.search)).setText("zzz");
        // Idling lets the search started by the text change run and the no-content view update.
        shadowOf(Looper.getMainLooper()).idle();

        View noContent = screen.findViewById(R.id.no_content);
        assertTrue(noContent.isShown());
        // The message may sit in any nested TextView, so the joined texts of the whole view are
        // searched rather than one view.
        assertTrue(texts(noContent).contains(screen.getString(R.string.no_content_coach_clients)));
    }

    /**
     * Gathers a view tree's text depth-first: a TextView gives its own text, a ViewGroup gives
     * each child's texts followed by ';', and any other view gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i))).append(';');
        }
        return texts.toString();
    }

    /** The clients tapped in the list and the continue button: the caller gets their user ids (the plans' and activities' owners). */
    @Test
    public void continueHandsBackTheSelectedClientsUserIds() {
        SQLiteDatabase db = LoggedInCoach.logIn();
        LoggedInCoach.client(db, 11, "Jan", "Smit");
        LoggedInCoach.client(db, 12, "Anna", "Jansen");
        SelectCoachClientActivity screen = Robolectric.buildActivity(SelectCoachClientActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectCoachClientActivity.class)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(R.id.client_list);
        // Taps the first two laid-out rows, selecting both clients, then the continue button that
        // ends the activity with its result.
        Finger.tap(list.getChildAt(0));
        Finger.tap(list.getChildAt(1));
        Finger.tap(screen.findViewById(R.id.fab_continue));

        List<Long> users = new ArrayList<>();
        // The result extra holds a list of UserWeight; only each entry's user id is compared.
        for (UserWeight weight : (List<UserWeight>) shadowOf(screen).getResultIntent().getSerializableExtra("extra_selected_users")) {
            users.add(weight.getUserId());
        }
        // Sorting makes the check independent of the order in which the result lists the users;
        // clients 11 and 12 are expected back as users 1011 and 1012.
        Collections.sort(users);
        assertEquals(Arrays.asList(1011L, 1012L), users);
    }
}
