/*
 * Tests OnboardingPresenter.updateScreen against a view built as a dynamic proxy. The proxy
 * records the name of each method called on it, and answers getCurrentPage from the page field. A
 * call to resetState can move page to pageAfterReset, which mimics a reset that lands on the first
 * page. The expected call lists show the outcomes: page 3 leads to showPreviousScreen, and page 1
 * resets first. A reset that lands on page 0 ends in showPageOne.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.presenter;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Going back through the onboarding's pages (OnboardingPresenter.updateScreen). */
public class OnboardingPresenterTest {

    private final List<String> calls = new ArrayList<>();
    private int page;
    /**
     * -1 means resetState leaves the current page unchanged.
     */
    private int pageAfterReset = -1;

    private OnboardingPresenter presenterOnPage(int currentPage) {
        page = currentPage;
        OnboardingPresenter presenter = new OnboardingPresenter();
        presenter.setView((OnboardingPresenter.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {OnboardingPresenter.View.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        // getCurrentPage returns before calls.add, so page reads never appear in
                        // the recorded calls.
                        case "getCurrentPage":
                            return page;
                        case "resetState":
                            if (pageAfterReset >= 0) {
                                page = pageAfterReset;
                            }
                            break;
                        default:
                            break;
                    }
                    calls.add(method.getName());
                    // Every other view method gets null. A method returning a primitive would fail
                    // when unboxing it.
                    return null;
                }));
        return presenter;
    }

    @Test
    public void backOnALaterPageShowsThePreviousOne() {
        presenterOnPage(3).updateScreen();

        assertEquals(Collections.singletonList("showPreviousScreen"), calls);
    }

    @Test
    public void backOnTheSecondPageResetsItsStateFirst() {
        presenterOnPage(1).updateScreen();

        assertEquals(Arrays.asList("resetState", "showPreviousScreen"), calls);
    }

    @Test
    public void theFirstPageOrAResetToItShowsPageOne() {
        presenterOnPage(0).updateScreen();
        assertEquals(Collections.singletonList("showPageOne"), calls);

        calls.clear();
        // Page 1 now resets to 0. The expected showPageOne shows that the page seen after the
        // reset decides the outcome.
        pageAfterReset = 0;
        presenterOnPage(1).updateScreen();
        assertEquals(Arrays.asList("resetState", "showPageOne"), calls);
    }
}
