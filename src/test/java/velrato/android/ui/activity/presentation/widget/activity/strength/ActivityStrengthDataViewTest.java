package velrato.android.ui.activity.presentation.widget.activity.strength;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivityTest;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The strength widget's main stat: what the presenter sets is what the user reads. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ActivityStrengthDataViewTest {

    /** A main stat set to kg and then to -3 reads "0 kg", the negative value clamped to zero. */
    @Test
    public void aNegativeMainStatValueReadsZeroWithItsUnit() {
        FitnessBaseActivityTest.Screen screen = Robolectric.buildActivity(FitnessBaseActivityTest.Screen.class).setup().visible().get();
        ActivityStrengthDataView view = new ActivityStrengthDataView(screen, Robolectric.buildAttributeSet().build());
        screen.setContentView(view);

        view.setMainSetUnit$main("kg");
        view.setMainSetValue$main(-3);

        assertEquals("0 kg", ((TextView) view.findViewById(R.id.main_stat_value)).getText().toString());
    }
}
