/*
 * Decodes a 16 by 8 RGBA gradient in two ways. The first pass uses a single image-out callback.
 * The second uses multithreaded init, run and destroy callbacks driven by a two-thread parallel
 * runner. Both passes copy each pixel run the decoder hands over into a Java array at the pixel's
 * position and compare the result with the encoded pixels. decode fixes the order of decoder
 * calls, and the two lambdas supply the per-pass setup and output installation.
 */
package dorravia.jxl.ffi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;

class CallbackDecodeTest {

    private static final int XSIZE = 16;
    private static final int YSIZE = 8;
    /**
     * 16 by 8 pixels with 4 one-byte channels give 512 bytes.
     */
    private static final byte[] PIXELS = TestImages.gradient(XSIZE, YSIZE, 4);

    @Test
    void decodesThroughImageOutCallbacks() {
        byte[] file = TestImages.encode(XSIZE, YSIZE, 4, PIXELS);
        // The arena is shared because the callbacks may run on the runner's worker threads rather
        // than on the test thread.
        try (Arena arena = Arena.ofShared()) {
            byte[] single = new byte[PIXELS.length];
            MemorySegment callback = JxlImageOutCallback.allocate(
                    (opaque, x, y, numPixels, pixels) -> copy(single, x, y, numPixels, pixels), arena);
            // The single-threaded pass needs no extra setup before input, so the first lambda does
            // nothing.
            decode(file, arena, dec -> { }, (dec, format) ->
                    Jxl.JxlDecoderSetImageOutCallback(dec, format, callback, MemorySegment.NULL));
            assertArrayEquals(PIXELS, single);

            byte[] threaded = new byte[PIXELS.length];
            AtomicInteger inits = new AtomicInteger();
            AtomicInteger runs = new AtomicInteger();
            AtomicInteger destroys = new AtomicInteger();
            MemorySegment runOpaque = arena.allocate(1);
            // The pointer init returns is what libjxl passes as opaque to run and destroy; the run
            // and destroy callbacks check it against runOpaque's address.
            MemorySegment init = JxlImageOutInitCallback.allocate((initOpaque, numThreads, pixelsPerThread) -> {
                inits.incrementAndGet();
                return runOpaque;
            }, arena);
            MemorySegment run = JxlImageOutRunCallback.allocate((opaque, threadId, x, y, numPixels, pixels) -> {
                assertEquals(runOpaque.address(), opaque.address());
                runs.incrementAndGet();
                copy(threaded, x, y, numPixels, pixels);
            }, arena);
            MemorySegment destroy = JxlImageOutDestroyCallback.allocate(opaque -> {
                assertEquals(runOpaque.address(), opaque.address());
                destroys.incrementAndGet();
            }, arena);
            // Creates a runner with two worker threads; it is destroyed in the finally block after
            // the decoder that used it.
            MemorySegment runner = Jxl.JxlThreadParallelRunnerCreate(MemorySegment.NULL, 2);
            try {
                // Jxl::JxlThreadParallelRunner is wrapped as an upcall stub, so libjxl enters Java
                // and Java calls the native runner again.
                MemorySegment runnerFunction = JxlParallelRunner.allocate(Jxl::JxlThreadParallelRunner, arena);
                decode(file, arena,
                        dec -> assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetParallelRunner(dec, runnerFunction, runner)),
                        (dec, format) -> Jxl.JxlDecoderSetMultithreadedImageOutCallback(dec, format, init, run, destroy, MemorySegment.NULL));
            } finally {
                Jxl.JxlThreadParallelRunnerDestroy(runner);
            }
            // libjxl 0.11.2 may call init twice for one image and destroy only the last state.
            assertTrue(inits.get() > 0);
            // Each run is taken to cover at most one row, so 8 rows mean at least 8 runs.
            assertTrue(runs.get() >= YSIZE, "one run per row at least");
            assertTrue(destroys.get() > 0);
            assertArrayEquals(PIXELS, threaded);
        }
    }

    /**
     * Installs the output on a decoder and returns libjxl's status, so the caller can assert
     * success.
     */
    private interface OutputSetter {
        int set(MemorySegment dec, MemorySegment format);
    }

    /**
     * The order is fixed: subscribe, run setUp, supply and close input, wait for
     * NEED_IMAGE_OUT_BUFFER, install the output, then expect FULL_IMAGE. Output can only be
     * installed once the decoder asks for it.
     */
    private static void decode(byte[] file, Arena arena, Consumer<MemorySegment> setUp, OutputSetter output) {
        MemorySegment dec = Jxl.JxlDecoderCreate(MemorySegment.NULL);
        try {
            Jxl.JxlDecoderSubscribeEvents(dec, Jxl.JXL_DEC_FULL_IMAGE());
            setUp.accept(dec);
            MemorySegment input = arena.allocateFrom(ValueLayout.JAVA_BYTE, file);
            Jxl.JxlDecoderSetInput(dec, input, input.byteSize());
            Jxl.JxlDecoderCloseInput(dec);
            assertEquals(Jxl.JXL_DEC_NEED_IMAGE_OUT_BUFFER(), Jxl.JxlDecoderProcessInput(dec));
            assertEquals(Jxl.JXL_DEC_SUCCESS(), output.set(dec, TestImages.pixelFormat(arena, 4, Jxl.JXL_TYPE_UINT8())));
            assertEquals(Jxl.JXL_DEC_FULL_IMAGE(), Jxl.JxlDecoderProcessInput(dec));
        } finally {
            Jxl.JxlDecoderDestroy(dec);
        }
    }

    /**
     * The pixel pointer arrives with zero length, so it is sized to numPixels times 4 bytes first.
     * The offset is (y times 16 plus x) times 4; for example, x 3 and y 2 give 140. The lock
     * serializes writes from runner threads.
     */
    private static void copy(byte[] image, long x, long y, long numPixels, MemorySegment pixels) {
        synchronized (image) {
            MemorySegment.copy(pixels.reinterpret(numPixels * 4), ValueLayout.JAVA_BYTE, 0,
                    image, (int) ((y * XSIZE + x) * 4), (int) numPixels * 4);
        }
    }
}
