/*
 * Sets a DurationPickerDialog to 90.75 seconds and checks that it splits the value into 1 minute,
 * 30 seconds and 75 hundredths.
 */
package velrato.android.common.presentation.widget.dialog.duration;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import velrato.android.common.domain.conversion.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DurationPickerDialogTest {

    @Test
    public void fractionOfHalfOrMoreStaysInHundredths() {
        DurationPickerDialog dialog = new DurationPickerDialog(RuntimeEnvironment.getApplication());
        // 90.75 s is 60 s + 30 s + 0.75 s. The fraction is half or more, yet it must stay as 75
        // hundredths rather than round the seconds up to 31.
        dialog.setValue(90.75f);
        Duration duration = dialog.getDuration();
        assertEquals(1, duration.minutes);
        assertEquals(30, duration.seconds);
        assertEquals(75, duration.hundredsOfASecond);
    }
}
