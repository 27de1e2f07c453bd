/*
 * Robolectric tests of the club finder screen, each reaching it through `openClubFinder`, which
 * starts it from a base activity's navigator and builds the started intent into a set-up activity.
 * The second test serves a one-club list from a `BackendStandIn` on port 443 and gives the screen
 * a `GoogleMap` built from two proxy delegates whose projection reports an Amsterdam region. It
 * then publishes a search result through `ClubFinderBus`. With the geocoder shadowed to answer
 * null, the test polls until the screen's list holds that one club.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.write;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import velrato.android.backend.BackendStandIn;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.http.ApiStub;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchDialog;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The club finder opens on its map, and a search that the geocoder cannot place reloads the clubs in view. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ClubFinderActivityTest {

    /**
     * An activity built only to reach its `fitnessNavigator`, which `openClubFinder` uses to start
     * the club finder.
     */
    public static class Screen extends FitnessBaseActivity {
    }

    /**
     * A device without a geocoding backend, where a name lookup answers null (Robolectric's
     * ShadowGeocoder does not stand in for this blocking lookup).
     */
    @Implements(Geocoder.class)
    public static class NoGeocoderBackend {
        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            return null;
        }
    }

    private static ClubFinderActivity openClubFinder() {
        VelratoAppBase.prefs.putString("profile.authtype", "authtype.basicauth");
        Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator.openClubFinder();
        // Robolectric records the started intent without launching anything, so the next line
        // builds the club finder from it and runs `setup()` to create, start and resume it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ClubFinderActivity.class, intent).setup().get();
    }

    /** A stand-in for the map service's side of an interface: each call answers the given object where it fits, else nothing. */
    private static <T> T delegate(Class<T> type, Object answer) {
        // Every call on the proxy checks whether the method's return type accepts `answer`. In
        // this test that means the map proxy answers calls returning `IProjectionDelegate` with
        // the projection proxy, and that proxy answers calls returning `VisibleRegion` with the
        // Amsterdam region.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> returned = method.getReturnType();
            if (returned.isInstance(answer)) return answer;
            // A one-element array of a primitive type holds that type's default, so an `int`
            // method gets 0 and a `boolean` method gets false. `void` is excluded because
            // `Array.newInstance` rejects it, and void and object returns get null.
            return returned.isPrimitive() && returned != void.class ? Array.get(Array.newInstance(returned, 1), 0) : null;
        }));
    }

    @Test
    public void theClubFinderOpensOnItsMap() {
        ApiStub.install();

        ClubFinderActivity screen = openClubFinder();

        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
    }

    @Test
    @Config(shadows = NoGeocoderBackend.class)
    public void aSearchTheGeocoderCannotPlaceReloadsTheClubsInView() throws Exception {
        // The directory is named after the test class, so its content stays apart from other test
        // classes' content under `target/backend-content`.
        File content = new File("target/backend-content/" + ClubFinderActivityTest.class.getSimpleName());
        content.mkdirs();
        // The one club sits at 52.35, 4.9, inside the 52.3–52.4 by 4.8–5.0 bounds the map reports,
        // so a reload of the clubs in view should list it.
        write(new File(content, "club.json"), "[{\"id\":9,\"club_id\":9,\"name\":\"Canal Gym\",\"gps_location\":{\"lat\":\"52.35\",\"lng\":\"4.9\"}}]");
        BackendStandIn backend = BackendStandIn.start(443, content);
        try {
            ClubFinderActivity screen = openClubFinder();
            // The map as Google Play services hands it over in onMapReady, showing Amsterdam.
            LatLngBounds amsterdam = new LatLngBounds(new LatLng(52.3, 4.8), new LatLng(52.4, 5.0));
            VisibleRegion region = new VisibleRegion(amsterdam.southwest, new LatLng(52.3, 5.0),
                    new LatLng(52.4, 4.8), amsterdam.northeast, amsterdam);
            GoogleMap map = new GoogleMap(delegate(IGoogleMapDelegate.class, delegate(IProjectionDelegate.class, region)));
            screen.setGoogleMap(map);
            // The cluster manager is built on the same proxy-backed map that the screen now holds.
            screen.setClusterManager(screen.new ClubClusterManager(screen, map));

            // The result carries an unplaceable name and an empty list, and the shadowed geocoder
            // gives null for it.
            ClubFinderBus.Companion.getSearchDialogResults()
                    .onNext(new ClubFinderSearchDialog().new SearchResult("Atlantis", new ArrayList<>()));

            waitFor(() -> screen.getListItems().size() == 1);
        } finally {
            backend.close();
        }
    }
}
