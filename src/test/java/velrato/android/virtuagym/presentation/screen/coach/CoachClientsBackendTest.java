package velrato.android.virtuagym.presentation.screen.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.domain.sync.worker.SyncWorkersBackendTest.lastSync;
import static velrato.android.virtuagym.domain.sync.worker.SyncWorkersBackendTest.syncs;
import static velrato.android.virtuagym.domain.sync.worker.SyncWorkersBackendTest.syncsEnded;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.stored;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.write;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.Calendar;
import java.util.List;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.backend.BackendStandIn;
import velrato.android.coaching.domain.model.note.MemberNoteType;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarPageFragment;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.CoachClientAccountFragment;
import velrato.android.virtuagym.presentation.screen.coach.credit.view.ClubMemberCreditDetailActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.EditIntakeActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.EditMedicalInfoActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.CoachClientDetailActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientAddressActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBankActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBasicInfoActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragment;
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.ClubMemberProDetailActivity;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity;
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity;
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.view.BodyCompositionCard;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * A coach, signed up and logged in through the app against the backend stand-in, works with the clients: the
 * platform's content is the coach's two clubs and the club's members assigned to the coach.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens are drawn as on a device (the navigation items' blur draws the screen smaller)
public class CoachClientsBackendTest {

    private static BackendStandIn backend;

    @Rule
    public final TestRule io = LoggedInCoach.ioInPlace();

    @BeforeClass
    public static void startBackend() throws Exception {
        File content = contentWithTwoClubs(CoachClientsBackendTest.class);
        // Jan Smit's three notes and Anna Jansen's one, kept by the platform
        write(new File(content, "club/7/notes.json"), "[" + note(1, 11, "Left knee hurts") + "," + note(2, 11, "Wants to run 10 km") + ","
                + note(3, 11, "Paid for May") + "," + note(4, 12, "Prefers mornings") + "]");
        // Anna Jansen's personal training credits and their history (with ids: the coach's account keeps user id 1001); the
        // coach may make and edit members and add or subtract credits
        write(new File(content, "club/7/credit.json"), "[{\"id\":1,\"club_id\":7,\"member_id\":12,\"credit_amount\":5,"
                + "\"service_type\":\"personal_training\",\"credit_unlimited\":false,\"service_name\":\"Personal training\"}]");
        new File(content, "club/7/member/12/credit/personal_training").mkdirs();
        write(new File(content, "club/7/member/12/credit/personal_training/history.json"), "[{\"id\":1,\"change\":5,\"new_amount\":5,"
                + "\"note\":\"Intro pack\",\"editor_name\":\"Nina Coach\",\"timestamp\":" + (System.currentTimeMillis() / 1000 - 86400)
                + ",\"is_unlimited\":false}]");
        write(new File(content, "club/7/member/21.json"), "[{\"id\":\"permissions\",\"member_permissions\":[\"create_member\",\"edit_member\",\"add_or_subtract_credits\"]}]");
        backend = BackendStandIn.start(443, content);
    }

    /** A coach of two clubs (7 primary, 8), the members 11 and 12 of club 7 assigned to the coach. */
    public static File contentWithTwoClubs(Class<?> testClass) throws Exception {
        File content = CoachingAccessLoginTest.contentWithACoach(testClass);
        new File(content, "club/7/member/11").mkdirs();
        new File(content, "club/7/member/12").mkdirs();
        write(new File(content, "user.json"), "[{\"email\":\"" + CoachingAccessLoginTest.EMAIL + "\",\"firstname\":\"Nina\","
                + "\"lastname\":\"Coach\",\"club_ids\":[7,8],\"coach_club_ids\":[7,8],"
                + "\"member_ids\":[{\"member_id\":21,\"club_id\":7},{\"member_id\":22,\"club_id\":8}]}]");
        write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\",\"superclub_id\":0,"
                + "\"country_code\":\"NL\"},{\"id\":8,\"name\":\"Dune Gym\",\"domain\":\"dune\",\"superclub_id\":0,\"country_code\":\"NL\"}]");
        write(new File(content, "club/7/member.json"), "[" + member(11, "Jan", "Smit") + "," + member(12, "Anna", "Jansen") + "]");
        write(new File(content, "club/7/member/11/coaches.json"), "[{\"coach_member_id\":21}]");
        write(new File(content, "club/7/member/12/coaches.json"), "[{\"coach_member_id\":21}]");
        return content;
    }

    /** A member of club 7, born on 15 June 1990 (the platform's day-month-year). */
    private static String member(long id, String firstname, String lastname) {
        return "{\"member_id\":" + id + ",\"user_id\":" + (id + 1000) + ",\"club_id\":7,\"firstname\":\"" + firstname
                + "\",\"lastname\":\"" + lastname + "\",\"email\":\"" + firstname.toLowerCase() + "@mail.example\",\"gender\":\"m\","
                + "\"birthday\":\"15-06-1990\"}";
    }

    private static String note(long id, long memberId, String text) {
        return "{\"note_id\":" + id + ",\"member_id\":" + memberId + ",\"timestamp\":" + (1700000000 + id) + ",\"note_text\":\"" + text
                + "\",\"note_type\":\"general\",\"from_user_avatar\":null,\"from_user_name\":\"Nina Coach\",\"from_user_id\":1001,\"deleted\":false}";
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        return loaded(Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().visible().get());
    }

    /** The screen that the tapped view (scrolled to) opens. */
    public static <T extends Activity> T openedBy(View view, Class<T> screen) throws InterruptedException {
        scrollTo(view);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Finger.tap(view);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return loaded(Robolectric.buildActivity(screen, next).setup().visible().get());
    }

    /** The screen, once a second has gone by: what it loads is filled in before the coach types, as for a user. */
    private static <T extends Activity> T loaded(T activity) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return activity;
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static String text(Activity screen, int field) {
        return ((TextView) screen.findViewById(field)).getText().toString();
    }

    /** The hints that the fields show a user: a field's TextInputLayout's where it has one (it draws the field's hint). */
    private static String hints(Activity screen, int... fields) {
        StringBuilder hints = new StringBuilder();
        for (int field : fields) {
            TextView view = screen.findViewById(field);
            Object layout = view.getParent().getParent();
            hints.append(layout instanceof TextInputLayout ? ((TextInputLayout) layout).getHint() : view.getHint()).append(';');
        }
        return hints.toString();
    }

    private static void save(Activity screen) throws InterruptedException {
        Finger.tap(screen.findViewById(R.id.menu_save));
        waitFor(screen::isFinishing);
    }

    /** The names of the list's rows on the screen (after a frame). */
    private static String names(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.client_name)).getText()).append(';');
        }
        return names.toString();
    }

    /** The account tab's pull to refresh: the selected client's sync (the unique work "sync"), run to its end. */
    private static void refresh(CoachClientDetailActivity detail) throws Exception {
        List<WorkInfo> before = syncs(detail);
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CoachClientAccountFragment) {
                ((CoachClientAccountFragment) fragment).presenter.onSwipeToRefresh();
            }
        }
        waitFor(() -> {
            WorkInfo last = lastSync(detail);
            return last != null && last.getState().isFinished() && !before.contains(last);
        });
        assertEquals(WorkInfo.State.SUCCEEDED, lastSync(detail).getState());
    }

    /** Waits, running the main looper, until every sync (the unique work "sync") has ended. */
    private static void waitForSyncs() throws InterruptedException {
        waitFor(() -> {
            idle();
            return syncsEnded(RuntimeEnvironment.getApplication());
        });
    }

    @Test
    public void theCoachSeesSearchesAndAddsClientsAndEditsOne() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app);

        CoachHomeActivity home = open(CoachHomeActivity.class);
        RecyclerView list = home.findViewById(R.id.coach_client_list);
        waitFor(() -> names(list).equals("Anna Jansen;Jan Smit;"));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.checkbox).getVisibility());
        ((FixedSearchBar) home.findViewById(R.id.search_bar)).setText("jans");
        waitFor(() -> names(list).equals("Anna Jansen;"));

        // a new client, from the home's add button (Navigator.openAddClient), once the home's background sync has
        // ended (a client list that it downloads before the coach is assigned to the new client drops that client)
        waitForSyncs();
        Finger.tap(((FloatingActionMenu) home.findViewById(R.id.fab_collapsed)).getMenuIconView());
        View addItem = home.findViewById(R.id.fab_item_add);
        TextView addLabel = (TextView) addItem.getTag(R.id.fab_label);
        TextView contactsLabel = (TextView) home.findViewById(R.id.fab_item_add_from_contacts).getTag(R.id.fab_label);
        // the menu's items, each labelled with what it adds, come out one after another as the clock moves on
        for (int i = 0; i < 20 && !(addItem.isShown() && addLabel.isShown() && contactsLabel.isShown()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("Add client, Add from contacts", addLabel.getText() + ", " + contactsLabel.getText());
        assertTrue(addLabel.isShown() && contactsLabel.isShown());
        AddClientActivity add = openedBy(addItem, AddClientActivity.class);
        assertEquals("First name;Last name;Email;Phone;Birthday;", hints(add, R.id.first_name_field, R.id.last_name_field,
                R.id.email_field, R.id.phone_number, R.id.birthDay));
        Finger.tap(add.findViewById(R.id.first_name_field));
        type(add, R.id.first_name_field, "Mia");
        type(add, R.id.last_name_field, "Vos");
        type(add, R.id.email_field, "mia@mail.example");
        // the birthday field's date picker, its wheels turned to 4 March 1982
        Finger.tap(add.findViewById(R.id.birthDay));
        Dialog picker = ShadowDialog.getLatestDialog();
        TextView ok = picker.findViewById(R.id.button_ok);
        assertEquals("OK on 1 line", ok.getText() + " on " + ok.getLineCount() + " line");
        ((DatePicker) picker.findViewById(R.id.date_picker_spinner)).updateDate(1982, Calendar.MARCH, 4);
        Finger.tap(picker.findViewById(R.id.button_ok));
        next(add);
        assertEquals("Street;Street, extra line;Zip code;City;Account holder;Place of the account holder;Account number;BIC / SWIFT;",
                hints(add, R.id.street_name, R.id.street_extra, R.id.zipcode, R.id.city, R.id.account_holder,
                        R.id.account_holder_place, R.id.account_number, R.id.bic_swift));
        type(add, R.id.street_name, "Kade 1");
        next(add);
        waitFor(add::isFinishing);
        String added = stored("club/7/coach/1001/clients");
        assertTrue(added, added.contains("\"firstname\":\"Mia\"") && added.contains("\"country\":\"NL\""));

        home = open(CoachHomeActivity.class);
        RecyclerView clients = home.findViewById(R.id.coach_client_list);
        waitFor(() -> names(clients).equals("Anna Jansen;Jan Smit;Mia Vos;"));
        Finger.tap(clients.getChildAt(2));
        CoachClientDetailActivity detail = Robolectric.buildActivity(CoachClientDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().visible().get();
        // the syncs that the detail starts on opening (the client's, after any sync still running) end before the edits
        waitForSyncs();
        assertEquals("Mia Vos", text(detail, R.id.coach_name));
        assertEquals(Period.between(LocalDate.of(1982, 3, 4), LocalDate.now()).getYears() + " years", text(detail, R.id.coach_client_age));
        tapTab(detail, 4);

        // the account tab's client info rows (general, address, bank) open the edit screens; the coaching tab's intake
        // and medical cards the intake and medical info
        RecyclerView infoRows = detail.findViewById(R.id.client_info_card).findViewById(R.id.list);
        waitFor(() -> infoRows.getChildCount() == 3);
        EditClientBasicInfoActivity basicInfo = openedBy(infoRows.getChildAt(0), EditClientBasicInfoActivity.class);
        type(basicInfo, R.id.first_name_field, "Mira");
        save(basicInfo);
        EditClientAddressActivity address = openedBy(infoRows.getChildAt(1), EditClientAddressActivity.class);
        type(address, R.id.city, "Utrecht");
        save(address);
        EditClientBankActivity bank = openedBy(infoRows.getChildAt(2), EditClientBankActivity.class);
        type(bank, R.id.account_number, "NL91ABNA0417164300");
        type(bank, R.id.bic_swift, "ABNANL2A");
        type(bank, R.id.account_holder, "M. Vos");
        save(bank);
        tapTab(detail, 3);
        EditIntakeActivity intake = openedBy(detail.findViewById(R.id.intake_card).findViewById(R.id.top_button), EditIntakeActivity.class);
        ((Spinner) intake.findViewById(R.id.main_goal_spinner)).setSelection(4);
        save(intake);
        EditMedicalInfoActivity medical = openedBy(detail.findViewById(R.id.medical_card).findViewById(R.id.top_button),
                EditMedicalInfoActivity.class);
        type(medical, R.id.edit_injuries_description, "left knee");
        save(medical);
        tapTab(detail, 4);

        refresh(detail);
        String sent = stored("club/7/coach/1001/clients");
        assertTrue(sent, sent.contains("\"firstname\":\"Mira\"") && sent.contains("\"place\":\"Utrecht\"")
                && sent.contains("\"ba_number\":\"NL91ABNA0417164300\"") && sent.contains("\"ba_bic_code\":\"ABNANL2A\""));
        String medicalInfo = stored("medical_info");
        assertTrue(medicalInfo, medicalInfo.contains("\"value\":\"left knee\"") && medicalInfo.contains("\"value\":\"4\""));
        assertEquals("Mira", text(open(EditClientBasicInfoActivity.class), R.id.first_name_field));
        assertEquals("Utrecht", text(open(EditClientAddressActivity.class), R.id.city));
        assertEquals("M. Vos", text(open(EditClientBankActivity.class), R.id.account_holder));
        assertEquals(4, ((Spinner) open(EditIntakeActivity.class).findViewById(R.id.main_goal_spinner)).getSelectedItemPosition());
        assertEquals("left knee", text(open(EditMedicalInfoActivity.class), R.id.edit_injuries_description));
        home = open(CoachHomeActivity.class);
        RecyclerView synced = home.findViewById(R.id.coach_client_list);
        waitFor(() -> names(synced).equals("Anna Jansen;Jan Smit;Mira Vos;"));

        // the account tab's product card: its pro account row opens the client's pro account, which becomes pro from the
        // last day of this month
        View proRow = detail.findViewById(R.id.product_card).findViewById(R.id.pro_account);
        // (the card shows the row once the client's credits have loaded again after the edits)
        waitFor(proRow::isShown);
        ClubMemberProDetailActivity pro = openedBy(proRow, ClubMemberProDetailActivity.class);
        waitFor(() -> pro.presenter.getCoachClient() != null);
        Finger.tap(pro.findViewById(R.id.pro_switch_container));
        Finger.tap(pro.findViewById(R.id.start_date));
        String lastDay = String.valueOf(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH));
        View page = lastMonthPage(pro);
        ViewGroup grid = page.findViewById(R.id.grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView date = grid.getChildAt(i).findViewById(R.id.date);
            if (date.getVisibility() == View.VISIBLE && lastDay.contentEquals(date.getText())) {
                Finger.tap(grid.getChildAt(i).findViewById(R.id.day));
            }
        }
        Finger.tap(page.getRootView().findViewById(R.id.action_button));
        Finger.tap(pro.findViewById(R.id.menu_save));
        waitFor(pro::isFinishing);
        String members = stored("club/7/member");
        assertTrue(members, members.contains("\"is_pro\":true") && members.contains("\"pro_start\""));
        // no end date was picked: none is stored
        assertFalse(members, members.matches("(?s).*\"pro_end\":\\d.*"));
        assertTrue(text(openPro(), R.id.start_date).contains(lastDay));
    }

    /** The coach home after the login, its first client (Anna Jansen) tapped: the client screen, headed by her name and age. */
    private static ActivityController<CoachClientDetailActivity> openFirstClient(Virtuagym app) throws Exception {
        CoachingAccessLoginTest.signUpAndLogIn(app);
        CoachHomeActivity home = Robolectric.buildActivity(CoachHomeActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().visible().get();
        RecyclerView list = home.findViewById(R.id.coach_client_list);
        waitFor(() -> names(list).startsWith("Anna Jansen;Jan Smit;"));
        // once the home's background sync has ended (the client screen's sync then starts at once)
        waitForSyncs();
        Finger.tap(list.getChildAt(0));
        ActivityController<CoachClientDetailActivity> detail = Robolectric.buildActivity(CoachClientDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().visible();
        waitForSyncs();
        assertEquals("Anna Jansen", text(detail.get(), R.id.coach_name));
        int age = Period.between(LocalDate.of(1990, 6, 15), LocalDate.now()).getYears();
        assertEquals(age + " years", text(detail.get(), R.id.coach_client_age));
        assertTrue(detail.get().findViewById(R.id.coach_client_age).isShown());
        return detail;
    }

    /** The performance tab's cards reload at every sync's end while the client shows, and stop once it is left. */
    @Test
    public void leavingTheClientStopsItsCardsReloadingAtEachSyncEnd() throws Exception {
        ActivityController<CoachClientDetailActivity> controller = openFirstClient((Virtuagym) RuntimeEnvironment.getApplication());
        BodyCompositionCard card = controller.get().findViewById(R.id.body_composition_card);
        assertTrue(card.presenter.getCompositeSubscription().hasSubscriptions());
        controller.pause();
        assertFalse(card.presenter.getCompositeSubscription().hasSubscriptions());
    }

    @Test
    public void theClientsNavigationButtonShowsItsItemsAndOpensTheWorkouts() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachClientDetailActivity detail = openFirstClient(app).get();
        Finger.tap(detail.findViewById(R.id.fab_button));
        ViewGroup items = detail.findViewById(R.id.navigation_list);
        View workouts = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            if (app.getString(NavigationItem.WORKOUTS.getTitleId()).contentEquals(
                    ((TextView) items.getChildAt(i).findViewById(R.id.navigation_title)).getText())) {
                workouts = items.getChildAt(i);
            }
        }
        Finger.tap(workouts.findViewById(R.id.card));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkoutOverviewActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(WorkoutOverviewActivity.class, next).setup().visible();
    }

    /**
     * The account tab's credit row opens the credit's history; one credit added with a note is saved to the platform's
     * credit and history.
     */
    @Test
    public void aCreditRowOpensItsHistoryAndAnAddedCreditIsSaved() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachClientDetailActivity detail = openFirstClient(app).get();
        tapTab(detail, 4);
        RecyclerView credits = detail.findViewById(R.id.product_card).findViewById(R.id.list);
        waitFor(() -> credits.isShown() && credits.getChildCount() == 1);
        ClubMemberCreditDetailActivity credit = openedBy(credits.getChildAt(0), ClubMemberCreditDetailActivity.class);
        RecyclerView history = credit.findViewById(R.id.list);
        waitFor(() -> history.getChildCount() == 1);
        TextView note = history.getChildAt(0).findViewById(R.id.note);
        assertEquals("Intro pack", note.getText().toString());
        assertTrue(note.getGlobalVisibleRect(new Rect()));

        Finger.tap(credit.findViewById(R.id.increase_button));
        assertEquals("6", text(credit, R.id.amount));
        assertTrue(credit.findViewById(R.id.valid_until).isShown());
        Finger.tap(credit.findViewById(R.id.notes));
        type(credit, R.id.notes, "Extra session");
        Finger.tap(credit.findViewById(R.id.toolbar).findViewById(R.id.menu_save));
        waitFor(credit::isFinishing);
        String saved = stored("club/7/credit?member_id=12");
        assertTrue(saved, saved.contains("\"credit_amount\":6"));
        String changes = stored("club/7/member/12/credit/personal_training/history");
        assertTrue(changes, changes.contains("\"change\":1,\"new_amount\":6,\"note\":\"Extra session\""));
    }

    @Test
    public void theMedicalCardShowsATypedInjuryAndDiseaseEachInItsPlace() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        ActivityController<CoachClientDetailActivity> controller = openFirstClient(app);
        CoachClientDetailActivity detail = controller.get();
        tapTab(detail, 3);
        EditMedicalInfoActivity medical = openedBy(detail.findViewById(R.id.medical_card).findViewById(R.id.top_button),
                EditMedicalInfoActivity.class);
        type(medical, R.id.edit_injuries_description, "right wrist");
        type(medical, R.id.edit_disease_description, "asthma");
        save(medical);

        controller.pause().resume();
        idle();
        assertEquals("right wrist", text(detail, R.id.injuries_description));
        assertEquals("asthma", text(detail, R.id.chronic_disease_description));
        // the edit screen shows them again in their fields
        EditMedicalInfoActivity again = open(EditMedicalInfoActivity.class);
        assertEquals("right wrist", text(again, R.id.edit_injuries_description));
        assertEquals("asthma", text(again, R.id.edit_disease_description));
    }

    @Test
    public void theNotesTabListsTheClientsNotesAndOneIsEditedOneDeletedAndOneAdded() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app);
        CoachHomeActivity home = open(CoachHomeActivity.class);
        RecyclerView clients = home.findViewById(R.id.coach_client_list);
        waitFor(() -> names(clients).equals("Anna Jansen;Jan Smit;"));
        waitForSyncs();
        Finger.tap(clients.getChildAt(1));
        CoachClientDetailActivity detail = Robolectric.buildActivity(CoachClientDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().visible().get();
        waitForSyncs();
        tapTab(detail, 2);
        waitFor(() -> notesList(detail).getAdapter().getItemCount() >= 3);
        // Jan's notes only (not Anna's)
        assertEquals("Paid for May;Wants to run 10 km;Left knee hurts;", noteTexts(detail));

        // the newest note's dialog: edit opens the note in the composer, whose save keeps the new text
        Finger.tap(notesList(detail).getChildAt(0));
        tapDialogRow(0);
        ComposeNoteActivity compose = Robolectric.buildActivity(ComposeNoteActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        waitFor(() -> text(compose, R.id.message).equals("Paid for May"));
        type(compose, R.id.message, "Paid for May and June");
        Finger.tap(compose.findViewById(R.id.send));
        waitFor(compose::isFinishing);
        // the second's dialog: delete drops it from the list
        Finger.tap(notesList(detail).getChildAt(1));
        tapDialogRow(1);
        waitFor(() -> notesList(detail).getAdapter().getItemCount() == 2);
        waitForSyncs();
        assertEquals("Paid for May and June;Left knee hurts;", noteTexts(detail));

        // the tab's add button opens the composer for a new note: a coaching note, sent, is listed first and synced
        ComposeNoteActivity add = openedBy(detail.findViewById(R.id.add_note), ComposeNoteActivity.class);
        // the type spinner's list: its coaching row
        Finger.tap(add.findViewById(R.id.to_spinner));
        tapListRow(((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(MemberNoteType.COACHING.ordinal()));
        type(add, R.id.message, "Runs on Sundays");
        Finger.tap(add.findViewById(R.id.send));
        waitFor(add::isFinishing);
        waitFor(() -> notesList(detail).getAdapter().getItemCount() == 3);
        waitForSyncs();
        assertEquals("Runs on Sundays;Paid for May and June;Left knee hurts;", noteTexts(detail));
        String sent = stored("club/7/notes");
        assertTrue(sent, sent.contains("\"note_text\":\"Runs on Sundays\",\"note_type\":\"coaching\""));
    }

    /** Anna's only note deleted: the tab shows its no-content view, and no list (still holding that note) with it. */
    @Test
    public void deletingTheLastNoteShowsTheNoContentViewInsteadOfTheList() throws Exception {
        CoachClientDetailActivity detail = openFirstClient((Virtuagym) RuntimeEnvironment.getApplication()).get();
        tapTab(detail, 2);
        waitFor(() -> notesList(detail).getAdapter().getItemCount() == 1);
        Finger.tap(notesList(detail).getChildAt(0));
        tapDialogRow(1);
        View noContent = ((View) notesList(detail).getParent()).findViewById(R.id.no_content);
        waitFor(noContent::isShown);
        assertFalse(notesList(detail).isShown());
    }

    private static RecyclerView notesList(CoachClientDetailActivity detail) {
        idle();
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NoteOverviewFragment) {
                return fragment.requireView().findViewById(R.id.list);
            }
        }
        return null;
    }

    /** Scrolls the view's scrolling parents, as a user does, until the view is on the screen (and a frame is drawn). */
    private static void scrollTo(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * The client screen's tab at the index, tapped; its page has slid in. The pager slides as the screen is drawn,
     * and Robolectric draws no frames: the screen is drawn as a device does while the slide lasts.
     */
    private static void tapTab(CoachClientDetailActivity detail, int index) {
        Finger.tap(((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(index).view);
        View screen = detail.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            screen.draw(frame);
        }
    }

    /** The open list dialog's row, tapped. */
    private static void tapDialogRow(int index) {
        tapListRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(index));
    }

    /** A list's row, tapped (the list reports the tap after the row's pressed state). */
    public static void tapListRow(View row) {
        Finger.tap(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The list's row at the index, as its adapter binds it. */
    private static View noteRow(CoachClientDetailActivity detail, int index) {
        RecyclerView list = notesList(detail);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(index));
        list.getAdapter().bindViewHolder(row, index);
        return row.itemView;
    }

    private static String noteTexts(CoachClientDetailActivity detail) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < notesList(detail).getAdapter().getItemCount(); i++) {
            texts.append(((TextView) noteRow(detail, i).findViewById(R.id.main_text)).getText()).append(';');
        }
        return texts.toString();
    }

    private static ClubMemberProDetailActivity openPro() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubMemberProDetailActivity.class)
                .putExtra("extra_local_member_id", (long) VelratoAppBase.prefs.getInt("selected_coach_client.local_member_id", 0));
        ClubMemberProDetailActivity pro = Robolectric.buildActivity(ClubMemberProDetailActivity.class, intent).setup().visible().get();
        waitFor(() -> pro.presenter.getCoachClient() != null);
        return pro;
    }

    /** The month page of the calendar opened last (the end date field's focus may have opened one before). */
    private static View lastMonthPage(ClubMemberProDetailActivity screen) {
        View page = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ActivityCalendarPageFragment && fragment.getView() != null) {
                page = fragment.getView();
            }
        }
        return page;
    }

    /** The add screen's stepper button: next, on the last step complete. */
    private static void next(AddClientActivity add) {
        ViewGroup stepper = add.findViewById(R.id.stepperLayout);
        Finger.tap(((ViewGroup) stepper.getChildAt(stepper.getChildCount() - 1)).getChildAt(1));
    }
}
