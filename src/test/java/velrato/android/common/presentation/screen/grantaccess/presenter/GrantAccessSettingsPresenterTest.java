package velrato.android.common.presentation.screen.grantaccess.presenter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velrato.android.common.data.api.response.ApiResponse;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.presentation.screen.grantaccess.model.SupportAccessInteractor.SupportAccessDetails;

/** The support-access screen reacting to loading, granting, revoking and failures. */
public class GrantAccessSettingsPresenterTest {

    private static final ApiResponse OK = new ApiResponse(200, "OK", "{}", "GET", "https://x.example/");
    private static final Timestamp FUTURE = Timestamp.Factory.fromMillis(4_000_000_000_000L);
    private static final Timestamp PAST = Timestamp.Factory.fromMillis(1_000_000_000_000L);

    private final List<String> calls = new ArrayList<>();
    private final GrantAccessSettingsPresenter presenter = new GrantAccessSettingsPresenter();

    {
        presenter.view = (GrantAccessSettingsPresenter.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{GrantAccessSettingsPresenter.View.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
    }

    @Test
    public void loadedDetailsShowTheSettingsWithTheAccessEndOrRevokedState() {
        new GrantAccessSettingsPresenterLoadGrantAccessDetailsOnSuccessClosure(presenter)
                .invoke(new SupportAccessDetails(OK, FUTURE));
        assertEquals(Arrays.asList("hideLoader", "showGrantAccessSettings", "showAccessUntilDate[" + FUTURE + "]"), calls);

        calls.clear();
        new GrantAccessSettingsPresenterLoadGrantAccessDetailsOnSuccessClosure(presenter)
                .invoke(new SupportAccessDetails(OK, PAST));
        assertEquals(Arrays.asList("hideLoader", "showGrantAccessSettings", "showAccessRevoked"), calls);
    }

    @Test
    public void grantingAndRevokingEndTheProgressAndShowTheNewState() {
        new GrantAccessSettingsPresenterGrantAccessOnSuccessClosure(presenter).invoke(new SupportAccessDetails(OK, FUTURE));
        new GrantAccessSettingsPresenterRevokeAccessOnSuccessClosure(presenter).invoke(OK);
        assertEquals(Arrays.asList("hideChangeProgress", "showAccessUntilDate[" + FUTURE + "]",
                "hideChangeProgress", "showAccessRevoked"), calls);
    }

    @Test
    public void failuresShowTheLoadErrorOrTheChangesMessage() {
        new GrantAccessSettingsPresenterLoadGrantAccessDetailsOnErrorClosure(presenter).invoke(new RuntimeException("x"));
        new GrantAccessSettingsPresenterOnChangeAccessErrorClosure(presenter).invoke(new RuntimeException("No rights"));
        new GrantAccessSettingsPresenterOnChangeAccessErrorClosure(presenter).invoke(new RuntimeException());
        assertEquals(Arrays.asList("hideLoader", "hideGrantAccessSettings", "showLoadError",
                "hideChangeProgress", "showErrorMessage[No rights]", "hideChangeProgress", "showErrorMessage[]"), calls);
    }
}
