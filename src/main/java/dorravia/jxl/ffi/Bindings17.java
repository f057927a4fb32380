/*
 * Binds the memory-manager callback shapes: a free callback as an upcall for Java code and a
 * symbol-less downcall for native function pointers. It also defines the three-pointer
 * memory-manager struct and accessors for two of its fields.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.StructLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Holds the free callback and the JxlMemoryManagerStruct layout; its free accessor is in
 * Bindings18.
 */
final class Bindings17 {

    private Bindings17() {
    }
    /**
     * Two pointers and no result. Several callbacks and encoder calls share it.
     */
    static final FunctionDescriptor voidPtrPtr = FunctionDescriptor.ofVoid(
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER
    );
    /**
     * Turns a Java jpegxl_free_func into a native function pointer taking (opaque, address).
     */
    static final  MethodHandle freeUpcall = RuntimeHelper.upcallHandle(jpegxl_free_func.class, "apply",
            voidPtrPtr
    );
    /**
     * Has no symbol name; as in the ofAddress wrappers elsewhere, the target function's address is
     * passed as the first argument at call time.
     */
    static final  MethodHandle freeDowncall = RuntimeHelper.downcallHandle(
            voidPtrPtr
    );
    /**
     * opaque, alloc and free are three pointers in that order, so their offsets depend only on the
     * platform pointer size.
     */
    static final StructLayout memoryManagerLayout = MemoryLayout.structLayout(
            RuntimeHelper.POINTER.withName("opaque"),
            RuntimeHelper.POINTER.withName("alloc"),
            RuntimeHelper.POINTER.withName("free")
    ).withName("JxlMemoryManagerStruct");
    static final VarHandle opaqueHandle = MethodHandles.insertCoordinates(memoryManagerLayout.varHandle(MemoryLayout.PathElement.groupElement("opaque")), 1, 0L);
    static final VarHandle allocHandle = MethodHandles.insertCoordinates(memoryManagerLayout.varHandle(MemoryLayout.PathElement.groupElement("alloc")), 1, 0L);
}
