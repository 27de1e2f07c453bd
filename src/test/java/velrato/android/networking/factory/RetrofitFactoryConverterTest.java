/*
 * Builds the app's Retrofit instance and pushes JSON through its response-body converter, and an
 * object through its request-body converter, for the response and request types of the background
 * jobs and the token refresh. read wraps a JSON string in a ResponseBody and returns whatever the
 * converter for the given type produces. The tests then check field values, the defaults filled in
 * for absent fields and the exact JSON written for a request body.
 */
package velrato.android.networking.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

import retrofit2.Retrofit;
import velrato.android.common.domain.api.club.response.ClubServicesApiResponse;
import velrato.android.common.domain.api.club.response.ClubV1ApiResponse;
import velrato.android.vg_oauth.domain.api.response.RefreshResponse;
import velrato.android.virtuagym.domain.api.clubevent.response.ClubEventGetResponse;
import velrato.android.virtuagym.domain.api.fcm.deviceregistration.requestbody.DeviceRegistrationJsonRequestBody;
import velrato.android.virtuagym.domain.api.fcm.deviceregistration.response.DeviceRegistrationResponse;
import velrato.android.virtuagym.domain.api.notification.response.NotificationApiResponse;

/** The app's Retrofit converter reads and writes the bodies of the background jobs' calls. */
public class RetrofitFactoryConverterTest {

    /**
     * The base URL only has to be valid for Retrofit to build; no request is sent, because the
     * converters are called directly.
     */
    private final Retrofit retrofit = RetrofitFactory.createRetrofit("https://api.fitplatform.example/api/");

    /**
     * The cast to T is unchecked; a mismatch between type and the caller's variable only surfaces
     * as a ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private <T> T read(Type type, String json) throws Exception {
        // Empty annotation arrays ask for the converter chosen by type alone, which is the one a
        // call without extra annotations gets.
        return (T) retrofit.responseBodyConverter(type, new Annotation[0])
                .convert(ResponseBody.create(json, MediaType.get("application/json")));
    }

    @Test
    public void responsesOfTheSyncsAndTheTokenRefreshAreRead() throws Exception {
        NotificationApiResponse notifications = read(NotificationApiResponse.class,
                "{\"statuscode\":200,\"result\":[{\"guid\":\"n1\",\"text\":\"Hi\",\"image\":\"\",\"deeplink\":\"fitapp://app.example/fitness/settings\",\"viewed\":true}]}");
        assertEquals("n1", notifications.getResult().get(0).getGuid());
        assertTrue(notifications.getResult().get(0).getViewed());
        // The JSON has no "deleted" field, so the false comes from the model's default.
        assertFalse(notifications.getResult().get(0).getDeleted());

        ClubEventGetResponse events = read(ClubEventGetResponse.class,
                "{\"statuscode\":200,\"statusmessage\":\"OK\",\"result_count\":1,\"timestamp\":9,\"result\":[{\"event_id\":\"e1\",\"club_id\":5,\"user_id\":7,\"activity_id\":3,\"start\":100,\"end\":200,\"deleted\":0,\"timestamp_edit\":50}]}");
        assertEquals("e1", events.getResult().get(0).getEvent_id());
        // "end" is read into a long, 200L.
        assertEquals(200L, events.getResult().get(0).getEnd());

        DeviceRegistrationResponse registration = read(DeviceRegistrationResponse.class,
                "{\"result\":{\"user_id\":7,\"device_registration_guid\":\"g1\"}}");
        assertEquals("g1", registration.getResult().getDevice_registration_guid());

        RefreshResponse token = read(RefreshResponse.class,
                "{\"refresh_token\":\"r\",\"expires_in\":300,\"access_token\":\"a\",\"refresh_expires_in\":1800,\"token_type\":\"Bearer\",\"session_state\":\"s\",\"scope\":\"profile\"}");
        assertEquals("a", token.getAccess_token());
        // expires_in is read as the number 300.
        assertEquals(300, token.getExpires_in());
    }

    @Test
    public void theLoganSquareClubModelsAreReadWithTheirDefaults() throws Exception {
        // "phone" is an explicit null, while "domain" and the service's "icon" are absent; the GPS
        // coordinates arrive as strings.
        ClubV1ApiResponse clubs = read(ClubV1ApiResponse.class,
                "{\"statuscode\":200,\"result\":[{\"club_id\":12,\"name\":\"Gym\",\"phone\":null,\"gps_location\":{\"lat\":\"52.1\",\"lng\":\"4.3\"},\"services\":[{\"service_id\":\"3\",\"text\":\"Sauna\"}]}]}");
        assertEquals(12, clubs.getResults().get(0).getClub_id());
        assertEquals("52.1", clubs.getResults().get(0).getGps_location().getLat());
        assertEquals("Sauna", clubs.getResults().get(0).getServices().get(0).getText());
        // Absent string fields read as empty strings, not null.
        assertEquals("", clubs.getResults().get(0).getServices().get(0).getIcon());
        assertEquals("", clubs.getResults().get(0).getDomain());

        ClubServicesApiResponse services = read(ClubServicesApiResponse.class,
                "{\"result\":[{\"service_id\":\"4\",\"text\":\"Pool\",\"icon\":\"pool.png\"}]}");
        // When icon is present it is read as given.
        assertEquals("pool.png", services.getResults().get(0).getIcon());
    }

    @Test
    public void aDeviceRegistrationIsWrittenWithItsGuid() throws Exception {
        RequestBody body = retrofit.<DeviceRegistrationJsonRequestBody>requestBodyConverter(
                DeviceRegistrationJsonRequestBody.class, new Annotation[0], new Annotation[0])
                .convert(new DeviceRegistrationJsonRequestBody("android", "app.id", "token", "g1"));
        Buffer written = new Buffer();
        body.writeTo(written);
        // Compared as a whole string, so any change in key names, key order or whitespace fails
        // the test.
        assertEquals("{\"device_type\":\"android\",\"app_id\":\"app.id\",\"registration_id\":\"token\",\"device_registration_guid\":\"g1\"}",
                written.readUtf8());
    }
}
