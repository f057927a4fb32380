package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

/**
 * Data type for describing the bit depth of color and alpha samples of a pixel.
 * For pixels with color and alpha, this represents bit depth of each individual channel.
 */
public class JxlBitDepth {

    /**
     * Layout of three 4-byte ints, 12 bytes per struct. The enum field type is stored as a plain C
     * int.
     */
    public static MemoryLayout $LAYOUT() {
        return Bindings2.bitDepthLayout;
    }

    /**
     * Type of bit depth (fixed, floating point, or custom).
     * <p>
     * type: JxlBitDepthType
     * </p>
     */
    public static VarHandle type$VH() {
        // The value is a JxlBitDepthType constant passed as a raw int. No range check is made on
        // get or set.
        return Bindings2.typeHandle;
    }

    /**
     * {@snippet lang=c :
     * JxlBitDepthType type
     * }
     */
    public static int type$get(MemorySegment seg) {
        return (int)type$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * JxlBitDepthType type
     * }
     */
    public static void type$set(MemorySegment seg, int x) {
        type$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * JxlBitDepthType type
     * }
     */
    public static int type$get(MemorySegment seg, long index) {
        // Index k reads element k of a packed JxlBitDepth array; with a 12-byte stride, index 2
        // starts at byte 24. An index outside seg makes asSlice throw.
        return (int)type$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * JxlBitDepthType type
     * }
     */
    public static void type$set(MemorySegment seg, long index, int x) {
        type$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Custom bits per sample, used for type
     * {@code JXL_BIT_DEPTH_CUSTOM}.
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle bits_per_sample$VH() {
        // Only consulted for the custom type. For other types the value is ignored.
        return Bindings2.bitsPerSampleHandle;
    }

    /**
     * {@snippet lang=c :
     * int bits_per_sample
     * }
     */
    public static int bits_per_sample$get(MemorySegment seg) {
        return (int)bits_per_sample$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int bits_per_sample
     * }
     */
    public static void bits_per_sample$set(MemorySegment seg, int x) {
        bits_per_sample$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int bits_per_sample
     * }
     */
    public static int bits_per_sample$get(MemorySegment seg, long index) {
        return (int)bits_per_sample$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int bits_per_sample
     * }
     */
    public static void bits_per_sample$set(MemorySegment seg, long index, int x) {
        bits_per_sample$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Custom exponent bits per sample, used for type
     * {@code JXL_BIT_DEPTH_CUSTOM}.
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle exponent_bits_per_sample$VH() {
        // Like bits_per_sample, only consulted for the custom type.
        return Bindings2.exponentBitsPerSampleHandle;
    }

    /**
     * {@snippet lang=c :
     * int exponent_bits_per_sample
     * }
     */
    public static int exponent_bits_per_sample$get(MemorySegment seg) {
        return (int)exponent_bits_per_sample$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int exponent_bits_per_sample
     * }
     */
    public static void exponent_bits_per_sample$set(MemorySegment seg, int x) {
        exponent_bits_per_sample$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int exponent_bits_per_sample
     * }
     */
    public static int exponent_bits_per_sample$get(MemorySegment seg, long index) {
        return (int)exponent_bits_per_sample$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int exponent_bits_per_sample
     * }
     */
    public static void exponent_bits_per_sample$set(MemorySegment seg, long index, int x) {
        exponent_bits_per_sample$VH().set(seg.asSlice(index*sizeof()), x);
    }


    /**
     * {@snippet lang=c :
     * struct JxlBitDepth {
     *     JxlBitDepthType type;
     *     int bits_per_sample;
     *     int exponent_bits_per_sample;
     * }
     * }
     */
    public static long sizeof() { return $LAYOUT().byteSize(); }

    /**
     * {@snippet lang=c :
     * struct JxlBitDepth {
     *     JxlBitDepthType type;
     *     int bits_per_sample;
     *     int exponent_bits_per_sample;
     * }
     * }
     */
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }

    /**
     * {@snippet lang=c :
     * struct JxlBitDepth {
     *     JxlBitDepthType type;
     *     int bits_per_sample;
     *     int exponent_bits_per_sample;
     * }
     * }
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) { return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT())); }

    /**
     * {@snippet lang=c :
     * struct JxlBitDepth {
     *     JxlBitDepthType type;
     *     int bits_per_sample;
     *     int exponent_bits_per_sample;
     * }
     * }
     */
    public static MemorySegment ofAddress(MemorySegment addr, Arena arena) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, arena); }
}
