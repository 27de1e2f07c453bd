/*
 * Checks WebPagePresenter.buildInAppUrl on a range of URLs. Each URL is supplied through a proxy
 * View whose getUrl returns it and whose other methods return null. A platform page gets in_app=1
 * appended after its existing query. Pages on another host, autologin pages, pages already
 * carrying in_app, relative paths and the empty string come back unchanged.
 */
package velrato.android.common.presentation.screen.webpage.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

/** Web pages of the platform open in the app marked as in-app; other pages are left as they are. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebPagePresenterTest {

    /**
     * A fresh presenter per URL, so no state carries over between cases.
     */
    private static String inApp(String url) {
        WebPagePresenter presenter = new WebPagePresenter();
        presenter.view = (WebPagePresenter.View) Proxy.newProxyInstance(WebPagePresenterTest.class.getClassLoader(),
                new Class<?>[]{WebPagePresenter.View.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? url : null);
        return presenter.buildInAppUrl();
    }

    @Test
    public void platformPageGetsTheInAppMarkAfterItsParameters() {
        // The mark is joined with "&" because the URL already has a query string.
        assertEquals("https://club.webportal.example/page?a=2&in_app=1", inApp("https://club.webportal.example/page?a=2"));
    }

    @Test
    public void otherSitesAutologinMarkedAndRelativePagesStayUnchanged() {
        assertEquals("https://vimeo.com/page", inApp("https://vimeo.com/page"));
        assertEquals("https://club.webportal.example/autologin?t=1", inApp("https://club.webportal.example/autologin?t=1"));
        // An existing in_app value, even 0, is left as it is, and no second mark is added.
        assertEquals("https://club.webportal.example/p?in_app=0", inApp("https://club.webportal.example/p?in_app=0"));
        assertEquals("/page", inApp("/page"));
        assertEquals("", inApp(""));
    }
}
