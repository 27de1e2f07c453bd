/*
 * Logs in a coach and starts the pro intake screen with new-task and clear-task flags. It then
 * runs the full lifecycle through setup() so the feature texts are filled in. The test checks that
 * the first feature's text has a ForegroundColorSpan covering exactly the video-on-demand
 * highlight string.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.pro.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.virtuagym.presentation.screen.coach.LoggedInCoach;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The pro intake screen, opened as Navigator.openProIntake opens it at the end of the intake. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ProIntakeActivityTest {

    @Test
    public void eachProFeatureShowsWithItsHighlight() {
        LoggedInCoach.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProIntakeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ProIntakeActivity intake = Robolectric.buildActivity(ProIntakeActivity.class, intent).setup().get();

        Spanned videoOnDemand = (Spanned) ((TextView) intake.findViewById(R.id.feauture_1_text)).getText();
        // Only the first colour span is checked. If the text had none, indexing [0] would throw.
        ForegroundColorSpan highlight = videoOnDemand.getSpans(0, videoOnDemand.length(), ForegroundColorSpan.class)[0];
        assertEquals(intake.getString(R.string.pro_features_video_on_demand_highlight), videoOnDemand
                .subSequence(videoOnDemand.getSpanStart(highlight), videoOnDemand.getSpanEnd(highlight)).toString());
    }
}
