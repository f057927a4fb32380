/*
 * Reads and writes the fields of a native JxlLayerInfo struct held in a MemorySegment through
 * static accessors. The layout comes from Bindings14 and one VarHandle per scalar field comes from
 * Bindings15. Each such field has a plain getter and setter for the struct at the start of the
 * segment, plus indexed ones that treat the segment as an array and step index times sizeof()
 * bytes. allocate, allocateArray and ofAddress supply segments these accessors accept. blend_info
 * is the only field reached as a sub-slice rather than through a handle.
 */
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
     * This is the single source of the struct's shape: sizeof(), allocate and allocateArray all
     * derive from it, so it must match the native struct byte for byte.
     */
    public static MemoryLayout $LAYOUT() {
        return Bindings14.layerInfoLayout;
    }
    public static VarHandle have_crop$VH() {
        return Bindings15.haveCropHandle;
    }
    /**
     * Getter for field:
     * {@snippet :
     * bool have_crop;
     * }
     */
    public static int have_crop$get(MemorySegment seg) {
        // The bool is exchanged as a Java int, and the cast sets the access type the VarHandle
        // call uses.
        return (int)Bindings15.haveCropHandle.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * bool have_crop;
     * }
     */
    public static void have_crop$set(MemorySegment seg, int x) {
        Bindings15.haveCropHandle.set(seg, x);
    }
    public static int have_crop$get(MemorySegment seg, long index) {
        // The indexed form slices at index*sizeof(), so index 2 reads the field of the third
        // struct. An index that falls outside the segment makes asSlice or the handle access
        // throw.
        return (int)Bindings15.haveCropHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void have_crop$set(MemorySegment seg, long index, int x) {
        Bindings15.haveCropHandle.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle crop_x0$VH() {
        return Bindings15.cropX0Handle;
    }
    /**
     * Getter for field:
     * {@snippet :
     * int32_t crop_x0;
     * }
     */
    public static int crop_x0$get(MemorySegment seg) {
        return (int)Bindings15.cropX0Handle.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * int32_t crop_x0;
     * }
     */
    public static void crop_x0$set(MemorySegment seg, int x) {
        Bindings15.cropX0Handle.set(seg, x);
    }
    public static int crop_x0$get(MemorySegment seg, long index) {
        // crop_x0 is an int32_t, so negative values read here are genuine, unlike the unsigned
        // xsize and ysize.
        return (int)Bindings15.cropX0Handle.get(seg.asSlice(index*sizeof()));
    }
    public static void crop_x0$set(MemorySegment seg, long index, int x) {
        Bindings15.cropX0Handle.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle crop_y0$VH() {
        return Bindings15.cropY0Handle;
    }
    /**
     * Getter for field:
     * {@snippet :
     * int32_t crop_y0;
     * }
     */
    public static int crop_y0$get(MemorySegment seg) {
        return (int)Bindings15.cropY0Handle.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * int32_t crop_y0;
     * }
     */
    public static void crop_y0$set(MemorySegment seg, int x) {
        Bindings15.cropY0Handle.set(seg, x);
    }
    public static int crop_y0$get(MemorySegment seg, long index) {
        return (int)Bindings15.cropY0Handle.get(seg.asSlice(index*sizeof()));
    }
    public static void crop_y0$set(MemorySegment seg, long index, int x) {
        Bindings15.cropY0Handle.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle xsize$VH() {
        return Bindings15.xsizeHandle;
    }
    /**
     * Getter for field:
     * {@snippet :
     * uint32_t xsize;
     * }
     */
    public static int xsize$get(MemorySegment seg) {
        // The uint32_t lands in a signed int, so sizes above 2147483647 read back negative; for
        // example, 3000000000 reads as -1294967296. Use Integer.toUnsignedLong before doing
        // arithmetic.
        return (int)Bindings15.xsizeHandle.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * uint32_t xsize;
     * }
     */
    public static void xsize$set(MemorySegment seg, int x) {
        // The setter stores the raw 32 bits, so an unsigned size up to 4294967295 is passed as its
        // (int) cast.
        Bindings15.xsizeHandle.set(seg, x);
    }
    public static int xsize$get(MemorySegment seg, long index) {
        return (int)Bindings15.xsizeHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void xsize$set(MemorySegment seg, long index, int x) {
        Bindings15.xsizeHandle.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle ysize$VH() {
        return Bindings15.ysizeHandle;
    }
    /**
     * Getter for field:
     * {@snippet :
     * uint32_t ysize;
     * }
     */
    public static int ysize$get(MemorySegment seg) {
        return (int)Bindings15.ysizeHandle.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * uint32_t ysize;
     * }
     */
    public static void ysize$set(MemorySegment seg, int x) {
        Bindings15.ysizeHandle.set(seg, x);
    }
    public static int ysize$get(MemorySegment seg, long index) {
        return (int)Bindings15.ysizeHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void ysize$set(MemorySegment seg, long index, int x) {
        Bindings15.ysizeHandle.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Getter for field:
     * {@snippet :
     * JxlBlendInfo blend_info;
     * }
     */
    public static MemorySegment blend_info$slice(MemorySegment seg) {
        // Returns a 16-byte view starting at byte offset 20 of the first struct, covering bytes 20
        // through 35. Writes through it change the struct itself. There is no indexed form, so for
        // element i, slice the segment at i*sizeof() first.
        return seg.asSlice(20, 16);
    }
    public static VarHandle save_as_reference$VH() {
        return Bindings15.saveAsReferenceHandle;
    }
    /**
     * Getter for field:
     * {@snippet :
     * bool save_as_reference;
     * }
     */
    public static int save_as_reference$get(MemorySegment seg) {
        return (int)Bindings15.saveAsReferenceHandle.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * bool save_as_reference;
     * }
     */
    public static void save_as_reference$set(MemorySegment seg, int x) {
        Bindings15.saveAsReferenceHandle.set(seg, x);
    }
    public static int save_as_reference$get(MemorySegment seg, long index) {
        return (int)Bindings15.saveAsReferenceHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void save_as_reference$set(MemorySegment seg, long index, int x) {
        Bindings15.saveAsReferenceHandle.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Recomputed from the layout on every call; every indexed accessor multiplies it by the index
     * to find its element.
     */
    public static long sizeof() { return $LAYOUT().byteSize(); }
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }
    /**
     * Lays len structs back to back in len*sizeof() bytes, which is the same stride the indexed
     * accessors use.
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }
    /**
     * Views the memory at addr as one struct of this layout through RuntimeHelper.asArray, bound
     * to arena.
     */
    public static MemorySegment ofAddress(MemorySegment addr, Arena arena) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, arena); }
}
