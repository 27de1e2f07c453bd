/*
 * Tests the presenter without any Android screen. The view is a dynamic proxy that records every
 * call as a string in calls and keeps the argument array of each showOptions call in dialogs. The
 * network detector always reports offline. Each test drives showOptionsDialog with an option list
 * and a click closure. It then checks the dialog's title, the preselected index, and what invoking
 * the dialog's callback changes, or it checks which view calls wakeUp and save make while offline.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;
import org.junit.Before;
import org.junit.Test;

import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel;
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsOption;
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsValueOption;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The privacy settings screen: picking a setting's audience from its options dialog, and going offline. */
public class PrivacySettingsPresenterTest {

    /**
     * The order matters: the dialog's selected index and the callback's argument are positions in
     * this list (0 VISIBLE, 1 VISIBLE_FOR_CLUB, 2 NOT_VISIBLE).
     */
    private static final List<PrivacySettingsValueOption> LEADERBOARD = Arrays.asList(
            PrivacySettingsValueOption.VISIBLE, PrivacySettingsValueOption.VISIBLE_FOR_CLUB, PrivacySettingsValueOption.NOT_VISIBLE);
    /**
     * Two positions: 0 PEOPLE_I_FOLLOW and 1 EVERYONE_OF_MY_CLUB.
     */
    private static final List<PrivacySettingsValueOption> AUDIENCE = Arrays.asList(
            PrivacySettingsValueOption.PEOPLE_I_FOLLOW, PrivacySettingsValueOption.EVERYONE_OF_MY_CLUB);

    /**
     * One string per view call, in call order: a bare name such as "hideLoader", or a name
     * followed by its arguments, such as "updateLeaderboardSetting[NOT_VISIBLE]".
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The raw arguments of each showOptions call. The tests read index 0 as the title, index 2 as
     * the selected position and index 3 as the choice callback.
     */
    private final List<Object[]> dialogs = new ArrayList<>();
    private PrivacySettingsPresenter presenter;

    @Before
    public void setUp() {
        presenter = new PrivacySettingsPresenter();
        // Every test starts from a fresh, empty privacy model.
        presenter.setUserPrivacy(new UserPrivacyJsonModel());
        // Offline for every test; only the last test relies on this.
        presenter.setNetworkDetector(new NetworkDetector() {
            @Override
            public boolean isConnected() {
                return false;
            }
        });
        // The proxy returns null for every method, so it stands in only for View methods that
        // return void or an object type; a method returning a primitive would fail when that null
        // is unboxed.
        presenter.setView((PrivacySettingsPresenter.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PrivacySettingsPresenter.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showOptions")) {
                        dialogs.add(args);
                    }
                    // A proxy receives null args for a method with no parameters, which is why the
                    // bare name is used in that case.
                    calls.add(args == null ? method.getName() : method.getName() + Arrays.toString(args));
                    return null;
                }));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void choosingAnOptionInTheDialogChangesTheSetting() {
        // The stored value is set so the dialog's preselection can be checked: "visible" is
        // position 0 in LEADERBOARD.
        presenter.getUserPrivacy().setVisibleOnLeaderboard("visible");
        presenter.showOptionsDialog("visible", PrivacySettingsOption.LEADERBOARD, LEADERBOARD,
                new PrivacySettingsPresenterOnLeaderboardSettingClickedClosure(presenter));

        Object[] dialog = dialogs.get(0);
        assertEquals(R.string.privacy_leaderboard_title, dialog[0]);
        assertEquals(0, dialog[2]);                                     // the stored value is selected
        ((Function1<Integer, ?>) dialog[3]).invoke(2);

        assertEquals("not_visible", presenter.getUserPrivacy().getVisibleOnLeaderboard());
        assertTrue(calls.contains("updateLeaderboardSetting[NOT_VISIBLE]"));
    }

    @Test
    public void anUnknownStoredValueOpensNoDialog() {
        // Neither stored value matches an option, so showOptions is never called.
        presenter.showOptionsDialog("somebody", PrivacySettingsOption.LEADERBOARD, LEADERBOARD,
                new PrivacySettingsPresenterOnLeaderboardSettingClickedClosure(presenter));
        presenter.showOptionsDialog("", PrivacySettingsOption.LEADERBOARD, LEADERBOARD,
                new PrivacySettingsPresenterOnLeaderboardSettingClickedClosure(presenter));

        assertTrue(dialogs.isEmpty());
    }

    @Test
    public void aStoredEverybodyIsShownAsEveryoneOfMyClub() {
        // The stored "everybody" must preselect position 1, EVERYONE_OF_MY_CLUB, in AUDIENCE.
        presenter.showOptionsDialog("everybody", PrivacySettingsOption.FOLLOWERS_AND_FOLLOWING, AUDIENCE,
                new PrivacySettingsPresenterOnFollowersSettingClickedClosure(presenter));

        assertEquals(1, dialogs.get(0)[2]);
    }

    @Test
    public void withoutNetworkNothingIsLoadedOrSaved() {
        presenter.wakeUp();
        presenter.save();

        // An exact list comparison: wakeUp must make exactly the first three calls, in this order,
        // and save must make the fourth, with no other view calls in between.
        assertEquals(Arrays.asList("hideLoader", "hideSettings", "showNoNetworkError", "showNoNetworkError"), calls);
    }
}
