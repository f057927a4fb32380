/*
 * Encodes a 32x32 gradient lossily at distance 1 while collecting encoder statistics and receiving
 * debug images through a Java callback. Afterwards it checks that header bits were counted, merges
 * the stats into an empty set and expects every key to match, and compares the debug image labels
 * and sizes.
 */
package dorravia.jxl.ffi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class StatsTest {

    @Test
    void collectsAndMergesStatisticsAndReceivesDebugImages() {
        MemorySegment stats = Jxl.JxlEncoderStatsCreate();
        MemorySegment merged = Jxl.JxlEncoderStatsCreate();
        List<String> debugImages = new ArrayList<>();
        MemorySegment enc = Jxl.JxlEncoderCreate(MemorySegment.NULL);
        try (Arena arena = Arena.ofConfined()) {
            Jxl.JxlEncoderAllowExpertOptions(enc);
            MemorySegment settings = TestImages.setUp(enc, arena, 32, 32, 3);
            Jxl.JxlEncoderSetFrameLossless(settings, Jxl.JXL_FALSE());
            Jxl.JxlEncoderSetFrameDistance(settings, 1f);
            Jxl.JxlEncoderCollectStats(settings, stats);
            Jxl.JxlEncoderSetDebugImageCallback(settings, JxlDebugImageCallback.allocate(
                    (opaque, label, xsize, ysize, color, pixels) ->
                            debugImages.add(label.reinterpret(256).getString(0) + " " + xsize + "x" + ysize), arena),
                    MemorySegment.NULL);
            TestImages.addFrame(settings, arena, 3, TestImages.gradient(32, 32, 3));
            TestImages.output(enc);

            assertTrue(Jxl.JxlEncoderStatsGet(stats, Jxl.JXL_ENC_STAT_HEADER_BITS()) > 0);
            // Merging into a freshly created stats object must give back the same value for each
            // key, which the loop checks over all keys.
            Jxl.JxlEncoderStatsMerge(merged, stats);
            for (int key = 0; key < Jxl.JXL_ENC_NUM_STATS(); key++) {
                assertEquals(Jxl.JxlEncoderStatsGet(stats, key), Jxl.JxlEncoderStatsGet(merged, key), "key " + key);
            }
            // libjxl 0.11.2 hands out one debug image for this encode: the map its patch search
            // makes, at a quarter of the image size in each direction.
            assertEquals(List.of("screenshot_like 8x8"), debugImages);
        } finally {
            // The encoder and both stats objects are freed even when an assertion fails.
            Jxl.JxlEncoderDestroy(enc);
            Jxl.JxlEncoderStatsDestroy(stats);
            Jxl.JxlEncoderStatsDestroy(merged);
        }
    }
}
