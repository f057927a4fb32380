package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Method handle initializers for encoder-specific chunked frame operations.
 *
 * <p>This class contains downcall method handles for encoder operations that work with
 * chunked frame sources, including adding chunked frames, setting extra channel buffers,
 * and managing boxes.
 */
final class ChunkedFrameSourceEncoderBindings {

    /**
     * Holds only static handles, so it is never instantiated.
     */
    private ChunkedFrameSourceEncoderBindings() {
    }

    /**
     * The last field of the shared layout; its offset depends on the five pointer fields before
     * it.
     */
    static final VarHandle RELEASE_BUFFER_VAR_HANDLE =
        MethodHandles.insertCoordinates(ChunkedFrameSourceBindings.CHUNKED_FRAME_INPUT_SOURCE_LAYOUT.varHandle(
            MemoryLayout.PathElement.groupElement("release_buffer")), 1, 0L);

    /**
     * The struct is passed by value, so the whole six-pointer layout is copied into the call and
     * not passed as a pointer.
     */
    static final FunctionDescriptor ADD_CHUNKED_FRAME_DESCRIPTOR = FunctionDescriptor.of(
        ValueLayout.JAVA_INT, RuntimeHelper.POINTER, ValueLayout.JAVA_INT,
        ChunkedFrameSourceBindings.CHUNKED_FRAME_INPUT_SOURCE_LAYOUT);

    static final MethodHandle ADD_CHUNKED_FRAME_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderAddChunkedFrame", ADD_CHUNKED_FRAME_DESCRIPTOR);

    /**
     * Shares its descriptor with the box call through the generated constants; changing one
     * changes the other.
     */
    static final MethodHandle SET_EXTRA_CHANNEL_BUFFER_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderSetExtraChannelBuffer", Bindings30.intPtrPtrPtrLongInt);

    static final MethodHandle ADD_BOX_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderAddBox", Bindings30.intPtrPtrPtrLongInt);

    /**
     * Uses the same pointer-only descriptor as the flush-input call.
     */
    static final MethodHandle USE_BOXES_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderUseBoxes", Bindings21.intPtr);

}
