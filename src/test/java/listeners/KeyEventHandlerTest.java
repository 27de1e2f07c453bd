package listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import velrato.android.common.presentation.screen.webpage.view.WebViewFragment;
import velrato.android.virtuagym.ProgramStartTest;

/**
 * A web page screen (WebViewFragment) hands the back key to its KeyEventHandler: on key up, back goes
 * back in the page's history when there is one and consumes the key; otherwise the key goes on to the
 * activity.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class KeyEventHandlerTest {

    private WebView webView;
    private ShadowWebView shadowWebView;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebViewFragment fragment = new WebViewFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        webView = fragment.webView;
        shadowWebView = shadowOf(webView);
    }

    /** The key listener the screen set on its web view (a WebView's own key dispatch is Robolectric's). */
    private boolean back(int action) {
        View.OnKeyListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
        return listener.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(action, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backGoesBackInThePageHistory() {
        shadowWebView.setCanGoBack(true);

        assertTrue(back(KeyEvent.ACTION_UP));

        assertEquals(1, shadowWebView.getGoBackInvocations());
    }

    @Test
    public void backIsPassedOnOnKeyDownOrWithoutHistory() {
        shadowWebView.setCanGoBack(true);
        assertFalse(back(KeyEvent.ACTION_DOWN));

        shadowWebView.setCanGoBack(false);
        assertFalse(back(KeyEvent.ACTION_UP));

        assertEquals(0, shadowWebView.getGoBackInvocations());
    }
}
