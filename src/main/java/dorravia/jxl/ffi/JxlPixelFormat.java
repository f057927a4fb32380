/*
 * Reads and writes a native pixel-format struct through static VarHandle accessors from Bindings1.
 * Each field has a plain form for the first struct and an indexed form that steps index*sizeof()
 * bytes into an array of structs. data_type and endianness hold C enum values exchanged as raw
 * ints, and align is a size_t exchanged as a long. allocate, allocateArray and ofAddress supply
 * segments laid out by $LAYOUT().
 */
package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

/**
 * {@snippet :
 * struct JxlPixelFormat {
 *     uint32_t num_channels;
 *     JxlDataType data_type;
 *     JxlEndianness endianness;
 *     size_t align;
 * };
 * }
 */
public class JxlPixelFormat {

    public static MemoryLayout $LAYOUT() {
        return Bindings1.pixelFormatLayout;
    }
    public static VarHandle num_channels$VH() {
        return Bindings1.numChannelsHandle;
    }
    /**
     * Getter for field:
     * {@snippet :
     * uint32_t num_channels;
     * }
     */
    public static int num_channels$get(MemorySegment seg) {
        // The uint32_t is read into a signed int, so a channel count above 2147483647 would appear
        // negative.
        return (int)Bindings1.numChannelsHandle.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * uint32_t num_channels;
     * }
     */
    public static void num_channels$set(MemorySegment seg, int x) {
        Bindings1.numChannelsHandle.set(seg, x);
    }
    public static int num_channels$get(MemorySegment seg, long index) {
        return (int)Bindings1.numChannelsHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void num_channels$set(MemorySegment seg, long index, int x) {
        Bindings1.numChannelsHandle.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle data_type$VH() {
        return Bindings1.dataTypeHandle;
    }
    /**
     * Getter for field:
     * {@snippet :
     * JxlDataType data_type;
     * }
     */
    public static int data_type$get(MemorySegment seg) {
        // Returns the raw enum value; nothing here maps it to a Java constant or checks its range.
        return (int)Bindings1.dataTypeHandle.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * JxlDataType data_type;
     * }
     */
    public static void data_type$set(MemorySegment seg, int x) {
        // Stores the int as given, so the caller chooses a valid JxlDataType value.
        Bindings1.dataTypeHandle.set(seg, x);
    }
    public static int data_type$get(MemorySegment seg, long index) {
        return (int)Bindings1.dataTypeHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void data_type$set(MemorySegment seg, long index, int x) {
        Bindings1.dataTypeHandle.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle endianness$VH() {
        return Bindings1.endiannessHandle;
    }
    /**
     * Getter for field:
     * {@snippet :
     * JxlEndianness endianness;
     * }
     */
    public static int endianness$get(MemorySegment seg) {
        // This is also a raw enum value, read the same way as data_type.
        return (int)Bindings1.endiannessHandle.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * JxlEndianness endianness;
     * }
     */
    public static void endianness$set(MemorySegment seg, int x) {
        Bindings1.endiannessHandle.set(seg, x);
    }
    public static int endianness$get(MemorySegment seg, long index) {
        return (int)Bindings1.endiannessHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void endianness$set(MemorySegment seg, long index, int x) {
        Bindings1.endiannessHandle.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle align$VH() {
        return Bindings1.alignHandle;
    }
    /**
     * Getter for field:
     * {@snippet :
     * size_t align;
     * }
     */
    public static long align$get(MemorySegment seg) {
        // The long cast gives a 64-bit access for the size_t, so a value above Long.MAX_VALUE
        // would read back negative.
        return (long)Bindings1.alignHandle.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * size_t align;
     * }
     */
    public static void align$set(MemorySegment seg, long x) {
        Bindings1.alignHandle.set(seg, x);
    }
    public static long align$get(MemorySegment seg, long index) {
        // With a stride of sizeof(), index 3 reads the align field of the fourth struct.
        return (long)Bindings1.alignHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void align$set(MemorySegment seg, long index, long x) {
        Bindings1.alignHandle.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * This is the struct size as the layout declares it, padding included, and it is the stride
     * every indexed accessor uses.
     */
    public static long sizeof() { return $LAYOUT().byteSize(); }
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }
    /**
     * Lays len structs back to back in len*sizeof() bytes, matching the indexed accessors' stride.
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }
    /**
     * Views the memory at addr as one pixel-format struct through RuntimeHelper.asArray, bound to
     * arena.
     */
    public static MemorySegment ofAddress(MemorySegment addr, Arena arena) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, arena); }
}
