/*
 * Exercises both parallel runners. Decoding goes through a Java runner that wraps each call's run
 * function in a counting one and passes it to the thread runner. Encoding uses the resizable
 * runner, sized from the image. Both round trips must return the gradient exactly.
 */
package dorravia.jxl.ffi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

class RunnersTest {

    private static final int XSIZE = 300;
    private static final int YSIZE = 300;

    @Test
    void decodesWithTheThreadRunnerAndEncodesWithTheResizableRunner() {
        byte[] pixels = TestImages.gradient(XSIZE, YSIZE, 3);
        byte[] file = TestImages.encode(XSIZE, YSIZE, 3, pixels);
        // The arena is shared because the counting upcalls run on the thread runner's workers.
        try (Arena arena = Arena.ofShared()) {
            // A runner written in Java: it hands the thread runner a Java run function that counts
            // the items and calls libjxl's own function for each.
            AtomicInteger items = new AtomicInteger();
            MemorySegment javaRunner = JxlParallelRunner.allocate((runnerOpaque, jpegxlOpaque, init, func, start, end) -> {
                // Each runner call wraps the native run function's address so Java can call it,
                // then allocates a new counting stub in the shared arena. The stub lives until the
                // arena closes.
                JxlParallelRunFunction libjxlFunction = JxlParallelRunFunction.ofAddress(func, arena);
                MemorySegment counting = JxlParallelRunFunction.allocate((opaque, value, threadId) -> {
                    items.incrementAndGet();
                    libjxlFunction.apply(opaque, value, threadId);
                }, arena);
                return Jxl.JxlThreadParallelRunner(runnerOpaque, jpegxlOpaque, init, counting, start, end);
            }, arena);
            long workers = Jxl.JxlThreadParallelRunnerDefaultNumWorkerThreads();
            assertTrue(workers > 0);
            MemorySegment threadRunner = Jxl.JxlThreadParallelRunnerCreate(MemorySegment.NULL, workers);
            MemorySegment dec = Jxl.JxlDecoderCreate(MemorySegment.NULL);
            try {
                assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetParallelRunner(dec, javaRunner, threadRunner));
                assertArrayEquals(pixels, TestImages.decode(dec, file, 3, Jxl.JXL_TYPE_UINT8()));
            } finally {
                Jxl.JxlDecoderDestroy(dec);
                Jxl.JxlThreadParallelRunnerDestroy(threadRunner);
            }
            // More than one counted item shows that the run functions passed through the Java
            // runner.
            assertTrue(items.get() > 1, "items run: " + items.get());

            MemorySegment resizableRunner = Jxl.JxlResizableParallelRunnerCreate(MemorySegment.NULL);
            MemorySegment enc = Jxl.JxlEncoderCreate(MemorySegment.NULL);
            byte[] encoded;
            try {
                // The thread count suggested for a 300x300 image is applied before the runner is
                // attached.
                Jxl.JxlResizableParallelRunnerSetThreads(resizableRunner,
                        Jxl.JxlResizableParallelRunnerSuggestThreads(XSIZE, YSIZE));
                assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetParallelRunner(enc,
                        JxlParallelRunner.allocate(Jxl::JxlResizableParallelRunner, arena), resizableRunner));
                TestImages.addFrame(TestImages.setUp(enc, arena, XSIZE, YSIZE, 3), arena, 3, pixels);
                encoded = TestImages.output(enc);
            } finally {
                Jxl.JxlEncoderDestroy(enc);
                Jxl.JxlResizableParallelRunnerDestroy(resizableRunner);
            }
            // Exact equality shows that this encode is lossless too.
            assertArrayEquals(pixels, TestImages.decode(encoded, 3));
        }
    }
}
