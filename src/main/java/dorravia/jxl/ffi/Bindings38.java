/*
 * Finishes the output-processor bindings with upcalls and field VarHandles for seek and
 * set_finalized_position. It then binds the encoder setter that takes the whole processor struct
 * by value.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

final class Bindings38 {

    private Bindings38() {
    }
    /**
     * seek and set_finalized_position share Bindings21.voidPtrLong with release_buffer in
     * Bindings37, so all three apply methods have the same parameter shape.
     */
    static final  MethodHandle seekUpcall = RuntimeHelper.upcallHandle(JxlEncoderOutputProcessor.seek.class, "apply",
            Bindings21.voidPtrLong
    );
    static final VarHandle seekHandle = MethodHandles.insertCoordinates(Bindings36.outputProcessorLayout.varHandle(MemoryLayout.PathElement.groupElement("seek")), 1, 0L);
    static final  MethodHandle setFinalizedPositionUpcall = RuntimeHelper.upcallHandle(
            JxlEncoderOutputProcessor.set_finalized_position.class,
            "apply", Bindings21.voidPtrLong
    );
    static final VarHandle setFinalizedPositionHandle = MethodHandles.insertCoordinates(Bindings36.outputProcessorLayout.varHandle(MemoryLayout.PathElement.groupElement("set_finalized_position")), 1, 0L);
    /**
     * Repeats Bindings36.outputProcessorLayout field for field, so a segment filled through the
     * VarHandles in Bindings36 to Bindings38 matches it. The struct's bytes are copied into the
     * call by value, so later writes to that segment do not reach a call already made.
     */
    static final FunctionDescriptor intPtrOutputProcessor = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            MemoryLayout.structLayout(
                    RuntimeHelper.POINTER.withName("opaque"),
                    RuntimeHelper.POINTER.withName("get_buffer"),
                    RuntimeHelper.POINTER.withName("release_buffer"),
                    RuntimeHelper.POINTER.withName("seek"),
                    RuntimeHelper.POINTER.withName("set_finalized_position")
            ).withName("JxlEncoderOutputProcessor")
    );
    static final  MethodHandle jxlEncoderSetOutputProcessor = RuntimeHelper.downcallHandle(
            "JxlEncoderSetOutputProcessor",
            intPtrOutputProcessor
    );
}
