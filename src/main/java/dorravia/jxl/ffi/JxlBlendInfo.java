/*
 * Gives Java code typed access to a native struct of four int fields (blendmode, source, alpha,
 * clamp) held in off-heap memory. Every accessor goes through a layout or VarHandle held in
 * Bindings14, so the struct's shape is defined there and not in this class. Callers first get a
 * segment from allocate, allocateArray or ofAddress. They then pass that segment, plus an element
 * index when it holds an array, to the matching $get and $set pairs.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

public class JxlBlendInfo {

    /**
     * All sizes and offsets below come from this one shared layout, so a change to it in
     * Bindings14 moves every accessor and sizeof() together.
     */
    public static MemoryLayout $LAYOUT() {
        return Bindings14.blendInfoLayout;
    }
    public static VarHandle blendmode$VH() {
        return Bindings14.blendmodeHandle;
    }
    public static int blendmode$get(MemorySegment seg) {
        return (int)Bindings14.blendmodeHandle.get(seg);
    }
    public static void blendmode$set( MemorySegment seg, int x) {
        Bindings14.blendmodeHandle.set(seg, x);
    }
    /**
     * Treats seg as an array of these structs, with element index starting at byte index*sizeof().
     * For a 16-byte layout, index 2 is sliced at byte 32. asSlice throws IndexOutOfBoundsException
     * when that offset is negative or past the end of seg.
     */
    public static int blendmode$get(MemorySegment seg, long index) {
        return (int)Bindings14.blendmodeHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void blendmode$set(MemorySegment seg, long index, int x) {
        Bindings14.blendmodeHandle.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle source$VH() {
        return Bindings14.sourceHandle;
    }
    public static int source$get(MemorySegment seg) {
        return (int)Bindings14.sourceHandle.get(seg);
    }
    public static void source$set( MemorySegment seg, int x) {
        Bindings14.sourceHandle.set(seg, x);
    }
    public static int source$get(MemorySegment seg, long index) {
        return (int)Bindings14.sourceHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void source$set(MemorySegment seg, long index, int x) {
        Bindings14.sourceHandle.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle alpha$VH() {
        return Bindings14.alphaHandle;
    }
    public static int alpha$get(MemorySegment seg) {
        return (int)Bindings14.alphaHandle.get(seg);
    }
    public static void alpha$set( MemorySegment seg, int x) {
        Bindings14.alphaHandle.set(seg, x);
    }
    public static int alpha$get(MemorySegment seg, long index) {
        return (int)Bindings14.alphaHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void alpha$set(MemorySegment seg, long index, int x) {
        Bindings14.alphaHandle.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle clamp$VH() {
        return Bindings14.clampHandle;
    }
    public static int clamp$get(MemorySegment seg) {
        return (int)Bindings14.clampHandle.get(seg);
    }
    public static void clamp$set( MemorySegment seg, int x) {
        Bindings14.clampHandle.set(seg, x);
    }
    public static int clamp$get(MemorySegment seg, long index) {
        return (int)Bindings14.clampHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void clamp$set(MemorySegment seg, long index, int x) {
        Bindings14.clampHandle.set(seg.asSlice(index*sizeof()), x);
    }

    public static long sizeof() { return $LAYOUT().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }

    /**
     * Lays len structs back to back through a sequence layout, which matches the index*sizeof()
     * stepping of the indexed accessors. A len of 0 gives an empty segment, and a negative len
     * makes sequenceLayout throw.
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }

    /**
     * Hands a raw native address to RuntimeHelper.asArray with a count of 1 and the caller's
     * arena, so the result can be used with the accessors above.
     */
    public static MemorySegment ofAddress(MemorySegment addr, Arena arena) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, arena); }
}
