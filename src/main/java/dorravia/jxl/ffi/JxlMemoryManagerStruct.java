/*
 * Gives static access to a native memory-manager struct that holds an opaque pointer plus alloc
 * and free function pointers, laid out by Bindings17. Each field has plain and indexed getters and
 * setters, and the indexed forms step sizeof() bytes per element. alloc(...) and free(...) go a
 * step further: they read the stored function pointer and wrap it as a callable jpegxl_alloc_func
 * or jpegxl_free_func, so Java can invoke the native functions directly.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

/**
 * {@snippet :
 * struct JxlMemoryManagerStruct {
 *     void* opaque;
 *     void* (*alloc)(void*, size_t);
 *     void (*free)(void*, void*);
 * };
 * }
 */
public class JxlMemoryManagerStruct {

    public static MemoryLayout $LAYOUT() {
        return Bindings17.memoryManagerLayout;
    }
    public static VarHandle opaque$VH() {
        return Bindings17.opaqueHandle;
    }
    /**
     * Getter for field:
     * {@snippet :
     * void* opaque;
     * }
     */
    public static MemorySegment opaque$get(MemorySegment seg) {
        return (MemorySegment)Bindings17.opaqueHandle.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * void* opaque;
     * }
     */
    public static void opaque$set(MemorySegment seg, MemorySegment x) {
        Bindings17.opaqueHandle.set(seg, x);
    }
    public static MemorySegment opaque$get(MemorySegment seg, long index) {
        return (MemorySegment)Bindings17.opaqueHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void opaque$set(MemorySegment seg, long index, MemorySegment x) {
        Bindings17.opaqueHandle.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle alloc$VH() {
        return Bindings17.allocHandle;
    }
    /**
     * Getter for field:
     * {@snippet :
     * void* (*alloc)(void*, size_t);
     * }
     */
    public static MemorySegment alloc$get(MemorySegment seg) {
        return (MemorySegment)Bindings17.allocHandle.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * void* (*alloc)(void*, size_t);
     * }
     */
    public static void alloc$set(MemorySegment seg, MemorySegment x) {
        // A pointer made by jpegxl_alloc_func.allocate fits here. Its arena must stay open as long
        // as native code may call through this field.
        Bindings17.allocHandle.set(seg, x);
    }
    public static MemorySegment alloc$get(MemorySegment seg, long index) {
        // Reads element index's alloc pointer at byte offset index*sizeof() plus the field's own
        // offset inside the struct.
        return (MemorySegment)Bindings17.allocHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void alloc$set(MemorySegment seg, long index, MemorySegment x) {
        Bindings17.allocHandle.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Reads the first struct's alloc pointer and returns a Java object that calls it, valid while
     * scope is open. Each call builds a new wrapper.
     */
    public static jpegxl_alloc_func alloc(MemorySegment segment, Arena scope) {
        return jpegxl_alloc_func.ofAddress(alloc$get(segment), scope);
    }
    public static VarHandle free$VH() {
        return Bindings18.freeHandle;
    }
    /**
     * Getter for field:
     * {@snippet :
     * void (*free)(void*, void*);
     * }
     */
    public static MemorySegment free$get(MemorySegment seg) {
        return (MemorySegment)Bindings18.freeHandle.get(seg);
    }
    /**
     * Setter for field:
     * {@snippet :
     * void (*free)(void*, void*);
     * }
     */
    public static void free$set(MemorySegment seg, MemorySegment x) {
        // As with alloc, a stub stored here must outlive every native call made through it, so
        // keep its arena open.
        Bindings18.freeHandle.set(seg, x);
    }
    public static MemorySegment free$get(MemorySegment seg, long index) {
        return (MemorySegment)Bindings18.freeHandle.get(seg.asSlice(index*sizeof()));
    }
    public static void free$set(MemorySegment seg, long index, MemorySegment x) {
        Bindings18.freeHandle.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Works like alloc(...) but wraps the free pointer as a jpegxl_free_func. The free field's
     * handle comes from Bindings18, unlike the other two fields' handles.
     */
    public static jpegxl_free_func free(MemorySegment segment, Arena scope) {
        return jpegxl_free_func.ofAddress(free$get(segment), scope);
    }
    public static long sizeof() { return $LAYOUT().byteSize(); }
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }
    /**
     * Views the memory at addr as one memory-manager struct through RuntimeHelper.asArray, bound
     * to arena.
     */
    public static MemorySegment ofAddress(MemorySegment addr, Arena arena) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, arena); }
}
