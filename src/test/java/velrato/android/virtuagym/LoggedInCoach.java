package velrato.android.virtuagym;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.domain.prefs.VelratoPrefs;

/** A coach logged in with e-mail and password, as the login sync leaves the prefs. */
public final class LoggedInCoach {
    public static final String EMAIL = "ann@example.org";

    private LoggedInCoach() {}

    public static void logIn() {
        VelratoPrefs prefs = VelratoAppBase.prefs;
        prefs.putString("profile.authtype", VelratoPrefs.authTypeBasicAuth);
        prefs.setEmail(EMAIL);
        prefs.setPassword("secret12");
        prefs.putString("profile.username", "ann");
        prefs.putString("profile.firstname", "Ann");
        prefs.putString("profile.lastname", "Lee");
        prefs.putString("profile.fullname", "Ann Lee");
        prefs.putString("profile.coach_clubs", "4");
        prefs.putString("profile.clubs", "4");
        prefs.putLong("profile.primary_club", 4L);
    }
}
