/*
 * Runs two encode–decode round trips through the native JPEG XL bindings, plus one refusal. The
 * first encodes a 32x32 RGB gradient lossily at the distance for quality 90, checking option
 * results and the required codestream level, then decodes it and bounds the error. The second
 * encodes an 8x8 16-bit grey image losslessly and expects the same bytes back. The last test hands
 * over a frame buffer one byte short and expects an error.
 */
package dorravia.jxl.ffi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import org.junit.jupiter.api.Test;

class EncodeTest {

    @Test
    void encodesLossyAndSixteenBitLossless() {
        // Quality 100 maps to distance 0, and quality 90 maps to a small positive distance below
        // 2.
        assertEquals(0f, Jxl.JxlEncoderDistanceFromQuality(100f));
        float distance = Jxl.JxlEncoderDistanceFromQuality(90f);
        assertTrue(distance > 0f && distance < 2f, "distance " + distance);

        byte[] rgb = new byte[32 * 32 * 3]; // smooth, with no wrap-around
        for (int i = 0; i < rgb.length; i += 3) {
            // i / 3 is the pixel number, and its column and row come from the width of 32. For
            // example, i = 99 is pixel 33, so x = 1 and y = 1. At x = y = 31 every channel is 248.
            int x = i / 3 % 32;
            int y = i / 3 / 32;
            rgb[i] = (byte) (x * 8);
            rgb[i + 1] = (byte) (y * 8);
            rgb[i + 2] = (byte) ((x + y) * 4);
        }
        byte[] lossy;
        MemorySegment enc = Jxl.JxlEncoderCreate(MemorySegment.NULL);
        try (Arena arena = Arena.ofConfined()) {
            // Level 5 is set before setup, and the check after the frame is added expects that no
            // option here raised the required level.
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetCodestreamLevel(enc, 5));
            MemorySegment settings = TestImages.setUp(enc, arena, 32, 32, 3);
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetUpsamplingMode(enc, 2, 0));
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetFrameLossless(settings, Jxl.JXL_FALSE()));
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetFrameDistance(settings, distance));
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderFrameSettingsSetOption(settings,
                    Jxl.JXL_ENC_FRAME_SETTING_EFFORT(), 3));
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderFrameSettingsSetFloatOption(settings,
                    Jxl.JXL_ENC_FRAME_SETTING_PHOTON_NOISE(), 0f));
            assertEquals(Jxl.JXL_ENC_ERROR(), Jxl.JxlEncoderFrameSettingsSetOption(settings,
                    Jxl.JXL_ENC_FRAME_SETTING_EFFORT(), 12), "an effort libjxl does not have");
            TestImages.addFrame(settings, arena, 3, rgb);
            assertEquals(5, Jxl.JxlEncoderGetRequiredCodestreamLevel(enc));
            // The encoded bytes are taken out while the encoder is still alive, and the finally
            // block then frees it.
            lossy = TestImages.output(enc);
        } finally {
            Jxl.JxlEncoderDestroy(enc);
        }
        byte[] decoded = TestImages.decode(lossy, 3);
        assertEquals(rgb.length, decoded.length);
        long difference = 0;
        for (int i = 0; i < rgb.length; i++) {
            // Masking with 0xff compares samples as unsigned 0–255 values, so 248, stored as byte
            // -8, is not taken as negative.
            difference += Math.abs((rgb[i] & 0xff) - (decoded[i] & 0xff));
        }
        // The sum must be above zero, which shows the encode was lossy, and below 2 per sample on
        // average. With 32*32*3 = 3072 samples the bound is 6144.
        assertTrue(difference > 0 && difference < 2L * rgb.length, "mean difference " + (double) difference / rgb.length);

        byte[] grey = TestImages.gradient(8, 8, 2); // 64 samples of 16 bits
        byte[] lossless;
        enc = Jxl.JxlEncoderCreate(MemorySegment.NULL);
        try (Arena arena = Arena.ofConfined()) {
            // Basic info is built by hand because this image has one colour channel and 16 bits
            // per sample.
            MemorySegment info = JxlBasicInfo.allocate(arena);
            Jxl.JxlEncoderInitBasicInfo(info);
            JxlBasicInfo.xsize$set(info, 8);
            JxlBasicInfo.ysize$set(info, 8);
            JxlBasicInfo.bits_per_sample$set(info, 16);
            JxlBasicInfo.num_color_channels$set(info, 1);
            // Lossless frames need the original colour profile kept, so this is set to true.
            JxlBasicInfo.uses_original_profile$set(info, Jxl.JXL_TRUE());
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetBasicInfo(enc, info));
            MemorySegment color = arena.allocate(TestImages.COLOR_ENCODING_SIZE);
            Jxl.JxlColorEncodingSetToLinearSRGB(color, Jxl.JXL_TRUE());
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetColorEncoding(enc, color));
            MemorySegment settings = Jxl.JxlEncoderFrameSettingsCreate(enc, MemorySegment.NULL);
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetFrameLossless(settings, Jxl.JXL_TRUE()));
            MemorySegment bitDepth = JxlBitDepth.allocate(arena);
            // Taking the bit depth from the codestream reads the uint16 samples against the 16
            // bits per sample set above.
            JxlBitDepth.type$set(bitDepth, Jxl.JXL_BIT_DEPTH_FROM_CODESTREAM());
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetFrameBitDepth(settings, bitDepth));
            MemorySegment buffer = arena.allocateFrom(ValueLayout.JAVA_BYTE, grey);
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderAddImageFrame(settings,
                    TestImages.pixelFormat(arena, 1, Jxl.JXL_TYPE_UINT16()), buffer, buffer.byteSize()));
            lossless = TestImages.output(enc);
        } finally {
            Jxl.JxlEncoderDestroy(enc);
        }
        MemorySegment dec = Jxl.JxlDecoderCreate(MemorySegment.NULL);
        try {
            // Exact equality of the 128 bytes shows that the 16-bit lossless round trip worked.
            assertArrayEquals(grey, TestImages.decode(dec, lossless, 1, Jxl.JXL_TYPE_UINT16()));
        } finally {
            Jxl.JxlDecoderDestroy(dec);
        }
    }

    @Test
    void refusesAFrameBufferSmallerThanTheImage() {
        MemorySegment enc = Jxl.JxlEncoderCreate(MemorySegment.NULL);
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment settings = TestImages.setUp(enc, arena, 8, 8, 3);
            // 8-bit RGB needs 8 * 8 * 3 = 192 bytes, and this buffer has 191.
            MemorySegment buffer = arena.allocate(8 * 8 * 3 - 1);
            assertEquals(Jxl.JXL_ENC_ERROR(), Jxl.JxlEncoderAddImageFrame(settings,
                    TestImages.pixelFormat(arena, 3, Jxl.JXL_TYPE_UINT8()), buffer, buffer.byteSize()));
            // The failed call also leaves an error code on the encoder.
            assertNotEquals(Jxl.JXL_ENC_ERR_OK(), Jxl.JxlEncoderGetError(enc));
        } finally {
            Jxl.JxlEncoderDestroy(enc);
        }
    }
}
