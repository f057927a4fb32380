/*
 * Binds encoder frame bit depth plus JPEG and image frame adding. It then lays out the
 * five-pointer output-processor struct, whose fields Bindings36, Bindings37 and Bindings38 access
 * by name through VarHandles.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.StructLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

final class Bindings36 {

    private Bindings36() {
    }
    static final  MethodHandle jxlEncoderSetFrameBitDepth = RuntimeHelper.downcallHandle(
            "JxlEncoderSetFrameBitDepth",
            Bindings24.intPtrPtr
    );
    static final  MethodHandle jxlEncoderAddJPEGFrame = RuntimeHelper.downcallHandle(
            "JxlEncoderAddJPEGFrame",
            Bindings23.intPtrPtrLong
    );
    static final  MethodHandle jxlEncoderAddImageFrame = RuntimeHelper.downcallHandle(
            "JxlEncoderAddImageFrame",
            Bindings26.intPtrPtrPtrLong
    );
    /**
     * The field names here are the paths the VarHandles look up with groupElement, and an unknown
     * name makes that lookup throw. Any rename or reorder must also be mirrored in
     * Bindings38.intPtrOutputProcessor.
     */
    static final StructLayout outputProcessorLayout = MemoryLayout.structLayout(
            RuntimeHelper.POINTER.withName("opaque"),
            RuntimeHelper.POINTER.withName("get_buffer"),
            RuntimeHelper.POINTER.withName("release_buffer"),
            RuntimeHelper.POINTER.withName("seek"),
            RuntimeHelper.POINTER.withName("set_finalized_position")
    ).withName("JxlEncoderOutputProcessor");
    /**
     * Fixing the base offset to 0L leaves a handle that takes just the segment and accesses the
     * opaque field at its start.
     */
    static final VarHandle opaqueHandle = MethodHandles.insertCoordinates(outputProcessorLayout.varHandle(MemoryLayout.PathElement.groupElement("opaque")), 1, 0L);
    static final FunctionDescriptor ptrPtrPtr = FunctionDescriptor.of(RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER
    );
}
