/*
 * Applies Club objects through ClubPrefsDataMapper.applyClub and reads the results back from
 * VelratoAppBase.prefs under their primary_club and feature keys. The club fields are rewritten on
 * each apply, so a field the new club lacks is removed rather than kept from the previous club.
 * Feature flags, by contrast, persist across clubs, and home screen settings are stored with
 * defaults for the values left out.
 */
package velrato.android.common.domain.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.domain.model.club.Club;
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettings;
import velrato.android.common.domain.model.club.feature.ClubFeature;
import velrato.android.common.domain.model.club.feature.ClubFeatureOption;
import velrato.android.common.domain.sync.CommonSyncTimestampTrackerTest;

/** Choosing a primary club stores its details, features and home screen look in the preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonSyncTimestampTrackerTest.App.class)
public class ClubPrefsDataMapperTest {

    private final ClubPrefsDataMapper mapper = new ClubPrefsDataMapper();
    private final VelratoPrefs prefs = VelratoAppBase.prefs;

    /**
     * Only the id, name, logo and superclub id vary; the colour, portal group id and non-fitness
     * values the first test reads back come from the fixed arguments.
     */
    private static Club club(long id, String name, String logo, Long superclubId) {
        return new Club(id, superclubId, "u" + id, name, null, "", null, logo, null, "club.example", null,
                0xff0000, 1, 2, null, "app.id", "ios.id", null, null, "NL", "€", "Street 1", null, null,
                null, null, null, "52.0,4.0", 3, "Street 1", "nl", null, 9, null, null, true, false, null);
    }

    @Test
    public void clubDetailsAndFeaturesAreStored() {
        Club club = club(12, "Gym", "logo.png", 3L);
        club.getFeatures().add(new ClubFeature(ClubFeatureOption.NUTRITION, 12, true));
        club.getFeatures().add(new ClubFeature(ClubFeatureOption.HIDE_GENDER, 12, false));
        mapper.applyClub(club);

        assertEquals(12L, prefs.getPrimaryClubId());
        assertEquals(3L, prefs.getLong("primary_club.superclub_id", 0));
        assertEquals("Gym", prefs.getString("primary_club.name"));
        assertEquals("logo.png", prefs.getString("primary_club.logo"));
        assertEquals(0xff0000, prefs.getInt("primary_club.colour", 0));
        assertEquals(9, prefs.getInt("primary_club.portal_group_id", 0));
        assertTrue(prefs.getBoolean("primary_club.is_nonfitness", false));
        assertTrue(prefs.getBoolean("feature.enable_nutrition", false));
        // Reading with a fallback of true proves the disabled feature was written as false rather
        // than left out.
        assertFalse(prefs.getBoolean("feature.hide_all_gender_options", true));
    }

    @Test
    public void anotherClubClearsThePreviousClubsFieldsButNotItsFeatures() {
        Club first = club(12, "Gym", "logo.png", 3L);
        first.getFeatures().add(new ClubFeature(ClubFeatureOption.NUTRITION, 12, true));
        mapper.applyClub(first);
        // The second club has an empty logo and no superclub, so those keys must be removed
        // instead of keeping the first club's values.
        mapper.applyClub(club(13, "Pool", "", null));

        assertEquals(13L, prefs.getPrimaryClubId());
        assertEquals("Pool", prefs.getString("primary_club.name"));
        assertFalse(prefs.contains("primary_club.logo"));
        assertFalse(prefs.contains("primary_club.pro_link"));
        assertFalse(prefs.contains("primary_club.superclub_id"));
        assertFalse(prefs.contains("primary_club.coach_app_membership_type"));
        // The next club leaves feature flags as they are, so the first club's nutrition flag is
        // still set.
        assertTrue(prefs.getBoolean("feature.enable_nutrition", false));
    }

    @Test
    public void homeScreenSettingsFillInTheirDefaults() {
        Club club = club(12, "Gym", null, null);
        // Only some display values are given; the rest are null or empty and get the defaults the
        // assertions below read.
        club.setCustomHomeScreenSettings(new CustomHomeScreenSettings(12, "#ffffff", 3, "center", true, "round",
                null, true, "", null, null, "#000000"));
        mapper.applyClub(club);

        assertEquals("#ffffff", prefs.getString("primary_club.homescreen_background_color"));
        assertEquals(3, prefs.getInt("primary_club.items_per_row", 0));
        // A missing header background type is stored as an empty string, while the missing
        // background image is left out entirely.
        assertEquals("", prefs.getString("primary_club.header_background_type"));
        assertFalse(prefs.contains("primary_club.background_image"));
        // The overlay opacity is stored as 1 when none is given; reading it with a fallback of 0
        // proves it was written.
        assertEquals(1f, prefs.getPreferences().getFloat("primary_club.background_overlay_opacity", 0f), 0f);
        assertEquals("#000000", prefs.getString("primary_club.homescreen_tile_border_color"));
    }
}
