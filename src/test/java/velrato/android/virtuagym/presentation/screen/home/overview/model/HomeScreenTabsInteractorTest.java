/*
 * Builds a HomeScreenTabsInteractor over an AppCompatActivity that has not been created and over
 * ClubFeatures and UserDetails bound to the Robolectric application. Each test then calls
 * updateTabsList and inspects the resulting tabs. The custom home screen feature is read from the
 * shared preference feature.enable_custom_homescreen. One test turns it on between two builds, and
 * tearDown turns it off again so that the next test starts with the feature off.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.presentation.resource.ResourceRetrieverImpl;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenFragment;
import velrato.android.virtuagym.presentation.screen.home.community.view.HomeCommunityFragment;
import velrato.android.virtuagym.presentation.screen.home.explore.view.HomeExploreFragment;
import velrato.android.virtuagym.presentation.screen.home.me.view.HomeMeFragment;
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragment;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeEmptyFragment;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The home screen's bottom-navigation tabs, built from the club's features. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class HomeScreenTabsInteractorTest {

    /**
     * The interactor is rebuilt before each test, so no tab list carries over; only the preference
     * has to be reset.
     */
    private HomeScreenTabsInteractor interactor;

    @Before
    public void setUp() {
        // get() without setup() returns the activity before onCreate runs; the theme is set by
        // hand so that resources looked up through the activity resolve against AppTheme.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        UserDetails userDetails = new UserDetails();
        userDetails.setContext(RuntimeEnvironment.getApplication());
        userDetails.setResourceRetriever(new ResourceRetrieverImpl(RuntimeEnvironment.getApplication()));
        ClubFeatures clubFeatures = new ClubFeatures();
        clubFeatures.setContext(RuntimeEnvironment.getApplication());
        clubFeatures.setUserDetails(userDetails);

        interactor = new HomeScreenTabsInteractor();
        interactor.setActivity(activity);
        interactor.setClubFeatures(clubFeatures);
        interactor.setUserDetails(userDetails);
    }

    @After
    public void tearDown() {
        // The preference belongs to static app state shared by all tests; without this reset, a
        // later test's tab list would start with the custom home tab.
        VelratoAppBase.prefs.putBoolean("feature.enable_custom_homescreen", false);
    }

    @Test
    public void theHomeScreenGetsExploreMyPlanFabCommunityAndMeTabs() {
        interactor.updateTabsList();

        assertEquals(5, interactor.getAllTabs().size());
        assertTrue(interactor.getAllTabs().get(0).getFragment() instanceof HomeExploreFragment);
        assertTrue(interactor.getAllTabs().get(1).getFragment() instanceof HomeMyPlanFragment);
        // Index 2 is the place under the floating action button, and it holds only an empty
        // fragment.
        assertTrue(interactor.getAllTabs().get(2).getFragment() instanceof HomeEmptyFragment);
        assertTrue(interactor.getAllTabs().get(3).getFragment() instanceof HomeCommunityFragment);
        assertTrue(interactor.getAllTabs().get(4).getFragment() instanceof HomeMeFragment);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.my_plan),
                interactor.getSecondTab().getActionBarTitle());
    }

    @Test
    public void theTabUnderTheFabHasATransparentIconAndTheOthersTheirOwn() {
        interactor.updateTabsList();

        // The tab under the button gets a plain ColorDrawable as its icon, while the fourth tab
        // has a drawable of its own.
        assertTrue(interactor.getFabTab().getDrawable(interactor.getActivity()) instanceof ColorDrawable);
        assertNotNull(interactor.getFourthTab().getDrawable(interactor.getActivity()));
    }

    @Test
    public void aClubWithCustomHomeScreenGetsItAsFirstTabAndRebuildingDoesNotDuplicate() {
        // The first build runs with the feature off, so the second call must replace the first tab
        // rather than add one: the count stays at 5.
        interactor.updateTabsList();
        VelratoAppBase.prefs.putBoolean("feature.enable_custom_homescreen", true);

        interactor.updateTabsList();

        assertEquals(5, interactor.getAllTabs().size());
        assertTrue(interactor.getFirstTab().getFragment() instanceof CustomHomeScreenFragment);
        // The custom home tab also takes its action-bar title from home_tab_home instead of
        // keeping the Explore tab's title.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.home_tab_home),
                interactor.getFirstTab().getActionBarTitle());
    }
}
