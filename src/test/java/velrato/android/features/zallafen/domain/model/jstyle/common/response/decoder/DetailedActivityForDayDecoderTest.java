/*
 * Feeds hand-built 16-byte packets into DetailedActivityForDayDecoder and checks the sleep totals
 * and the day it derives. The packet helper fills only the action, the three BCD date bytes, the
 * slot number and the slept flag, and leaves every other byte zero. The tests show that each slot
 * counts 15 minutes, that slots below 72 go into the before-6 PM total and 72 and above into the
 * from-6 PM total, and that only 'C' packets flagged 0xFF count. They also show that the first
 * packet with a non-zero date sets the day, and that a reply whose packets all carry a zero date
 * is rejected with IllegalArgumentException.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.response.decoder;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;

import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.DetailedActivityForDay;
import velrato.android.libraries.bluetooth.model.Packet;

/**
 * The GO's detailed-activity reply: one packet per 15-minute slot, byte 0 the action ('C' for
 * sleep), bytes 2..4 the day in BCD, byte 5 the slot of the day (72 = 18:00), byte 6 0xFF when
 * slept. The app sums the sleep before and after 6 PM.
 */
public class DetailedActivityForDayDecoderTest {

    private final DetailedActivityForDayDecoder decoder = new DetailedActivityForDayDecoder();

    /**
     * The date arguments are passed as BCD bytes (0x24 for 24) and cast straight in, so callers
     * write them in hex.
     */
    private static Packet packet(char action, int year, int month, int day, int slot, int sleptFlag) {
        byte[] bytes = new byte[16];
        bytes[0] = (byte) action;
        bytes[2] = (byte) year;
        bytes[3] = (byte) month;
        bytes[4] = (byte) day;
        bytes[5] = (byte) slot;
        bytes[6] = (byte) sleptFlag;
        return new Packet(bytes);
    }

    @Test
    public void sleepSlotsAreSummedBeforeAndAfterSixPmForTheReplyDay() {
        // Slots 10 and 11 are below 72, giving 2 × 15 = 30 minutes; slot 80 gives 15 after 6 PM.
        // Date bytes 0x24, 0x03, 0x15 read as 24, 3, 15, which the assertions below expect as
        // March 15, 2024.
        DetailedActivityForDay day = decoder.decodePackets(Arrays.asList(
                packet('C', 0x24, 0x03, 0x15, 10, 0xFF),
                packet('C', 0x24, 0x03, 0x15, 11, 0xFF),
                packet('C', 0x24, 0x03, 0x15, 80, 0xFF)));

        assertEquals(30, day.getSleepInMinutesTill6PM());
        assertEquals(15, day.getSleepInMinutesFrom6PM());
        Calendar calendar = Calendar.getInstance();
        // Copied into a default-zone Calendar so that year, month and day can be read back.
        calendar.setTimeInMillis(day.getTimestamp().getTimeInMillis());
        assertEquals(2024, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
        assertEquals(15, calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void onlySleepActionsMarkedSleptCountAndSlot72StartsTheEvening() {
        // The 'A' packet at slot 10 and the 'C' packet at 11 with flag 0 are both ignored. Slot 71
        // adds 15 minutes before 6 PM and slot 72 adds 15 after, so 72 is the first evening slot.
        DetailedActivityForDay day = decoder.decodePackets(Arrays.asList(
                packet('A', 0x24, 0x03, 0x15, 10, 0xFF),
                packet('C', 0x24, 0x03, 0x15, 11, 0x00),
                packet('C', 0x24, 0x03, 0x15, 71, 0xFF),
                packet('C', 0x24, 0x03, 0x15, 72, 0xFF)));

        assertEquals(15, day.getSleepInMinutesTill6PM());
        assertEquals(15, day.getSleepInMinutesFrom6PM());
    }

    @Test
    public void theFirstSetDateWinsAndAnUnsetDateIsSkipped() {
        // The all-zero date is skipped, the 2023-12-31 packet sets the day, and the later 2024
        // date does not replace it; all three slots still count, giving 45 minutes.
        DetailedActivityForDay day = decoder.decodePackets(Arrays.asList(
                packet('C', 0x00, 0x00, 0x00, 10, 0xFF),
                packet('C', 0x23, 0x12, 0x31, 11, 0xFF),
                packet('C', 0x24, 0x01, 0x01, 12, 0xFF)));

        assertEquals(45, day.getSleepInMinutesTill6PM());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(day.getTimestamp().getTimeInMillis());
        assertEquals(2023, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, calendar.get(Calendar.MONTH));
        assertEquals(31, calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aReplyWithoutAnyDateIsRejected() {
        // The only packet carries a zero date, so no day can be set.
        decoder.decodePackets(Collections.singletonList(packet('C', 0x00, 0x00, 0x00, 10, 0xFF)));
    }
}
