/*
 * Creates a CircularProgressBar with cpb_showText on and lays it out at 100 × 100 px. It is drawn
 * onto a bitmap canvas whose drawText override records the measured width of the drawn text. The
 * test passes only if some text was drawn and its width is above 0 and at most 100 px, the bar's
 * width.
 */
package velrato.android.common.presentation.widget.circularprogressbar;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import velrato.android.virtuagym.pro.sportgooi.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts are measured as on a device
public class CircularProgressBarTest {

    @Test
    public void theShownPercentageFitsInTheBar() {
        CircularProgressBar bar = new CircularProgressBar(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.cpb_showText, "true").build());
        bar.layout(0, 0, 100, 100);
        // Starts at -1 so that a bar drawing no text fails the check; a one-element array lets the
        // anonymous canvas write to it.
        float[] textWidth = {-1};
        bar.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Measured with the very paint the bar draws with, so the size and typeface the
                // bar set are taken into account.
                textWidth[0] = paint.measureText(text);
                super.drawText(text, x, y, paint);
            }
        });
        assertTrue("text width " + textWidth[0], textWidth[0] > 0 && textWidth[0] <= 100);
    }
}
