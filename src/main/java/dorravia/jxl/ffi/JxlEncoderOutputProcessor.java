/*
 * Gives static access to a native struct of one opaque pointer and four callback pointers, through
 * which the encoder obtains output buffers, reports bytes written, seeks and marks finalized
 * output. Each field has a getter and setter on a struct segment, an indexed pair for arrays of
 * these structs, and a VarHandle accessor. Each callback also has a nested interface whose
 * allocate turns a Java lambda into a native stub and whose ofAddress turns a stored native
 * pointer back into a Java object. Layout and handles live in Bindings36 to Bindings38, so the
 * class holds no state of its own.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

/**
 * {@snippet :
 * struct JxlEncoderOutputProcessor {
 *     void* opaque;
 *     void* (*get_buffer)(void* opaque, size_t* size);
 *     void (*release_buffer)(void* opaque, size_t written_bytes);
 *     void (*seek)(void* opaque, uint64_t position);
 *     void (*set_finalized_position)(void* opaque, uint64_t finalized_position);
 * };
 * }
 */
public class JxlEncoderOutputProcessor {

    /**
     * Every sizeof, allocate and index offset below is computed from this layout.
     */
    public static MemoryLayout $LAYOUT() {
        return Bindings36.outputProcessorLayout;
    }
    public static VarHandle opaque$VH() {
        return Bindings36.opaqueHandle;
    }
    /**
     * Reads opaque from the start of seg, so seg must begin at a struct.
     */
    public static MemorySegment opaque$get(MemorySegment seg) {
        return (MemorySegment)Bindings36.opaqueHandle.get(seg);
    }
    public static void opaque$set( MemorySegment seg, MemorySegment x) {
        Bindings36.opaqueHandle.set(seg, x);
    }
    /**
     * Indexed form for an array of these structs: the slice starts index × sizeof() bytes in, so
     * index 3 reads the fourth struct's opaque. An index past the segment makes asSlice throw
     * IndexOutOfBoundsException.
     */
    public static MemorySegment opaque$get(MemorySegment seg, long index) {
        return (MemorySegment)Bindings36.opaqueHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void opaque$set(MemorySegment seg, long index, MemorySegment x) {
        Bindings36.opaqueHandle.set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Returns a buffer for the encoder to write into and stores its capacity through size; the
     * encoder may write up to that many bytes.
     */
    public interface get_buffer {

        /**
         * Returns the buffer and writes its capacity through the size pointer.
         */
        MemorySegment apply(MemorySegment opaque, MemorySegment size);
        /**
         * The stub stays callable only while scope is open; store it with get_buffer$set so the
         * encoder can call into fi.
         */
        static MemorySegment allocate(get_buffer fi, Arena scope) {
            return RuntimeHelper.upcallStub(Bindings37.getBufferUpcall, fi, Bindings36.ptrPtrPtr, scope);
        }
        /**
         * Reinterpreting with the arena ties the pointer's lifetime to that arena, with no cleanup
         * action, so the returned object stops working once the arena closes.
         */
        static get_buffer ofAddress(MemorySegment addr, Arena arena) {
            MemorySegment symbol = addr.reinterpret(arena, null);
            return (MemorySegment opaque, MemorySegment size) -> {
                try {
                    // Any Throwable from the call is rethrown as an AssertionError carrying the
                    // original as its cause.
                    return (MemorySegment)Bindings37.getBufferDowncall.invokeExact(symbol, opaque, size);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            };
        }
    }
    public static VarHandle get_buffer$VH() {
        return Bindings37.getBufferHandle;
    }
    public static MemorySegment get_buffer$get(MemorySegment seg) {
        return (MemorySegment)Bindings37.getBufferHandle.get(seg);
    }
    public static void get_buffer$set( MemorySegment seg, MemorySegment x) {
        Bindings37.getBufferHandle.set(seg, x);
    }
    public static MemorySegment get_buffer$get(MemorySegment seg, long index) {
        return (MemorySegment)Bindings37.getBufferHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void get_buffer$set(MemorySegment seg, long index, MemorySegment x) {
        Bindings37.getBufferHandle.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Reads the function pointer stored in segment and wraps it for calls from Java, bound to the
     * lifetime of scope.
     */
    public static get_buffer get_buffer (MemorySegment segment, Arena scope) {
        return get_buffer.ofAddress(get_buffer$get(segment), scope);
    }

    /**
     * written_bytes is the number of bytes written into the buffer from the last get_buffer.
     */
    public interface release_buffer {

        void apply(MemorySegment opaque, long written_bytes);
        static MemorySegment allocate(release_buffer fi, Arena scope) {
            // Shares the (pointer, long) descriptor from Bindings21 with seek and
            // set_finalized_position.
            return RuntimeHelper.upcallStub(Bindings37.releaseBufferUpcall, fi, Bindings21.voidPtrLong, scope);
        }
        static release_buffer ofAddress(MemorySegment addr, Arena arena) {
            MemorySegment symbol = addr.reinterpret(arena, null);
            return (MemorySegment opaque, long written_bytes) -> {
                try {
                    Bindings37.releaseBufferDowncall.invokeExact(symbol, opaque, written_bytes);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            };
        }
    }
    public static VarHandle release_buffer$VH() {
        return Bindings37.releaseBufferHandle;
    }
    public static MemorySegment release_buffer$get(MemorySegment seg) {
        return (MemorySegment)Bindings37.releaseBufferHandle.get(seg);
    }
    public static void release_buffer$set( MemorySegment seg, MemorySegment x) {
        Bindings37.releaseBufferHandle.set(seg, x);
    }
    public static MemorySegment release_buffer$get(MemorySegment seg, long index) {
        return (MemorySegment)Bindings37.releaseBufferHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void release_buffer$set(MemorySegment seg, long index, MemorySegment x) {
        Bindings37.releaseBufferHandle.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Same as get_buffer(segment, scope), but for the release_buffer field.
     */
    public static release_buffer release_buffer (MemorySegment segment, Arena scope) {
        return release_buffer.ofAddress(release_buffer$get(segment), scope);
    }

    /**
     * position is the absolute byte position the next output goes to.
     */
    public interface seek {

        void apply(MemorySegment opaque, long position);
        static MemorySegment allocate(seek fi, Arena scope) {
            return RuntimeHelper.upcallStub(Bindings38.seekUpcall, fi, Bindings21.voidPtrLong, scope);
        }
        static seek ofAddress(MemorySegment addr, Arena arena) {
            MemorySegment symbol = addr.reinterpret(arena, null);
            return (MemorySegment opaque, long position) -> {
                try {
                    // Calls through releaseBufferDowncall, whose call type (address, pointer,
                    // long) with no result matches seek's; the address in symbol decides which
                    // native function runs.
                    Bindings37.releaseBufferDowncall.invokeExact(symbol, opaque, position);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            };
        }
    }
    public static VarHandle seek$VH() {
        return Bindings38.seekHandle;
    }
    public static MemorySegment seek$get(MemorySegment seg) {
        return (MemorySegment)Bindings38.seekHandle.get(seg);
    }
    public static void seek$set( MemorySegment seg, MemorySegment x) {
        Bindings38.seekHandle.set(seg, x);
    }
    public static MemorySegment seek$get(MemorySegment seg, long index) {
        return (MemorySegment)Bindings38.seekHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void seek$set(MemorySegment seg, long index, MemorySegment x) {
        Bindings38.seekHandle.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Wraps the seek pointer stored in segment, bound to the lifetime of scope.
     */
    public static seek seek (MemorySegment segment, Arena scope) {
        return seek.ofAddress(seek$get(segment), scope);
    }

    /**
     * finalized_position is the position before which the output will not change any more.
     */
    public interface set_finalized_position {

        void apply(MemorySegment opaque, long finalized_position);
        static MemorySegment allocate(set_finalized_position fi, Arena scope) {
            return RuntimeHelper.upcallStub(Bindings38.setFinalizedPositionUpcall, fi, Bindings21.voidPtrLong, scope);
        }
        static set_finalized_position ofAddress(MemorySegment addr, Arena arena) {
            MemorySegment symbol = addr.reinterpret(arena, null);
            return (MemorySegment opaque, long finalized_position) -> {
                try {
                    // Uses the same downcall handle as release_buffer and seek, with the address
                    // in symbol selecting the target.
                    Bindings37.releaseBufferDowncall.invokeExact(symbol, opaque, finalized_position);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            };
        }
    }
    public static VarHandle set_finalized_position$VH() {
        return Bindings38.setFinalizedPositionHandle;
    }
    public static MemorySegment set_finalized_position$get(MemorySegment seg) {
        return (MemorySegment)Bindings38.setFinalizedPositionHandle.get(seg);
    }
    public static void set_finalized_position$set( MemorySegment seg, MemorySegment x) {
        Bindings38.setFinalizedPositionHandle.set(seg, x);
    }
    public static MemorySegment set_finalized_position$get(MemorySegment seg, long index) {
        // Index 2 reads set_finalized_position from the third struct, at 2 × sizeof() bytes in.
        return (MemorySegment)Bindings38.setFinalizedPositionHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void set_finalized_position$set(MemorySegment seg, long index, MemorySegment x) {
        Bindings38.setFinalizedPositionHandle.set(seg.asSlice(index*sizeof()), x);
    }
    public static set_finalized_position set_finalized_position (MemorySegment segment, Arena scope) {
        return set_finalized_position.ofAddress(set_finalized_position$get(segment), scope);
    }

    /**
     * Byte size of one struct, which is the stride of every indexed accessor.
     */
    public static long sizeof() { return $LAYOUT().byteSize(); }

    /**
     * Memory from an Arena starts zeroed, so all five pointers read as NULL until set.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }

    /**
     * Lays out len structs end to end in len × sizeof() bytes; the indexed accessors address them
     * by index.
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }

    /**
     * Views native memory at addr as one struct through RuntimeHelper.asArray with count 1, tied
     * to arena.
     */
    public static MemorySegment ofAddress(MemorySegment addr, Arena arena) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, arena); }
}
