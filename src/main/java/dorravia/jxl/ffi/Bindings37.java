/*
 * Wires the get_buffer and release_buffer slots of the output processor. For each slot it builds
 * an upcall to the matching JxlEncoderOutputProcessor interface's apply, an unnamed downcall of
 * the same shape, and a VarHandle over that field of Bindings36.outputProcessorLayout.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.MemoryLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

final class Bindings37 {

    private Bindings37() {
    }
    /**
     * The upcall and downcall share Bindings36.ptrPtrPtr, so apply must take two segments and
     * return a segment.
     */
    static final  MethodHandle getBufferUpcall = RuntimeHelper.upcallHandle(JxlEncoderOutputProcessor.get_buffer.class, "apply",
            Bindings36.ptrPtrPtr
    );
    static final  MethodHandle getBufferDowncall = RuntimeHelper.downcallHandle(
            Bindings36.ptrPtrPtr
    );
    static final VarHandle getBufferHandle = MethodHandles.insertCoordinates(Bindings36.outputProcessorLayout.varHandle(MemoryLayout.PathElement.groupElement("get_buffer")), 1, 0L);
    static final  MethodHandle releaseBufferUpcall = RuntimeHelper.upcallHandle(
            JxlEncoderOutputProcessor.release_buffer.class,
            "apply", Bindings21.voidPtrLong
    );
    static final  MethodHandle releaseBufferDowncall = RuntimeHelper.downcallHandle(
            Bindings21.voidPtrLong
    );
    /**
     * As with the other field handles, the base offset is fixed at 0L, so the segment passed in
     * must begin at the struct.
     */
    static final VarHandle releaseBufferHandle = MethodHandles.insertCoordinates(Bindings36.outputProcessorLayout.varHandle(MemoryLayout.PathElement.groupElement("release_buffer")), 1, 0L);
}
