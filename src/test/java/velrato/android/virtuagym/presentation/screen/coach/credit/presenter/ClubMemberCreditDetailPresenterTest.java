/*
 * Unit tests of ClubMemberCreditDetailPresenter against a View built with java.lang.reflect.Proxy,
 * which records each call as a string so tests can assert which view methods ran and with what
 * arguments. Every test starts from a credit whose stored balance is 10. Each test sets a change
 * or a date, triggers showCreditChange or refreshDate, and checks the recorded calls.
 */
package velrato.android.virtuagym.presentation.screen.coach.credit.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import velrato.android.coaching.domain.model.credit.ClubMemberCredit;

/** A coach changing a member's credit balance: the shown balance, amount and controls per direction. */
public class ClubMemberCreditDetailPresenterTest {

    /**
     * Each view call is stored as its method name, with Arrays.toString of its arguments appended
     * when there are any; for example, showCredit(13) becomes "showCredit[13]".
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The first argument of every showDate call, kept as the object itself so its identity can be
     * checked.
     */
    private final List<Object> shownDates = new ArrayList<>();
    private ClubMemberCreditDetailPresenter presenter;

    @Before
    public void setUp() {
        presenter = new ClubMemberCreditDetailPresenter();
        // The 10 is the stored balance that the expected values below start from.
        presenter.setCredit(new ClubMemberCredit(7L, 40L, "class", "Group classes", 10, false));
        presenter.setView((ClubMemberCreditDetailPresenter.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ClubMemberCreditDetailPresenter.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showDate")) {
                        shownDates.add(args[0]);
                    }
                    // The proxy passes null args for a no-argument method, so that call is
                    // recorded by name alone, as in "showIncreaseButtons".
                    calls.add(args == null ? method.getName() : method.getName() + Arrays.toString(args));
                    // Returning null suits void view methods; a method with a primitive return
                    // type would make the proxied call throw.
                    return null;
                }));
    }

    @Test
    public void addingCreditShowsTheNewBalanceAndTheIncrease() {
        // 10 + 3 gives the shown balance of 13.
        presenter.setCreditChange(3);
        presenter.showCreditChange();

        assertTrue(calls.contains("showCredit[13]"));
        assertTrue(calls.contains("showIncreaseAmount[3]"));
        assertTrue(calls.contains("showIncreaseButtons"));
        assertFalse(calls.contains("hideCreditButtons"));
    }

    @Test
    public void removingCreditShowsTheDecreaseWithoutItsSign() {
        // 10 - 4 gives 6, and the amount is expected as 4, without its minus sign.
        presenter.setCreditChange(-4);
        presenter.showCreditChange();

        assertTrue(calls.contains("showCredit[6]"));
        assertTrue(calls.contains("showDecreaseAmount[4]"));
        assertTrue(calls.contains("showDecreaseLabel"));
        assertFalse(calls.contains("showIncreaseAmount[4]"));
    }

    @Test
    public void noChangeShowsTheStoredBalanceAndNoChangeLabel() {
        // No change is set, so the stored balance of 10 is expected unchanged.
        presenter.showCreditChange();

        assertTrue(calls.contains("showCredit[10]"));
        assertTrue(calls.contains("showNoChangeLabel"));
        assertTrue(calls.contains("hideCreditButtons"));
        assertFalse(calls.contains("showChangeContainer"));
    }

    @Test
    public void aChosenExpiryDateIsShownInsteadOfToday() {
        Calendar chosen = Calendar.getInstance();
        chosen.setTimeInMillis(1_700_000_000_000L);
        presenter.setSelectedDate(chosen);

        presenter.refreshDate();

        // assertSame requires the presenter to pass on the chosen Calendar itself, not an equal
        // copy.
        assertSame(chosen, shownDates.get(0));
    }
}
