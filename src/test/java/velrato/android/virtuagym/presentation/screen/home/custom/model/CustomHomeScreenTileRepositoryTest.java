/*
 * Stores four navigation items through InsertNavigationItems, wires a
 * CustomHomeScreenTileRepository with a mapper and user details by hand, and reads back each
 * tile's label and colour. The primary club preference is set to 4 first. The items differ in
 * club, visibility and order, so the result shows which items are dropped and how the rest are
 * sorted.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.db.navigationitem.operation.InsertNavigationItems;
import velrato.android.common.domain.model.club.navigationitem.NavigationItem;
import velrato.android.common.domain.model.club.navigationitem.NavigationItem.Visibility;
import velrato.android.common.injection.CommonInjector;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.virtuagym.ProgramStartTest;

/** The custom home screen's tiles: the club's visible, linked tiles as the sync stored them, in the club's order. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class CustomHomeScreenTileRepositoryTest {

    /**
     * Every tile gets colour FF0000 and visibility EVERYONE, so only the id, club, visible flag,
     * label, order and link vary between the items.
     */
    private static NavigationItem tile(long id, long club, boolean visible, String label, int order, String link) {
        return new NavigationItem(id, club, visible, label, order, null, "FF0000", Visibility.EVERYONE, link, null, false);
    }

    @Test
    public void theClubsVisibleTilesLoadInTheClubsOrder() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes the club id synchronously, so it is stored before the repository reads it.
        VelratoAppBase.prefs.getPreferences().edit().putLong("profile.primary_club", 4L).commit();
        // Item 3 is hidden, and item 4 belongs to club 9 with the lowest order, 0, so either one
        // leaking in would change the result; toBlocking().value() waits for the insert to finish
        // before the read.
        new InsertNavigationItems(Arrays.asList(
                tile(1, 4, true, "Schedule", 2, "virtuagym://app/fitness/club/schedule/4"),
                tile(2, 4, true, "Workouts", 1, "virtuagym://app/fitness/workouts"),
                tile(3, 4, false, "Hidden", 3, "virtuagym://app/fitness/settings"),
                tile(4, 9, true, "Other club", 0, "virtuagym://app/fitness/settings"))).asSingle().toBlocking().value();
        UserDetails userDetails = new UserDetails();
        userDetails.setContext(app);
        userDetails.setResourceRetriever(CommonInjector.Companion.getApplicationComponent().resourceRetriever());
        CustomHomeScreenItemMapper mapper = new CustomHomeScreenItemMapper();
        mapper.setImageLoader(new ImageLoader(app));
        CustomHomeScreenTileRepository repository = new CustomHomeScreenTileRepository();
        repository.setMapper(mapper);
        repository.setUserDetails(userDetails);

        List<String> labels = new ArrayList<>();
        for (CustomHomeScreenTileItem item : repository.getAll().toBlocking().value()) {
            labels.add(item.getLabelText() + " " + item.getBackgroundHexColor());
        }
        // Workouts (order 1) comes before Schedule (order 2), and the stored FF0000 comes back
        // with a leading '#'.
        assertEquals(Arrays.asList("Workouts #FF0000", "Schedule #FF0000"), labels);
    }
}
