package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

/**
 * {@snippet :
 * struct JxlLayerInfo {
 *     bool have_crop;
 *     int32_t crop_x0;
 *     int32_t crop_y0;
 *     uint32_t xsize;
 *     uint32_t ysize;
 *     JxlBlendInfo blend_info;
 *     bool save_as_reference;
 * };
 * }
 */
public class JxlLayerInfo {

    /**
     * Layout used for sizeof and every field offset; the indexed accessors depend on it for the
     * stride.
     */
    public static MemoryLayout $LAYOUT() {
        return constants$14.const$5;
    }
    public static VarHandle have_crop$VH() {
        return constants$15.const$0;
    }
    /**
     * Getter for field:
     * {@snippet :
     * bool have_crop;
     * }
     */
    public static int have_crop$get(MemorySegment seg) {
        // C bool is read through an int handle, so callers compare against zero instead of
        // expecting true or false.
        return (int)constants$15.const$0.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * bool have_crop;
     * }
     */
    public static void have_crop$set(MemorySegment seg, int x) {
        constants$15.const$0.set(seg, x);
    }
    public static int have_crop$get(MemorySegment seg, long index) {
        // Index selects the struct in an array: element 3 begins at byte 3 times sizeof(). No
        // bounds check beyond the segment's own.
        return (int)constants$15.const$0.get(seg.asSlice(index*sizeof()));
    }
    public static void have_crop$set(MemorySegment seg, long index, int x) {
        // Writes to element index of an array allocated with allocateArray; seg must cover that
        // element.
        constants$15.const$0.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle crop_x0$VH() {
        return constants$15.const$1;
    }
    /**
     * Getter for field:
     * {@snippet :
     * int32_t crop_x0;
     * }
     */
    public static int crop_x0$get(MemorySegment seg) {
        // int32_t is signed, so a negative crop offset reads back as negative.
        return (int)constants$15.const$1.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * int32_t crop_x0;
     * }
     */
    public static void crop_x0$set(MemorySegment seg, int x) {
        constants$15.const$1.set(seg, x);
    }
    public static int crop_x0$get(MemorySegment seg, long index) {
        return (int)constants$15.const$1.get(seg.asSlice(index*sizeof()));
    }
    public static void crop_x0$set(MemorySegment seg, long index, int x) {
        constants$15.const$1.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle crop_y0$VH() {
        return constants$15.const$2;
    }
    /**
     * Getter for field:
     * {@snippet :
     * int32_t crop_y0;
     * }
     */
    public static int crop_y0$get(MemorySegment seg) {
        return (int)constants$15.const$2.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * int32_t crop_y0;
     * }
     */
    public static void crop_y0$set(MemorySegment seg, int x) {
        constants$15.const$2.set(seg, x);
    }
    public static int crop_y0$get(MemorySegment seg, long index) {
        return (int)constants$15.const$2.get(seg.asSlice(index*sizeof()));
    }
    public static void crop_y0$set(MemorySegment seg, long index, int x) {
        constants$15.const$2.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle xsize$VH() {
        return constants$15.const$3;
    }
    /**
     * Getter for field:
     * {@snippet :
     * uint32_t xsize;
     * }
     */
    public static int xsize$get(MemorySegment seg) {
        // uint32_t is held in a Java int, so sizes above 2147483647 read as negative; use
        // Integer.toUnsignedLong for arithmetic.
        return (int)constants$15.const$3.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * uint32_t xsize;
     * }
     */
    public static void xsize$set(MemorySegment seg, int x) {
        // Values meant above 2147483647 must be passed as their negative int bit pattern.
        constants$15.const$3.set(seg, x);
    }
    public static int xsize$get(MemorySegment seg, long index) {
        return (int)constants$15.const$3.get(seg.asSlice(index*sizeof()));
    }
    public static void xsize$set(MemorySegment seg, long index, int x) {
        constants$15.const$3.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle ysize$VH() {
        return constants$15.const$4;
    }
    /**
     * Getter for field:
     * {@snippet :
     * uint32_t ysize;
     * }
     */
    public static int ysize$get(MemorySegment seg) {
        return (int)constants$15.const$4.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * uint32_t ysize;
     * }
     */
    public static void ysize$set(MemorySegment seg, int x) {
        constants$15.const$4.set(seg, x);
    }
    public static int ysize$get(MemorySegment seg, long index) {
        return (int)constants$15.const$4.get(seg.asSlice(index*sizeof()));
    }
    public static void ysize$set(MemorySegment seg, long index, int x) {
        constants$15.const$4.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Getter for field:
     * {@snippet :
     * JxlBlendInfo blend_info;
     * }
     */
    public static MemorySegment blend_info$slice(MemorySegment seg) {
        // The blend_info struct is located at byte offset 20 with size 16; the slice shares
        // memory, so writes change this struct.
        return seg.asSlice(20, 16);
    }
    public static VarHandle save_as_reference$VH() {
        return constants$15.const$5;
    }
    /**
     * Getter for field:
     * {@snippet :
     * bool save_as_reference;
     * }
     */
    public static int save_as_reference$get(MemorySegment seg) {
        // Nonzero means true, matching C bool.
        return (int)constants$15.const$5.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * bool save_as_reference;
     * }
     */
    public static void save_as_reference$set(MemorySegment seg, int x) {
        constants$15.const$5.set(seg, x);
    }
    public static int save_as_reference$get(MemorySegment seg, long index) {
        return (int)constants$15.const$5.get(seg.asSlice(index*sizeof()));
    }
    public static void save_as_reference$set(MemorySegment seg, long index, int x) {
        constants$15.const$5.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Size in bytes including padding, which is the stride used by every indexed accessor.
     */
    public static long sizeof() { return $LAYOUT().byteSize(); }
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        // One contiguous block of len structs; index through the indexed accessors.
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }
    /**
     * Views one struct at a native address, bounded to its layout size and tied to the arena's
     * lifetime.
     */
    public static MemorySegment ofAddress(MemorySegment addr, Arena arena) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, arena); }
}
