package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

/**
 * This describes the timing information of the {@code duration} in the {@code JxlFrameHeader}.
 * <p>
 * The duration in ticks, in seconds is {@code (tps_denominator / tps_numerator) * duration}.
 * <p>
 * If have_timecodes is true, then every frame has a timecode.
 * This is an uint32_t value that can be encoded in the codestream and is returned by the decoder,
 * but it has no meaning in the JPEG XL specification.
 * <p>
 * How to interpret or use the timecode is implementation-dependent.
 * <p>
 * This timecode is attached to individual frames so there is no timeline based on the timecodes,
 * but the encoder CLI tool accepts per-frame timecodes computed from a timeline in seconds,
 * fps or similar. Likewise, the decoder CLI tool can print the timecode of each frame.
 * If the CLI tools use a timeline, it is with the relation {@code timecode = floor(timestamp * tps)} where
 * {@code timestamp} is the presentation timestamp in seconds.
 */
public class JxlAnimationHeader {

    /**
     * Layout shared by every accessor below: four 32-bit ints, so one struct is 16 bytes, the same
     * size that JxlBasicInfo.animation$slice cuts out.
     */
    public static MemoryLayout $LAYOUT() {
        return Bindings8.animationHeaderLayout;
    }

    /**
     * The numerator. {@code 0} if not animation.
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle tps_numerator$VH() {
        // The handle carries the field's offset inside the struct, so it must be given a segment
        // that starts at a struct boundary. The indexed accessors rely on this by slicing first.
        return Bindings8.tpsNumeratorHandle;
    }

    /**
     * {@snippet lang=c :
     * int tps_numerator
     * }
     */
    public static int tps_numerator$get(MemorySegment seg) {
        // Reads the struct at the start of seg. It throws if seg is shorter than the field's end,
        // so a zero-length segment fails rather than reading stray memory.
        return (int)tps_numerator$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int tps_numerator
     * }
     */
    public static void tps_numerator$set(MemorySegment seg, int x) {
        tps_numerator$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int tps_numerator
     * }
     */
    public static int tps_numerator$get(MemorySegment seg, long index) {
        // Index k reads element k of a packed array of structs: the slice starts at k*sizeof().
        // For example, index 3 starts at byte 48 with a 16-byte stride. A negative index, or one
        // past the end of seg, makes asSlice throw.
        return (int)tps_numerator$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int tps_numerator
     * }
     */
    public static void tps_numerator$set(MemorySegment seg, long index, int x) {
        // Same stride rule as the indexed getter. Writes land only inside seg, because asSlice
        // rejects offsets outside it.
        tps_numerator$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * type: int
     */
    public static VarHandle tps_denominator$VH() {
        // Together with tps_numerator this gives the tick rate. Nothing here guards against a zero
        // denominator; the caller must check before dividing.
        return Bindings8.tpsDenominatorHandle;
    }

    /**
     * {@snippet lang=c :
     * int tps_denominator
     * }
     */
    public static int tps_denominator$get(MemorySegment seg) {
        return (int)tps_denominator$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int tps_denominator
     * }
     */
    public static void tps_denominator$set(MemorySegment seg, int x) {
        tps_denominator$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int tps_denominator
     * }
     */
    public static int tps_denominator$get(MemorySegment seg, long index) {
        return (int)tps_denominator$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int tps_denominator
     * }
     */
    public static void tps_denominator$set(MemorySegment seg, long index, int x) {
        tps_denominator$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * number of loops, {@code 0} means infinite.
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle num_loops$VH() {
        // Zero here is meaningful (infinite loops), so callers must not treat 0 as "unset".
        return Bindings8.numLoopsHandle;
    }

    /**
     * {@snippet lang=c :
     * int num_loops
     * }
     */
    public static int num_loops$get(MemorySegment seg) {
        return (int)num_loops$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int num_loops
     * }
     */
    public static void num_loops$set(MemorySegment seg, int x) {
        num_loops$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int num_loops
     * }
     */
    public static int num_loops$get(MemorySegment seg, long index) {
        return (int)num_loops$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int num_loops
     * }
     */
    public static void num_loops$set(MemorySegment seg, long index, int x) {
        num_loops$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Whether the file has frames with timecodes. Each frame may have timecodes
     * even if the image does not have a preview or animation.
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle have_timecodes$VH() {
        // Stored as a C int and used as a boolean. Any nonzero value should count as true, not
        // just 1.
        return Bindings8.haveTimecodesHandle;
    }

    /**
     * {@snippet lang=c :
     * int have_timecodes
     * }
     */
    public static int have_timecodes$get(MemorySegment seg) {
        return (int)have_timecodes$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int have_timecodes
     * }
     */
    public static void have_timecodes$set(MemorySegment seg, int x) {
        have_timecodes$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int have_timecodes
     * }
     */
    public static int have_timecodes$get(MemorySegment seg, long index) {
        return (int)have_timecodes$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int have_timecodes
     * }
     */
    public static void have_timecodes$set(MemorySegment seg, long index, int x) {
        have_timecodes$VH().set(seg.asSlice(index*sizeof()), x);
    }


    /**
     * {@snippet lang=c :
     * struct JxlAnimationHeader {
     *     int tps_numerator;
     *     int tps_denominator;
     *     int num_loops;
     *     int have_timecodes;
     * }
     * }
     */
    public static long sizeof() { return $LAYOUT().byteSize(); }

    /**
     * {@snippet lang=c :
     * struct JxlAnimationHeader {
     *     int tps_numerator;
     *     int tps_denominator;
     *     int num_loops;
     *     int have_timecodes;
     * }
     * }
     */
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }

    /**
     * {@snippet lang=c :
     * struct JxlAnimationHeader {
     *     int tps_numerator;
     *     int tps_denominator;
     *     int num_loops;
     *     int have_timecodes;
     * }
     * }
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) { return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT())); }

    /**
     * {@snippet lang=c :
     * struct JxlAnimationHeader {
     *     int tps_numerator;
     *     int tps_denominator;
     *     int num_loops;
     *     int have_timecodes;
     * }
     * }
     */
    public static MemorySegment ofAddress(MemorySegment addr, Arena arena) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, arena); }
}
