/*
 * Encodes a gradient RGB image through the streaming path and decodes the result back for a
 * pixel-exact comparison. The output processor and the chunked frame input source are built as
 * upcall stubs in one arena. The encoder pulls pixel regions through the source and pushes bytes
 * through the processor. The position array is shared by the output callbacks: it holds the write
 * position, the highest byte written and the finalized position.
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

class StreamingEncodeTest {

    private static final int XSIZE = 40;
    private static final int YSIZE = 24;

    @Test
    void encodesAChunkedFrameThroughAnOutputProcessor() {
        byte[] pixels = TestImages.gradient(XSIZE, YSIZE, 3);
        // Destination for every released chunk: 1 << 16 is 65536 bytes. The file must fit, because
        // release_buffer indexes this array directly.
        byte[] output = new byte[1 << 16];
        long[] position = new long[3]; // current, end, finalized
        int[] pixelCalls = new int[2]; // data requests, releases
        byte[] file;
        MemorySegment enc = Jxl.JxlEncoderCreate(MemorySegment.NULL);
        try (Arena arena = Arena.ofConfined()) {
            // The same 100-byte chunk is handed out on every get_buffer call and drained into
            // output on release, so the encoder writes at most 100 bytes at a time.
            MemorySegment chunk = arena.allocate(100);
            MemorySegment processor = JxlEncoderOutputProcessor.allocate(arena);
            JxlEncoderOutputProcessor.get_buffer$set(processor, JxlEncoderOutputProcessor.get_buffer.allocate((opaque, size) -> {
                // size is an in/out pointer; the encoder reads the capacity from it, here always
                // 100.
                size.reinterpret(8).set(ValueLayout.JAVA_LONG, 0, chunk.byteSize());
                return chunk;
            }, arena));
            JxlEncoderOutputProcessor.release_buffer$set(processor, JxlEncoderOutputProcessor.release_buffer.allocate((opaque, written) -> {
                MemorySegment.copy(chunk, ValueLayout.JAVA_BYTE, 0, output, (int) position[0], (int) written);
                position[0] += written;
                // A seek can move the write position backwards, so the end is kept as the highest
                // position reached.
                position[1] = Math.max(position[1], position[0]);
            }, arena));
            JxlEncoderOutputProcessor.seek$set(processor, JxlEncoderOutputProcessor.seek.allocate(
                    (opaque, to) -> position[0] = to, arena));
            JxlEncoderOutputProcessor.set_finalized_position$set(processor, JxlEncoderOutputProcessor.set_finalized_position.allocate(
                    (opaque, finalized) -> position[2] = finalized, arena));
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetOutputProcessor(enc, processor));

            MemorySegment image = arena.allocateFrom(ValueLayout.JAVA_BYTE, pixels);
            MemorySegment source = JxlChunkedFrameInputSource.allocate(arena);
            JxlChunkedFrameInputSource.get_color_channels_pixel_format$set(source,
                    JxlChunkedFrameInputSource.get_color_channels_pixel_format.allocate((opaque, format) -> {
                        MemorySegment pixelFormat = format.reinterpret(JxlPixelFormat.sizeof());
                        JxlPixelFormat.num_channels$set(pixelFormat, 3);
                        JxlPixelFormat.data_type$set(pixelFormat, Jxl.JXL_TYPE_UINT8());
                        JxlPixelFormat.endianness$set(pixelFormat, Jxl.JXL_NATIVE_ENDIAN());
                    }, arena));
            JxlChunkedFrameInputSource.get_color_channel_data_at$set(source,
                    JxlChunkedFrameInputSource.get_color_channel_data_at.allocate((opaque, xpos, ypos, xsize, ysize, rowOffset) -> {
                        pixelCalls[0]++;
                        // Row stride in bytes: 40 pixels of 3 bytes each is 120.
                        rowOffset.reinterpret(8).set(ValueLayout.JAVA_LONG, 0, XSIZE * 3);
                        // For xpos 8, ypos 2 the region starts at (2 * 40 + 8) * 3 = 264.
                        return image.asSlice((ypos * XSIZE + xpos) * 3);
                    }, arena));
            JxlChunkedFrameInputSource.release_buffer$set(source,
                    JxlChunkedFrameInputSource.release_buffer.allocate((opaque, buf) -> pixelCalls[1]++, arena));

            MemorySegment settings = TestImages.setUp(enc, arena, XSIZE, YSIZE, 3);
            // JXL_TRUE marks this as the last frame, and FlushInput then drives the encoding and
            // output through the callbacks.
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderAddChunkedFrame(settings, Jxl.JXL_TRUE(), source));
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderFlushInput(enc));
            // The file ends at the highest byte written, not at the current write position.
            file = Arrays.copyOf(output, (int) position[1]);
        } finally {
            Jxl.JxlEncoderDestroy(enc);
        }
        assertTrue(pixelCalls[0] > 0);
        // Every pixel region requested was released again.
        assertEquals(pixelCalls[0], pixelCalls[1]);
        assertEquals(file.length, position[2], "the whole file is finalized");
        assertArrayEquals(pixels, TestImages.decode(file, 3));
    }
}
