/*
 * Puts a TabPager with wrap_content height in a vertical LinearLayout on a FitnessBaseActivity. It
 * adds five tabs whose pages have minimum heights of 100 to 500 px, switches to the fourth without
 * animation and checks that the pager is 400 px tall. The pager's height therefore follows the
 * page it shows, not the tallest or the first one.
 */
package velrato.android.common.presentation.widget.tab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;

/** Tabs whose pages differ in height: the pager is as tall as the page that it shows. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class TabPagerTest {

    /**
     * Empty subclass so Robolectric can start a FitnessBaseActivity.
     */
    public static class Screen extends FitnessBaseActivity {
    }

    /** A page of the given height in pixels. */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView page = new TextView(inflater.getContext());
            page.setText("Page");
            // The minimum height comes from the "height" argument; requireArguments throws if a
            // page is created without arguments.
            page.setMinHeight(requireArguments().getInt("height"));
            return page;
        }
    }

    @Test
    public void theFourthTabsPagerIsAsTallAsItsPage() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().visible().get();
        LinearLayout column = new LinearLayout(screen);
        column.setOrientation(LinearLayout.VERTICAL);
        TabPager pager = new TabPager(screen, null);
        // A generated id gives the pager the view id that the fragment manager needs to attach the
        // page fragments to it.
        pager.setId(View.generateViewId());
        // wrap_content lets the pager take its height from its content; a fixed or match_parent
        // height would hide the difference between pages.
        column.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        screen.setContentView(column);
        List<Tab> tabs = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            Page page = new Page();
            Bundle height = new Bundle();
            // Tab i's page is i × 100 px tall, so tab 4, at index 3, is 400 px.
            height.putInt("height", i * 100);
            page.setArguments(height);
            tabs.add(new Tab("Tab " + i, page));
        }
        TabPagerAdapter adapter = new TabPagerAdapter(screen.getSupportFragmentManager());
        adapter.addTabs(tabs);
        pager.setAdapter(adapter);
        // Idles so the adapter's first page fragments are attached and laid out.
        shadowOf(Looper.getMainLooper()).idle();

        // the fourth tab is chosen: its page is 400 px tall
        pager.setCurrentItem(3, false);
        // Runs the layout pass after the switch, so the height read next is the remeasured one.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(400, pager.getHeight());
    }
}
