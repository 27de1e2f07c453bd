/*
 * Builds a BrandAwareSwitch inside a FitnessBaseActivityTest screen from an attribute set with
 * android:checked true. It checks that the view comes up checked, so the constructor honours that
 * attribute.
 */
package velrato.android.common.presentation.widget.switchcompat;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivityTest;

@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class BrandAwareSwitchTest {

    @Test
    public void switchMarkedCheckedInflates() {
        // The screen activity supplies the context the switch is built with.
        FitnessBaseActivityTest.Screen screen = Robolectric.buildActivity(FitnessBaseActivityTest.Screen.class).setup().get();
        BrandAwareSwitch view = new BrandAwareSwitch(screen,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.checked, "true").build());
        assertTrue(view.isChecked());
    }
}
