/*
 * Drives QRCodeParser.parseQrCode with a mapping client that never gets an answer. It is called
 * once with a web address and once with plain text, and the test checks what each call yields.
 */
package velrato.android.common.data.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;

import retrofit2.Retrofit;
import velrato.android.Coroutines;
import velrato.android.common.domain.api.mapping.client.MappingApiClient;
import velrato.android.networking.factory.RetrofitFactory;
import velrato.android.virtuagym.ProgramStartTest;

/** A scanned text that is no app link is looked up; a lookup that gets no answer is a failed lookup. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class QRCodeParserTest {

    @Test
    public void withoutAnAnswerALinkStaysALinkAndOtherTextIsUnknown() throws Exception {
        // Built through Retrofit with the app's Moshi converter but pointed at local port 1, where
        // the test expects nothing to listen, so every mapping lookup fails.
        MappingApiClient unreachable = new Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                .addConverterFactory(RetrofitFactory.createMoshiConverterFactory()).build().create(MappingApiClient.class);

        QRCodeParser.QRCodeContent link =
                Coroutines.await((scope, c) -> QRCodeParser.INSTANCE.parseQrCode("https://example.org/classes", unreachable, c));
        assertEquals("regular_link", link.getType());
        assertEquals("https://example.org/classes", link.getResult());
        // Plain text that is no link depends on the lookup, so with the lookup failing the parser
        // returns null rather than a content object.
        assertNull(Coroutines.await((scope, c) -> QRCodeParser.INSTANCE.parseQrCode("DOOR-4", unreachable, c)));
    }
}
