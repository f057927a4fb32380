/*
 * Builds a 64 by 48 RGB gradient in a Java array and encodes it losslessly with the native JPEG XL
 * library through Jxl. It writes the bytes to a file, reads them back and decodes them, then
 * prints the decoded size, the channel count and whether every byte matches. main owns one
 * confined arena that backs all native memory for both steps, while encode and decode each create
 * and destroy their own native coder. Both steps share one pixel-format segment, so decoded
 * samples come back in the same 3-channel 8-bit interleaved order as the input.
 */
import dorravia.jxl.ffi.Jxl;
import dorravia.jxl.ffi.JxlBasicInfo;
import dorravia.jxl.ffi.JxlPixelFormat;

import java.io.ByteArrayOutputStream;
import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

/**
 * Encodes a small RGB gradient losslessly through Jxl, writes it to the file named by the first
 * argument, decodes that file back through Jxl and prints what came out.
 */
public class RoundTrip {

    public static void main(String[] args) throws Exception {
        Path file = Path.of(args.length > 0 ? args[0] : "roundtrip.jxl");
        int xsize = 64;
        int ysize = 48;
        // Interleaved RGB, row by row, one byte per sample: 64 × 48 × 3 = 9216 bytes.
        byte[] pixels = new byte[xsize * ysize * 3];
        for (int y = 0; y < ysize; y++) {
            for (int x = 0; x < xsize; x++) {
                // Offset of the pixel's red byte; for x = 2, y = 1 it is (64 + 2) × 3 = 198.
                int i = (y * xsize + x) * 3;
                // For this size every value fits 0 to 255 (x × 4 up to 252, y × 5 up to 235, x + y
                // up to 110); the byte cast keeps the bits, so values above 127 read as negative
                // in Java.
                pixels[i] = (byte) (x * 4);
                pixels[i + 1] = (byte) (y * 5);
                pixels[i + 2] = (byte) (x + y);
            }
        }
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment format = JxlPixelFormat.allocate(arena);
            // Endianness is left at zero because arena memory starts zeroed; with one-byte samples
            // the byte order has no effect.
            JxlPixelFormat.num_channels$set(format, 3);
            JxlPixelFormat.data_type$set(format, Jxl.JXL_TYPE_UINT8());
            Files.write(file, encode(arena, format, xsize, ysize, pixels));

            MemorySegment info = JxlBasicInfo.allocate(arena);
            byte[] decoded = decode(arena, format, Files.readAllBytes(file), info);
            System.out.printf("%s: width %d, height %d, channels %d, pixels equal: %b%n", file,
                    JxlBasicInfo.xsize$get(info), JxlBasicInfo.ysize$get(info),
                    JxlBasicInfo.num_color_channels$get(info) + JxlBasicInfo.num_extra_channels$get(info),
                    Arrays.equals(pixels, decoded));
        }
    }

    /**
     * Calls run in a fixed order: basic info, colour encoding, frame settings, the single frame,
     * closing the input, then draining output. Each status goes through check, so a failure throws
     * at the call that caused it.
     */
    static byte[] encode(Arena arena, MemorySegment format, int xsize, int ysize, byte[] pixels) {
        MemorySegment enc = Jxl.JxlEncoderCreate(MemorySegment.NULL);
        try {
            MemorySegment info = JxlBasicInfo.allocate(arena);
            // Fills the struct with library defaults so fields not set below still hold valid
            // values.
            Jxl.JxlEncoderInitBasicInfo(info);
            JxlBasicInfo.xsize$set(info, xsize);
            JxlBasicInfo.ysize$set(info, ysize);
            JxlBasicInfo.bits_per_sample$set(info, 8);
            JxlBasicInfo.num_color_channels$set(info, 3);
            JxlBasicInfo.uses_original_profile$set(info, Jxl.JXL_TRUE());
            check(Jxl.JxlEncoderSetBasicInfo(enc, info), "JxlEncoderSetBasicInfo");
            MemorySegment color = arena.allocate(104); // sizeof(JxlColorEncoding)
            Jxl.JxlColorEncodingSetToSRGB(color, Jxl.JXL_FALSE());
            check(Jxl.JxlEncoderSetColorEncoding(enc, color), "JxlEncoderSetColorEncoding");
            MemorySegment settings = Jxl.JxlEncoderFrameSettingsCreate(enc, MemorySegment.NULL);
            check(Jxl.JxlEncoderSetFrameLossless(settings, Jxl.JXL_TRUE()), "JxlEncoderSetFrameLossless");
            // The native encoder cannot read a Java array, so the 9216 pixel bytes are copied into
            // arena memory.
            MemorySegment buffer = arena.allocateFrom(ValueLayout.JAVA_BYTE, pixels);
            check(Jxl.JxlEncoderAddImageFrame(settings, format, buffer, buffer.byteSize()), "JxlEncoderAddImageFrame");
            Jxl.JxlEncoderCloseInput(enc);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            MemorySegment chunk = arena.allocate(4096);
            MemorySegment nextOut = arena.allocate(ValueLayout.ADDRESS);
            MemorySegment availOut = arena.allocate(ValueLayout.JAVA_LONG);
            int status;
            do {
                // Both are reset on each pass because the encoder advances next_out and lowers
                // avail_out by what it wrote.
                nextOut.set(ValueLayout.ADDRESS, 0, chunk);
                availOut.set(ValueLayout.JAVA_LONG, 0, chunk.byteSize());
                status = Jxl.JxlEncoderProcessOutput(enc, nextOut, availOut);
                // Bytes produced this pass: with 1000 left free, 4096 − 1000 = 3096 are copied.
                long written = chunk.byteSize() - availOut.get(ValueLayout.JAVA_LONG, 0);
                out.writeBytes(chunk.asSlice(0, written).toArray(ValueLayout.JAVA_BYTE));
            } while (status == Jxl.JXL_ENC_NEED_MORE_OUTPUT());
            // The loop exits on any other status, and that status must then be success.
            check(status, "JxlEncoderProcessOutput");
            return out.toByteArray();
        } finally {
            Jxl.JxlEncoderDestroy(enc);
        }
    }

    static byte[] decode(Arena arena, MemorySegment format, byte[] file, MemorySegment info) {
        MemorySegment dec = Jxl.JxlDecoderCreate(MemorySegment.NULL);
        try {
            // Only these two events are returned to the loop below.
            Jxl.JxlDecoderSubscribeEvents(dec, Jxl.JXL_DEC_BASIC_INFO() | Jxl.JXL_DEC_FULL_IMAGE());
            MemorySegment input = arena.allocateFrom(ValueLayout.JAVA_BYTE, file);
            Jxl.JxlDecoderSetInput(dec, input, input.byteSize());
            Jxl.JxlDecoderCloseInput(dec);
            MemorySegment pixels = null;
            for (int status = Jxl.JxlDecoderProcessInput(dec); status != Jxl.JXL_DEC_SUCCESS();
                    status = Jxl.JxlDecoderProcessInput(dec)) {
                if (status == Jxl.JXL_DEC_BASIC_INFO()) {
                    Jxl.JxlDecoderGetBasicInfo(dec, info);
                } else if (status == Jxl.JXL_DEC_NEED_IMAGE_OUT_BUFFER()) {
                    MemorySegment size = arena.allocate(ValueLayout.JAVA_LONG);
                    Jxl.JxlDecoderImageOutBufferSize(dec, format, size);
                    // The decoder sizes this buffer for the format; a 64 × 48 image with three
                    // one-byte channels needs 9216 bytes.
                    pixels = arena.allocate(size.get(ValueLayout.JAVA_LONG, 0));
                    Jxl.JxlDecoderSetImageOutBuffer(dec, format, pixels, pixels.byteSize());
                } else if (status != Jxl.JXL_DEC_FULL_IMAGE()) {
                    throw new IllegalStateException("JxlDecoderProcessInput gave " + status);
                }
            }
            return pixels.toArray(ValueLayout.JAVA_BYTE);
        } finally {
            Jxl.JxlDecoderDestroy(dec);
        }
    }

    /**
     * Compares with the encoder's success code, so it fits encoder statuses only.
     */
    static void check(int status, String call) {
        if (status != Jxl.JXL_ENC_SUCCESS()) {
            throw new IllegalStateException(call + " gave " + status);
        }
    }
}
