package velrato.android.features.zallafen.domain.model.jstyle.common.request.write;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import velrato.android.common.data.Gender;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.features.zallafen.domain.model.jstyle.common.request.read.GetActivityForDayPacket;
import velrato.android.features.zallafen.domain.model.jstyle.common.response.decoder.DataPacketDecoder;
import velrato.android.libraries.bluetooth.request.RequestPacket;

/**
 * The ZallaFen GO (J-Style) wristband's request packets: 16 bytes, the command at 0, its payload
 * from 1, and at 15 the low byte of the sum of bytes 0..14.
 */
public class JStylePacketsTest {

    /** A 16-byte packet with the given leading bytes, zeros after them and the checksum at 15. */
    private static byte[] expected(int... head) {
        byte[] bytes = new byte[16];
        int sum = 0;
        for (int i = 0; i < head.length; i++) {
            bytes[i] = (byte) head[i];
            sum += head[i];
        }
        bytes[15] = (byte) sum;
        return bytes;
    }

    @Test
    public void targetStepsAreSentAsThreeBigEndianBytes() {
        assertArrayEquals(expected(0x0B, 0x00, 0x27, 0x10), new SetTargetStepsPacket(10000).getPacket().getBytes());
    }

    @Test
    public void userSettingsSendGenderAgeHeightWeightAndStride() {
        assertArrayEquals(expected(2, 0, 30, 170, 65, 70),
                new SetUserSettingsPacket(Gender.FEMALE, 30, 170, 65, 70).getPacket().getBytes());
        // Every gender but FEMALE is 1, and each value keeps only its low byte (300 becomes 44).
        assertArrayEquals(expected(2, 1, 30, 44, 65, 70),
                new SetUserSettingsPacket(Gender.MALE, 30, 300, 65, 70).getPacket().getBytes());
    }

    @Test
    public void checksumKeepsTheLowByteOfTheSum() {
        // 2 + 1 + 99 + 200 + 150 + 100 = 552 = 0x228, of which 0x28 is sent.
        byte[] bytes = new SetUserSettingsPacket(Gender.MALE, 99, 200, 150, 100).getPacket().getBytes();
        assertEquals(16, bytes.length);
        assertEquals((byte) 0x28, bytes[15]);
    }

    @Test
    public void readAndSettingPacketsCarryTheirOneByteValue() {
        assertArrayEquals(expected(7, 3), new GetActivityForDayPacket(3).getPacket().getBytes());
        assertArrayEquals(expected(0x0F, 0), new SetDistanceUnitPacket(DistanceUnit.KM).getPacket().getBytes());
        assertArrayEquals(expected(0x0F, 1), new SetDistanceUnitPacket(DistanceUnit.MILES).getPacket().getBytes());
        assertArrayEquals(expected(0x37, 1),
                new SetTimeFormatPacket(SetTimeFormatPacket.TimeFormat.T_24_HOUR).getPacket().getBytes());
    }

    @Test
    public void datesTravelAsBinaryCodedDecimalBothWays() {
        // Used for the clock the app sets (SetTimePacket) and the dates the band replies with.
        assertEquals((byte) 0x42, RequestPacket.toBcd(42));
        assertEquals((byte) 0x09, RequestPacket.toBcd(9));
        assertEquals(26, DataPacketDecoder.bcdToInt((byte) 0x26));
        assertEquals(59, DataPacketDecoder.bcdToInt(RequestPacket.toBcd(59)));
    }
}
