/*
 * Shared helpers build a deterministic test pattern, set up an encoder for lossless 8-bit sRGB,
 * collect a whole file through ProcessOutput and decode the first frame back to bytes. setUp must
 * run on a fresh encoder before addFrame or a chunked frame. output closes the input, so it comes
 * after the last frame. encode chains these three steps and destroys its encoder. Every libjxl
 * status is checked with assertEquals, so a failure stops the test at the call that failed.
 */
package dorravia.jxl.ffi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Encodes pixels built in a test and decodes files through Jxl, for tests whose subject is
 * elsewhere.
 */
final class TestImages {

    /** sizeof(JxlColorEncoding), which has no class here. */
    static final long COLOR_ENCODING_SIZE = 104;

    private TestImages() {
    }

    static byte[] gradient(int xsize, int ysize, int channels) {
        // One byte per channel per pixel, row by row, with the channels interleaved.
        byte[] pixels = new byte[xsize * ysize * channels];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = i / channels;
            // Each byte mixes column, row and channel so that neighbouring bytes differ. For 40
            // columns and 3 channels, i = 125 is pixel 41 at column 1, row 1, channel 2, giving 7
            // + 13 + 100 = 120. The byte cast wraps larger values modulo 256.
            pixels[i] = (byte) ((pixel % xsize) * 7 + (pixel / xsize) * 13 + (i % channels) * 50);
        }
        return pixels;
    }

    static MemorySegment pixelFormat(Arena arena, int channels, int dataType) {
        // Only the channel count and data type are set; every other field keeps the zeroed
        // contents of the arena allocation.
        MemorySegment format = JxlPixelFormat.allocate(arena);
        JxlPixelFormat.num_channels$set(format, channels);
        JxlPixelFormat.data_type$set(format, dataType);
        return format;
    }

    /**
     * Sets basic info and sRGB colour for an 8-bit image of 1 to 4 channels (grey, grey and alpha,
     * RGB, RGBA) and returns lossless frame settings.
     */
    static MemorySegment setUp(MemorySegment enc, Arena arena, int xsize, int ysize, int channels) {
        MemorySegment info = JxlBasicInfo.allocate(arena);
        // Defaults are filled in first, so only the fields set below differ from them.
        Jxl.JxlEncoderInitBasicInfo(info);
        JxlBasicInfo.xsize$set(info, xsize);
        JxlBasicInfo.ysize$set(info, ysize);
        JxlBasicInfo.bits_per_sample$set(info, 8);
        // One or two channels are grey; three or four are colour.
        JxlBasicInfo.num_color_channels$set(info, channels < 3 ? 1 : 3);
        // Even counts, 2 and 4, carry alpha as one 8-bit extra channel; for 4 that gives 3 colour
        // channels plus alpha.
        if (channels % 2 == 0) {
            JxlBasicInfo.num_extra_channels$set(info, 1);
            JxlBasicInfo.alpha_bits$set(info, 8);
        }
        JxlBasicInfo.uses_original_profile$set(info, Jxl.JXL_TRUE());
        assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetBasicInfo(enc, info));
        MemorySegment color = arena.allocate(COLOR_ENCODING_SIZE);
        // The second argument selects grey sRGB when there is a single colour channel.
        Jxl.JxlColorEncodingSetToSRGB(color, channels < 3 ? Jxl.JXL_TRUE() : Jxl.JXL_FALSE());
        assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetColorEncoding(enc, color));
        MemorySegment settings = Jxl.JxlEncoderFrameSettingsCreate(enc, MemorySegment.NULL);
        assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetFrameLossless(settings, Jxl.JXL_TRUE()));
        return settings;
    }

    static void addFrame(MemorySegment settings, Arena arena, int channels, byte[] pixels) {
        MemorySegment buffer = arena.allocateFrom(ValueLayout.JAVA_BYTE, pixels);
        assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderAddImageFrame(settings,
                pixelFormat(arena, channels, Jxl.JXL_TYPE_UINT8()), buffer, buffer.byteSize()));
    }

    /** Closes the input and collects the whole file through ProcessOutput, in small chunks. */
    static byte[] output(MemorySegment enc) {
        Jxl.JxlEncoderCloseInput(enc);
        try (Arena arena = Arena.ofConfined()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            MemorySegment chunk = arena.allocate(64);
            MemorySegment nextOut = arena.allocate(ValueLayout.ADDRESS);
            MemorySegment availOut = arena.allocate(ValueLayout.JAVA_LONG);
            int status;
            do {
                // ProcessOutput advances nextOut and lowers availOut, so both are reset to the
                // whole chunk before each call.
                nextOut.set(ValueLayout.ADDRESS, 0, chunk);
                availOut.set(ValueLayout.JAVA_LONG, 0, chunk.byteSize());
                status = Jxl.JxlEncoderProcessOutput(enc, nextOut, availOut);
                // Bytes written this pass are the chunk size minus what is left, e.g. 64 - 10 =
                // 54.
                long written = chunk.byteSize() - availOut.get(ValueLayout.JAVA_LONG, 0);
                out.writeBytes(chunk.asSlice(0, written).toArray(ValueLayout.JAVA_BYTE));
            } while (status == Jxl.JXL_ENC_NEED_MORE_OUTPUT());
            // Any status other than NEED_MORE_OUTPUT ends the loop, and only success is accepted.
            assertEquals(Jxl.JXL_ENC_SUCCESS(), status);
            return out.toByteArray();
        }
    }

    /** A lossless 8-bit file of these pixels. */
    static byte[] encode(int xsize, int ysize, int channels, byte[] pixels) {
        MemorySegment enc = Jxl.JxlEncoderCreate(MemorySegment.NULL);
        try (Arena arena = Arena.ofConfined()) {
            addFrame(setUp(enc, arena, xsize, ysize, channels), arena, channels, pixels);
            // No container is requested, so this returns a bare codestream.
            return output(enc);
        } finally {
            Jxl.JxlEncoderDestroy(enc);
        }
    }

    static byte[] decode(byte[] file, int channels) {
        MemorySegment dec = Jxl.JxlDecoderCreate(MemorySegment.NULL);
        try {
            // A new decoder is used for each call and is destroyed even if an assertion fails.
            return decode(dec, file, channels, Jxl.JXL_TYPE_UINT8());
        } finally {
            Jxl.JxlDecoderDestroy(dec);
        }
    }

    /** Decodes the first frame's pixels in native byte order with a decoder the caller has set up. */
    static byte[] decode(MemorySegment dec, byte[] file, int channels, int dataType) {
        try (Arena arena = Arena.ofConfined()) {
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSubscribeEvents(dec, Jxl.JXL_DEC_FULL_IMAGE()));
            MemorySegment input = arena.allocateFrom(ValueLayout.JAVA_BYTE, file);
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetInput(dec, input, input.byteSize()));
            // The whole file is supplied at once, so the input is closed before processing begins.
            Jxl.JxlDecoderCloseInput(dec);
            MemorySegment format = pixelFormat(arena, channels, dataType);
            MemorySegment size = arena.allocate(ValueLayout.JAVA_LONG);
            MemorySegment pixels = MemorySegment.NULL;
            int status;
            // Each stop asks for an output buffer sized by the format, e.g. 8 by 8 pixels of 3
            // UINT8 channels is 192 bytes.
            while ((status = Jxl.JxlDecoderProcessInput(dec)) == Jxl.JXL_DEC_NEED_IMAGE_OUT_BUFFER()) {
                assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderImageOutBufferSize(dec, format, size));
                pixels = arena.allocate(size.get(ValueLayout.JAVA_LONG, 0));
                assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetImageOutBuffer(dec, format, pixels, pixels.byteSize()));
            }
            // The loop must end on the full image, and the returned bytes are those of the last
            // buffer set.
            assertEquals(Jxl.JXL_DEC_FULL_IMAGE(), status);
            return pixels.toArray(ValueLayout.JAVA_BYTE);
        }
    }
}
