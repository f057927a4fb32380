/*
 * Routes the native allocations of the thread runner, encoder and decoder through Java callbacks.
 * Each block gets its own shared arena, which is kept in a map under the block's address until
 * free closes it. After a round trip of a 64x64 gradient, at least one allocation must have
 * happened and the map must be empty.
 */
package dorravia.jxl.ffi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

class MemoryManagerTest {

    @Test
    void encodesAndDecodesWithJavaAllocAndFree() {
        byte[] pixels = TestImages.gradient(64, 64, 3);
        // A concurrent map is used because the callbacks may run on the runner's worker threads.
        Map<Long, Arena> live = new ConcurrentHashMap<>();
        AtomicInteger allocs = new AtomicInteger();
        try (Arena arena = Arena.ofShared()) {
            MemorySegment manager = JxlMemoryManagerStruct.allocate(arena);
            JxlMemoryManagerStruct.alloc$set(manager, jpegxl_alloc_func.allocate((opaque, size) -> {
                allocs.incrementAndGet();
                Arena memory = Arena.ofShared();
                // A shared arena can be closed from whichever thread calls free. Blocks are
                // 16-byte aligned.
                MemorySegment block = memory.allocate(size, 16);
                live.put(block.address(), memory);
                return block;
            }, arena));
            JxlMemoryManagerStruct.free$set(manager, jpegxl_free_func.allocate((opaque, address) -> {
                Arena memory = live.remove(address.address());
                // An address not in the map, such as a null pointer, is ignored.
                if (memory != null) {
                    memory.close();
                }
            }, arena));

            byte[] file;
            MemorySegment runner = Jxl.JxlThreadParallelRunnerCreate(manager, 2);
            MemorySegment enc = Jxl.JxlEncoderCreate(manager);
            try {
                assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetParallelRunner(enc,
                        JxlParallelRunner.allocate(Jxl::JxlThreadParallelRunner, arena), runner));
                TestImages.addFrame(TestImages.setUp(enc, arena, 64, 64, 3), arena, 3, pixels);
                file = TestImages.output(enc);
            } finally {
                Jxl.JxlEncoderDestroy(enc);
                Jxl.JxlThreadParallelRunnerDestroy(runner);
            }
            MemorySegment dec = Jxl.JxlDecoderCreate(manager);
            try {
                assertArrayEquals(pixels, TestImages.decode(dec, file, 3, Jxl.JXL_TYPE_UINT8()));
            } finally {
                Jxl.JxlDecoderDestroy(dec);
            }
        }
        assertTrue(allocs.get() > 0);
        // This is checked after the outer arena closes, when the runner, encoder and decoder have
        // all been destroyed.
        assertEquals(Map.of(), live, "every allocation is freed");
    }
}
