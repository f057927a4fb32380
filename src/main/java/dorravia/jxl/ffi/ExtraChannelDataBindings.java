/*
 * Completes the chunked frame input source bindings with the extra-channel callbacks. It provides
 * var handles for the get_extra_channel_pixel_format and get_extra_channel_data_at slots of the
 * layout from ChunkedFrameSourceBindings. It also builds an upcall stub and a descriptor-only
 * downcall handle for the data callback, plus an upcall stub for release_buffer.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Method handle implementations for extra channel data callbacks.
 *
 * <p>This class provides downcall and upcall method handles for callbacks used to
 * retrieve and manage extra channel pixel data during chunked frame encoding.
 */
final class ExtraChannelDataBindings {

    private ExtraChannelDataBindings() {
    }

    static final VarHandle GET_EXTRA_CHANNEL_PIXEL_FORMAT_VAR_HANDLE =
        MethodHandles.insertCoordinates(ChunkedFrameSourceBindings.CHUNKED_FRAME_INPUT_SOURCE_LAYOUT.varHandle(
            MemoryLayout.PathElement.groupElement("get_extra_channel_pixel_format")), 1, 0L);

    /**
     * Same shape as the color data descriptor in ChunkedFrameSourceBindings plus one more long
     * argument, giving five longs between the leading and trailing pointers; the stub and downcall
     * handle below share it.
     */
    static final FunctionDescriptor EXTRA_CHANNEL_DATA_AT_DESCRIPTOR = FunctionDescriptor.of(
        RuntimeHelper.POINTER, RuntimeHelper.POINTER,
        ValueLayout.JAVA_LONG, ValueLayout.JAVA_LONG, ValueLayout.JAVA_LONG, ValueLayout.JAVA_LONG,
        ValueLayout.JAVA_LONG,
        RuntimeHelper.POINTER);

    static final MethodHandle GET_EXTRA_CHANNEL_DATA_AT_STUB = RuntimeHelper.upcallHandle(
        JxlChunkedFrameInputSource.get_extra_channel_data_at.class, "apply",
        EXTRA_CHANNEL_DATA_AT_DESCRIPTOR);

    static final MethodHandle GET_EXTRA_CHANNEL_DATA_AT_HANDLE = RuntimeHelper.downcallHandle(
        EXTRA_CHANNEL_DATA_AT_DESCRIPTOR);

    /**
     * Reaches the fifth pointer slot, four pointer widths from the start, with the base offset
     * fixed at 0L.
     */
    static final VarHandle GET_EXTRA_CHANNEL_DATA_AT_VAR_HANDLE =
        MethodHandles.insertCoordinates(ChunkedFrameSourceBindings.CHUNKED_FRAME_INPUT_SOURCE_LAYOUT.varHandle(
            MemoryLayout.PathElement.groupElement("get_extra_channel_data_at")), 1, 0L);

    static final MethodHandle RELEASE_BUFFER_STUB = RuntimeHelper.upcallHandle(
        JxlChunkedFrameInputSource.release_buffer.class, "apply",
        Bindings17.voidPtrPtr);
}
