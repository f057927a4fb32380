/*
 * Completes the memory-manager accessors with the free field and binds the parallel-run callback
 * shape, so Java code can act as the per-item function of a parallel runner.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

final class Bindings18 {

    private Bindings18() {
    }
    /**
     * free is the third pointer of the memory-manager struct.
     */
    static final VarHandle freeHandle = MethodHandles.insertCoordinates(Bindings17.memoryManagerLayout.varHandle(MemoryLayout.PathElement.groupElement("free")), 1, 0L);
    /**
     * JxlParallelRunFunction: the int is the uint32_t item value, the long the size_t thread id.
     */
    static final FunctionDescriptor voidPtrIntLong = FunctionDescriptor.ofVoid(
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_INT,
            ValueLayout.JAVA_LONG
    );
    /**
     * Wraps a Java JxlParallelRunFunction as a native stub with the (opaque, item, thread) shape.
     */
    static final  MethodHandle runFunctionUpcall = RuntimeHelper.upcallHandle(JxlParallelRunFunction.class, "apply",
            voidPtrIntLong
    );
}
