/*
 * Exercises RecentSearchInteractor's add-or-update path against a real RecentSearchRepository,
 * with user details and club features taken from the app's activity component. store inserts
 * entries directly with chosen timestamps, open goes through the interactor, and stored reads back
 * what the repository keeps. await drives each suspending call to its end, so every check sees the
 * writes made before it. In the expected lists, item 0 is the result opened last.
 */
package velrato.android.virtuagym.presentation.screen.search.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static velrato.android.Coroutines.await;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.data.injection.Injector;
import velrato.android.virtuagym.data.injection.component.DaggerFitnessActivityComponent;
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchDataMapper;
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchRepository;
import velrato.android.virtuagym.domain.db.recentsearch.operation.InsertRecentSearches;
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchItem;
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchMapper;
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListHeaderItem.HeaderType;
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem.ResultType;

/**
 * Explore search remembers what the user opened: a new result is added to the club's recent searches,
 * one already there moves to the top, the list stays at ten, locked pro workouts are not remembered and
 * entries of switched-off features are dropped. The interactor is wired as the search screen gets it.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class RecentSearchInteractorTest {

    private RecentSearchInteractor interactor;

    @Before
    public void setUp() {
        // Both features start on. The last test switches the schedule feature off to see its
        // stored entries dropped.
        VelratoAppBase.prefs.putBoolean("feature.enable_activity_calendar", true);
        VelratoAppBase.prefs.putBoolean("feature.enable_schedule", true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        // The cast gives access to the component's provide and create methods used below.
        DaggerFitnessActivityComponent component =
                (DaggerFitnessActivityComponent) Injector.Companion.getActivityComponent(activity);
        interactor = new RecentSearchInteractor();
        RecentSearchRepository repository = new RecentSearchRepository();
        // The repository and the interactor share this one mapper instance. User details come from
        // the component and supply the club id that store writes.
        repository.mapper = new RecentSearchMapper();
        repository.mapper.userDetails = component.provideUserDetails();
        repository.userDetails = component.provideUserDetails();
        interactor.repository = repository;
        interactor.dataMapper = new RecentSearchDataMapper();
        interactor.mapper = repository.mapper;
        interactor.userDetails = component.provideUserDetails();
        interactor.clubFeatures = component.createClubFeatures();
    }

    /**
     * A result as the search list shows it. remoteId also forms the title, and the last argument
     * is the pro flag.
     */
    private static ExploreSearchListResultItem result(ResultType type, long remoteId, boolean pro) {
        return new ExploreSearchListResultItem(HeaderType.RECENT, type, null, null, remoteId, "img", "t" + remoteId, "", "", pro);
    }

    private void store(ResultType type, long remoteId, long timestampMillis) throws Exception {
        List<RecentSearchItem> items = new ArrayList<>();
        // Entries are written with the current user's club id and the given millisecond timestamp.
        // This bypasses the interactor, so a test can set exact ages.
        items.add(new RecentSearchItem(null, interactor.userDetails.getClubId(), type, null, remoteId, "img",
                "t" + remoteId, false, Timestamp.Factory.fromMillis(timestampMillis)));
        InsertRecentSearches insert = new InsertRecentSearches(items);
        await((scope, continuation) -> insert.execute(continuation));
    }

    private void open(ExploreSearchListResultItem item) throws Exception {
        // RecentSearchInteractorAddOrUpdateClosure2 wraps the interactor's add-or-update call for
        // this item, so await can run it to completion.
        await(new RecentSearchInteractorAddOrUpdateClosure2(interactor, item));
    }

    @SuppressWarnings("unchecked")
    private List<RecentSearchItem> stored() throws Exception {
        // The limit of 100 is far above the expected cap of ten, so any trimming shows in the
        // count. await's result is cast unchecked to the item list.
        return (List<RecentSearchItem>) await((scope, continuation) -> interactor.repository.getItems(100, continuation));
    }

    @Test
    public void anOpenedResultIsRememberedAsARecentSearch() throws Exception {
        open(result(ResultType.ACTIVITY, 42, false));

        List<RecentSearchItem> items = stored();
        assertEquals(1, items.size());
        assertEquals(ResultType.ACTIVITY, items.get(0).getType());
        assertEquals(Long.valueOf(42), items.get(0).getRemoteId());
    }

    @Test
    public void aResultOpenedAgainMovesToTheTopInsteadOfBeingAddedTwice() throws Exception {
        // Entry 1 is the older one (1,000 ms) and entry 2 the newer one (2,000 ms) before entry 1
        // is opened again.
        store(ResultType.ACTIVITY, 1, 1_000);
        store(ResultType.ACTIVITY, 2, 2_000);

        open(result(ResultType.ACTIVITY, 1, false));

        List<RecentSearchItem> items = stored();
        assertEquals(2, items.size());
        assertEquals(Long.valueOf(1), items.get(0).getRemoteId());
        // Reopening replaces the old timestamp with a current one, above entry 2's 2,000 ms. That
        // puts entry 1 back on top without adding a second row.
        assertTrue(items.get(0).getTimestamp().getTimeInMillis() > 2_000);
    }

    @Test
    public void aFullListDropsItsOldestEntryForANewOne() throws Exception {
        for (int i = 1; i <= 10; i++) {
            // Ten entries with remote ids 1 to 10 are stored at 1,000 to 10,000 ms, so entry 1 is
            // the oldest.
            store(ResultType.ACTIVITY, i, i * 1_000L);
        }

        open(result(ResultType.ACTIVITY, 99, false));

        List<RecentSearchItem> items = stored();
        assertEquals(10, items.size());
        assertEquals(Long.valueOf(99), items.get(0).getRemoteId());
        // Opening 99 would make eleven entries. The oldest, id 1 at 1,000 ms, is the one removed,
        // leaving 99 first and 2 last.
        assertEquals(Long.valueOf(2), items.get(9).getRemoteId());
    }

    @Test
    public void lockedProWorkoutsAreNotRememberedAndSwitchedOffFeaturesAreDropped() throws Exception {
        store(ResultType.CLASS, 5, 1_000);
        // The pro flag is set on this workout, and the count staying at one shows it was not
        // stored.
        open(result(ResultType.WORKOUT, 7, true));
        assertEquals(1, stored().size());

        // With the schedule feature off, the next write drops the stored CLASS entry 5, so only
        // the new ACTIVITY entry 8 is left.
        VelratoAppBase.prefs.putBoolean("feature.enable_schedule", false);
        open(result(ResultType.ACTIVITY, 8, false));

        List<RecentSearchItem> items = stored();
        assertEquals(1, items.size());
        assertEquals(ResultType.ACTIVITY, items.get(0).getType());
    }
}
