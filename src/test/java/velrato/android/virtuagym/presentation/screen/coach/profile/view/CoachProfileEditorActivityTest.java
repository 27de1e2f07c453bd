/*
 * Drives the coach's profile screens in Robolectric against a backend started once for the class.
 * Each test signs up and logs in, builds the coach home from the intent the login started, and
 * opens the account tab. The helpers wait for the professional profile row, scroll to it, tap it,
 * and build whichever activity the app started next from its intent; save taps the editor's menu
 * item and waits for the editor to finish. The first test runs a full create-then-edit round trip
 * through the detail screen. The second checks that the product dialog and its typed text survive
 * the editor being recreated.
 */
package velrato.android.virtuagym.presentation.screen.coach.profile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;


import java.io.File;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.virtuagym.Finger;
import velrato.android.backend.BackendStandIn;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragmentTest;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity;
import velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.view.CoachDetailActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * The coach's professional profile, from the account tab's row, against the backend stand-in: a coach without
 * one gets the empty editor, saves a profile and sees it, then edits it and sees the new values.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class CoachProfileEditorActivityTest {

    private static BackendStandIn backend;

    /** The coach's club has the coach finder, which gives the account tab its professional profile row. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // club.json is written into the folder after contentWithACoach builds it, so the backend
        // serves club 7 with enable_coach_finder set to true.
        File content = CoachingAccessLoginTest.contentWithACoach(CoachProfileEditorActivityTest.class);
        CoachingAccessLoginTest.write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\","
                + "\"superclub_id\":0,\"features\":{\"enable_coach_finder\":true}}]");
        backend = BackendStandIn.start(443, content);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        // The backend is closed once, after every test in the class has run.
        backend.close();
    }

    @Test
    public void aCoachWithoutAProfileMakesOneAndEditsIt() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app);
        // setup().visible() attaches and lays out the views, so the later taps reach real,
        // measured views.
        CoachHomeActivity home = Robolectric.buildActivity(CoachHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        CoachHomeAccountFragmentTest.tapTheAccountTab(home);

        // On this first visit the coach has no profile, so the row must open the editor; the cast
        // fails if the detail screen opens instead.
        CoachProfileEditorActivity editor = (CoachProfileEditorActivity) openProfile(app, home);
        // An empty profession field shows that the editor started blank.
        assertEquals("", text(editor, R.id.profession));
        ((EditText) editor.findViewById(R.id.profession)).setText("Personal trainer");
        ((EditText) editor.findViewById(R.id.bio)).setText("Strength first");
        save(editor);
        // Any activity started during the save is dropped here, so openProfile's started() picks
        // up the one that the row tap starts.
        shadowOf(app).clearNextStartedActivities();

        // the row now opens the saved profile, whose button edits it
        CoachDetailActivity detail = (CoachDetailActivity) openProfile(app, home);
        // The detail screen fills in asynchronously, so the test polls until it shows the saved
        // profession.
        waitFor(() -> "Personal trainer".equals(text(detail, R.id.coach_profession)));
        Finger.tap(detail.findViewById(R.id.fab_button));
        editor = (CoachProfileEditorActivity) started(app);
        // The editor opened from the detail screen comes prefilled with the saved bio.
        assertEquals("Strength first", text(editor, R.id.bio));
        ((EditText) editor.findViewById(R.id.profession)).setText("Head coach");
        save(editor);

        // The third visit must show the detail screen with the edited profession.
        CoachDetailActivity edited = (CoachDetailActivity) openProfile(app, home);
        waitFor(() -> "Head coach".equals(text(edited, R.id.coach_profession)));
    }

    @Test
    public void theProductDialogOpenWhileTheEditorIsRecreatedShowsTheProductAgain() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app);
        CoachHomeActivity home = Robolectric.buildActivity(CoachHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        CoachHomeAccountFragmentTest.tapTheAccountTab(home);
        // These steps repeat openProfile inline because this test needs the ActivityController in
        // order to call recreate(), not just the built Activity.
        waitFor(() -> profileRow(home) != null);
        View card = home.findViewById(R.id.navigation_card);
        ((NestedScrollView) card.getParent().getParent()).scrollTo(0, card.getTop());
        Finger.tap(profileRow(home));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<CoachProfileEditorActivity> controller = Robolectric.buildActivity(CoachProfileEditorActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible();

        // the product row's plus, scrolled to, opens the product dialog; then the device rotates
        View add = controller.get().findViewById(R.id.add_product_holder);
        // Passing true makes the scroll happen immediately, so the plus is on screen without
        // waiting for an animation.
        add.requestRectangleOnScreen(new Rect(0, 0, add.getWidth(), add.getHeight()), true);
        Finger.tap(add);
        // Idling the main looper runs the posted work that shows the dialog, so getLatestDialog
        // returns it.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_product_name)).setText("Personal training");
        // recreate() tears the editor down and builds it again the way a rotation does, so the
        // dialog and its text must come back from saved state.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // the dialog is shown again with the product that the coach was entering
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The latest dialog is looked up again after recreation, so the check reads the dialog
        // that is showing now.
        assertEquals("Personal training", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.input_product_name));
    }

    /** The account tab's professional profile row, tapped: the screen it opens. */
    private static Activity openProfile(Virtuagym app, CoachHomeActivity home) throws Exception {
        // The row list fills asynchronously, so the helper polls profileRow until it returns a
        // view.
        waitFor(() -> profileRow(home) != null);
        View card = home.findViewById(R.id.navigation_card);
        ((NestedScrollView) card.getParent().getParent()).scrollTo(0, card.getTop());
        Finger.tap(profileRow(home));
        return started(app);
    }

    /**
     * Returns null while the card, its list or its first row is missing, or while the first row's
     * title is not the professional profile string, so callers can poll it.
     */
    private static View profileRow(CoachHomeActivity home) {
        View card = home.findViewById(R.id.navigation_card);
        RecyclerView rows = card == null ? null : card.findViewById(R.id.list);
        if (rows == null) {
            return null;
        }
        // Moving the main looper clock forward 20 ms on each poll lets pending layout and adapter
        // work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Only the list's first child is checked, so the professional profile row has to be the
        // first row.
        View row = rows.getChildAt(0);
        return row != null && home.getString(R.string.professional_profile).equals(text(row, R.id.title_view)) ? row : null;
    }

    /** The screen that the app started last, opened with its intent. */
    @SuppressWarnings("unchecked")
    private static Activity started(Virtuagym app) throws Exception {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The started class is loaded by name, so one helper can build either the editor or the
        // detail screen; this is why the unchecked cast is suppressed.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    private static void save(CoachProfileEditorActivity editor) throws InterruptedException {
        Finger.tap(editor.findViewById(R.id.menu_save));
        // The editor finishes itself once the save completes, so isFinishing marks the end of the
        // save.
        waitFor(editor::isFinishing);
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Throws if the id is missing or is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
