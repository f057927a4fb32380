/*
 * Exercises the buffer-based decoder against a 16 by 8 RGBA gradient encoded by TestImages. The
 * main test steps through each subscribed event in turn and checks the basic info, encoded colour,
 * ICC profile and pixels. It then shows that rewind keeps the subscription while reset clears it.
 * The other tests check that truncated input ends in an error once input is closed, and that an
 * output buffer one byte too small is refused.
 */
package dorravia.jxl.ffi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class DecodeTest {

    /**
     * 16 by 8 pixels with 4 one-byte channels give 512 bytes.
     */
    private static final byte[] PIXELS = TestImages.gradient(16, 8, 4);

    @Test
    void decodesInfoColourAndPixelsIntoABuffer() {
        byte[] file = TestImages.encode(16, 8, 4, PIXELS);
        MemorySegment dec = Jxl.JxlDecoderCreate(MemorySegment.NULL);
        try (Arena arena = Arena.ofConfined()) {
            // The size hint is asked before any input is set and is expected to be positive.
            assertTrue(Jxl.JxlDecoderSizeHintBasicInfo(dec) > 0);
            // ProcessInput stops at each subscribed event in turn: BASIC_INFO, COLOR_ENCODING,
            // NEED_IMAGE_OUT_BUFFER, FULL_IMAGE and finally SUCCESS.
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSubscribeEvents(dec,
                    Jxl.JXL_DEC_BASIC_INFO() | Jxl.JXL_DEC_COLOR_ENCODING() | Jxl.JXL_DEC_FULL_IMAGE()));
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetKeepOrientation(dec, Jxl.JXL_TRUE()));
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetUnpremultiplyAlpha(dec, Jxl.JXL_TRUE()));
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetRenderSpotcolors(dec, Jxl.JXL_TRUE()));
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetCoalescing(dec, Jxl.JXL_TRUE()));
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetDesiredIntensityTarget(dec, 255f));
            MemorySegment input = arena.allocateFrom(ValueLayout.JAVA_BYTE, file);
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetInput(dec, input, input.byteSize()));
            // Closing input tells the decoder no more bytes will come, so running short becomes an
            // error rather than NEED_MORE_INPUT.
            Jxl.JxlDecoderCloseInput(dec);

            assertEquals(Jxl.JXL_DEC_BASIC_INFO(), Jxl.JxlDecoderProcessInput(dec));
            MemorySegment info = JxlBasicInfo.allocate(arena);
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderGetBasicInfo(dec, info));
            assertEquals(16, JxlBasicInfo.xsize$get(info));
            assertEquals(8, JxlBasicInfo.ysize$get(info));
            assertEquals(3, JxlBasicInfo.num_color_channels$get(info));
            // The fourth channel is alpha, giving 3 colour channels and 8 alpha bits.
            assertEquals(8, JxlBasicInfo.alpha_bits$get(info));
            assertEquals(0, JxlBasicInfo.have_animation$get(info));

            assertEquals(Jxl.JXL_DEC_COLOR_ENCODING(), Jxl.JxlDecoderProcessInput(dec));
            MemorySegment color = arena.allocate(TestImages.COLOR_ENCODING_SIZE);
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderGetColorAsEncodedProfile(dec,
                    Jxl.JXL_COLOR_PROFILE_TARGET_ORIGINAL(), color));
            // Offsets 0, 4, 24 and 80 of the encoding hold the colour space, white point,
            // primaries and transfer function.
            assertEquals(Jxl.JXL_COLOR_SPACE_RGB(), color.get(ValueLayout.JAVA_INT, 0));
            assertEquals(Jxl.JXL_WHITE_POINT_D65(), color.get(ValueLayout.JAVA_INT, 4));
            assertEquals(Jxl.JXL_PRIMARIES_SRGB(), color.get(ValueLayout.JAVA_INT, 24));
            assertEquals(Jxl.JXL_TRANSFER_FUNCTION_SRGB(), color.get(ValueLayout.JAVA_INT, 80));
            // The ICC profile is fetched in two steps: first its size, then a buffer of exactly
            // that size.
            MemorySegment iccSize = arena.allocate(ValueLayout.JAVA_LONG);
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderGetICCProfileSize(dec,
                    Jxl.JXL_COLOR_PROFILE_TARGET_ORIGINAL(), iccSize));
            MemorySegment icc = arena.allocate(iccSize.get(ValueLayout.JAVA_LONG, 0));
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderGetColorAsICCProfile(dec,
                    Jxl.JXL_COLOR_PROFILE_TARGET_ORIGINAL(), icc, icc.byteSize()));
            // An unaligned big-endian read is used because the profile's first four bytes store
            // its size in big-endian order.
            assertEquals(icc.byteSize(), Integer.toUnsignedLong(icc.get(ValueLayout.JAVA_INT_UNALIGNED.withOrder(
                    java.nio.ByteOrder.BIG_ENDIAN), 0)), "an ICC profile starts with its own size");

            assertEquals(Jxl.JXL_DEC_NEED_IMAGE_OUT_BUFFER(), Jxl.JxlDecoderProcessInput(dec));
            MemorySegment format = TestImages.pixelFormat(arena, 4, Jxl.JXL_TYPE_UINT8());
            MemorySegment size = arena.allocate(ValueLayout.JAVA_LONG);
            // For 4 UINT8 channels the required buffer size matches the 512-byte source.
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderImageOutBufferSize(dec, format, size));
            assertEquals(PIXELS.length, size.get(ValueLayout.JAVA_LONG, 0));
            MemorySegment pixels = arena.allocate(PIXELS.length);
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetImageOutBuffer(dec, format, pixels, pixels.byteSize()));
            MemorySegment bitDepth = JxlBitDepth.allocate(arena);
            // The bit depth is taken from the pixel format, which is 8 bits for UINT8.
            JxlBitDepth.type$set(bitDepth, Jxl.JXL_BIT_DEPTH_FROM_PIXEL_FORMAT());
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetImageOutBitDepth(dec, bitDepth));
            assertEquals(Jxl.JXL_DEC_FULL_IMAGE(), Jxl.JxlDecoderProcessInput(dec));
            assertArrayEquals(PIXELS, pixels.toArray(ValueLayout.JAVA_BYTE));
            // After FULL_IMAGE nothing further is subscribed, so the next call reports SUCCESS.
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderProcessInput(dec));
            // ReleaseInput returns the count of unconsumed bytes; 0 means the whole file was read.
            assertEquals(0, Jxl.JxlDecoderReleaseInput(dec));

            // Rewind keeps the subscription and starts over from the first byte of new input.
            Jxl.JxlDecoderRewind(dec);
            // Input is not closed here, because BASIC_INFO is reached from the file's start
            // without the decoder needing to know the input has ended.
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetInput(dec, input, input.byteSize()));
            assertEquals(Jxl.JXL_DEC_BASIC_INFO(), Jxl.JxlDecoderProcessInput(dec));
            // Reset drops it: with no events subscribed the whole file decodes to SUCCESS.
            Jxl.JxlDecoderReset(dec);
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetInput(dec, input, input.byteSize()));
            Jxl.JxlDecoderCloseInput(dec);
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderProcessInput(dec));
        } finally {
            Jxl.JxlDecoderDestroy(dec);
        }
    }

    @Test
    void truncatedInputEndsInAnError() {
        byte[] file = TestImages.encode(16, 8, 4, PIXELS);
        MemorySegment dec = Jxl.JxlDecoderCreate(MemorySegment.NULL);
        try (Arena arena = Arena.ofConfined()) {
            Jxl.JxlDecoderSubscribeEvents(dec, Jxl.JXL_DEC_FULL_IMAGE());
            MemorySegment input = arena.allocateFrom(ValueLayout.JAVA_BYTE, Arrays.copyOf(file, file.length / 2));
            Jxl.JxlDecoderSetInput(dec, input, input.byteSize());
            assertEquals(Jxl.JXL_DEC_NEED_IMAGE_OUT_BUFFER(), Jxl.JxlDecoderProcessInput(dec));
            MemorySegment format = TestImages.pixelFormat(arena, 4, Jxl.JXL_TYPE_UINT8());
            MemorySegment pixels = arena.allocate(PIXELS.length);
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetImageOutBuffer(dec, format, pixels, pixels.byteSize()));
            // With input still open, running out of bytes gives NEED_MORE_INPUT instead of an
            // error.
            assertEquals(Jxl.JXL_DEC_NEED_MORE_INPUT(), Jxl.JxlDecoderProcessInput(dec));
            Jxl.JxlDecoderCloseInput(dec);
            assertEquals(Jxl.JXL_DEC_ERROR(), Jxl.JxlDecoderProcessInput(dec));
        } finally {
            Jxl.JxlDecoderDestroy(dec);
        }
    }

    @Test
    void refusesAnImageOutBufferSmallerThanTheImage() {
        byte[] file = TestImages.encode(16, 8, 4, PIXELS);
        MemorySegment dec = Jxl.JxlDecoderCreate(MemorySegment.NULL);
        try (Arena arena = Arena.ofConfined()) {
            Jxl.JxlDecoderSubscribeEvents(dec, Jxl.JXL_DEC_FULL_IMAGE());
            MemorySegment input = arena.allocateFrom(ValueLayout.JAVA_BYTE, file);
            Jxl.JxlDecoderSetInput(dec, input, input.byteSize());
            assertEquals(Jxl.JXL_DEC_NEED_IMAGE_OUT_BUFFER(), Jxl.JxlDecoderProcessInput(dec));
            MemorySegment format = TestImages.pixelFormat(arena, 4, Jxl.JXL_TYPE_UINT8());
            MemorySegment pixels = arena.allocate(PIXELS.length - 1);
            assertEquals(Jxl.JXL_DEC_ERROR(), Jxl.JxlDecoderSetImageOutBuffer(dec, format, pixels, pixels.byteSize()));
        } finally {
            Jxl.JxlDecoderDestroy(dec);
        }
    }
}
