/*
 * Checks that a paged activity download stops with the error when a later page fails, rather than
 * treating that failure as the last page. An anonymous ActivityRequester answers page 1 with an
 * empty success and throws on every higher page. getNextPage, starting at page 1, runs to its end
 * on the test thread through Coroutines.await.
 */
package velrato.android.activity_core.domain.api.activity.requester;

import static org.junit.Assert.assertThrows;
import static velrato.android.Coroutines.await;

import java.io.UncheckedIOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import org.junit.Test;
import org.junit.runner.RunWith;
import retrofit2.Response;
import velrato.android.activity_core.domain.api.activity.response.ActivityGetResponse;
import velrato.android.virtuagym.ProgramStartTest;

/** The activities a sync downloads, page by page. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ActivityRequesterTest {

    @Test
    public void aLaterPageThatFailsFailsTheDownloadInsteadOfEndingIt() {
        ActivityRequester requester = new ActivityRequester() {
            @Override
            public Object requestActivityPage(int page, int maxResultCount, Continuation<? super Response<ActivityGetResponse>> c) {
                // Any page after the first fails like a read timeout. The exception is wrapped
                // unchecked so it can leave an override that declares no exceptions.
                if (page > 1) {
                    throw new UncheckedIOException(new SocketTimeoutException("timeout"));
                }
                return Response.success(new ActivityGetResponse(maxResultCount, new ArrayList<>()));
            }
        };

        // The assertion can only hold if getNextPage goes on past page 1.
        assertThrows(UncheckedIOException.class, () -> await((s, c) -> requester.getNextPage(new ArrayList<>(), 1, c)));
    }
}
