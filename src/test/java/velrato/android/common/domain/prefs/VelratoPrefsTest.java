/*
 * Builds VelratoPrefs over a plain SharedPreferences file, with or without a key, and checks both
 * what the wrapper returns and what it writes to that file. Reading the file directly shows when
 * values are encrypted, when defaults are written back and in what text form lists are kept. The
 * tests cover credentials, the login type derived from them, the pro flag, selected metrics,
 * pipe-separated id lists, prefix removal and read-or-put defaults.
 */
package velrato.android.common.domain.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.LinkedHashSet;

/** The app's settings store: encrypted credentials, the inferred login type, metric lists and id lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VelratoPrefsTest {

    private final SharedPreferences shared =
            RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);

    @Test
    public void credentialsAreStoredEncryptedAndReadBackClear() {
        // With a key, credentials go to the file encrypted; the password is stored as 64 lowercase
        // hex characters, not as its clear text.
        VelratoPrefs prefs = new VelratoPrefs(shared, "device-key");
        prefs.setEmail("ann@example.org");
        prefs.setPassword("secret");

        assertEquals("ann@example.org", prefs.getEmail());
        assertEquals("secret", prefs.getDecryptedString("profile.password"));
        assertNotEquals("secret", shared.getString("profile.password", null));
        assertTrue(shared.getString("profile.password", "").matches("[0-9a-f]{64}"));
        // Setting credentials also writes a credentials.timestamp entry.
        assertTrue(shared.contains("credentials.timestamp"));

        // An empty email leaves the stored one; without a key values are kept in clear.
        prefs.setEmail("");
        assertEquals("ann@example.org", prefs.getEmail());
        VelratoPrefs plain = new VelratoPrefs(shared, null);
        plain.setEmail("bob@example.org");
        assertEquals("bob@example.org", shared.getString("profile.email", null));
    }

    @Test
    public void loginTypeIsInferredOnceFromStoredCredentials() {
        VelratoPrefs prefs = new VelratoPrefs(shared, null);
        assertFalse(prefs.hasNonDefaultAuthType());
        assertEquals(VelratoPrefs.Companion.getAuthTypeNone(), prefs.getAuthType());

        // After the file is cleared and given an email and password directly, the same prefs
        // object reports basic auth, so the login type is derived on reading and the earlier none
        // result was not kept.
        shared.edit().clear().putString("profile.email", "a").putString("profile.password", "b").apply();
        assertTrue(prefs.hasNonDefaultAuthType());
        assertEquals(VelratoPrefs.authTypeBasicAuth, prefs.getAuthType());
        // A pro flag counts only with a profile refreshed in the last 30 days.
        prefs.putBoolean2("profile.prouser", true);
        assertFalse(prefs.isProUser());
        prefs.putLong2("profile.lastupdate", System.currentTimeMillis());
        assertTrue(prefs.isProUser());
    }

    @Test
    public void selectedMetricsDefaultToWeightWaistFatAndKeepTheirOrder() {
        VelratoPrefs prefs = new VelratoPrefs(shared, null);
        assertEquals(Arrays.asList("weight", "waist", "fat"), Arrays.asList(prefs.getSelectedMetrics().toArray()));
        // The first read writes the default list to the file as comma-separated text.
        assertEquals("weight,waist,fat", shared.getString("profile.selected_metrics_array", null));

        // A LinkedHashSet keeps insertion order, and reading back gives hips then weight, the
        // stored order rather than a sorted one.
        prefs.setSelectedMetrics(new LinkedHashSet<>(Arrays.asList("hips", "weight")));
        assertEquals(Arrays.asList("hips", "weight"), Arrays.asList(prefs.getSelectedMetrics().toArray()));
    }

    @Test
    public void idListsMatchWholeIdsAndPrefixRemovalLeavesOtherKeys() {
        VelratoPrefs prefs = new VelratoPrefs(shared, null);
        prefs.putString2("seen", "|12|7|");
        assertTrue(prefs.containsIdInList(7, "seen"));
        // Ids match whole between pipes, so 1 is not found inside 12, and a key with no list gives
        // false.
        assertFalse(prefs.containsIdInList(1, "seen"));
        assertFalse(prefs.containsIdInList(7, "absent"));

        prefs.putInt2("club.1.color", 1);
        prefs.putInt2("club.2.color", 2);
        // Only keys that start with the prefix are removed; the seen list stays.
        prefs.removeWithPrefix("club.");
        assertFalse(prefs.contains("club.1.color") || prefs.contains("club.2.color"));
        assertTrue(prefs.contains("seen"));
        assertFalse(prefs.hasTestAccount());
    }

    @Test
    public void defaultsAreWrittenOnFirstReadAndKeptAfterwards() {
        VelratoPrefs prefs = new VelratoPrefs(shared, null);
        assertTrue(prefs.getBooleanOrPut("dev.flag", true));
        // The first call stored true, so this call returns it and ignores its own default of
        // false.
        assertTrue(prefs.getBooleanOrPut("dev.flag", false));
        assertEquals(3, prefs.getIntOrPut("dev.n", 3));
        assertEquals(3, prefs.getIntOrPut("dev.n", 9));
    }
}
