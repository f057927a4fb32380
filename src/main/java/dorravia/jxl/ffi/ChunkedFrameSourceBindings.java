/*
 * Describes libjxl's JxlChunkedFrameInputSource struct as six pointer fields, in declaration
 * order. From that layout it derives var handles for the opaque and color-pixel-format slots. It
 * also holds an upcall stub for the color pixel format callback, the descriptor shared by the
 * color data callback, and a handle for flushing encoder input. ChunkedFrameSourceCallbacks,
 * ChunkedFrameSourceEncoderBindings and ExtraChannelDataBindings read the layout and descriptor
 * from here, so using any of them initializes this class first.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.StructLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Memory layouts, var handles, and method handles for JXL chunked frame source operations.
 *
 * <p>This class contains the {@code JxlChunkedFrameInputSource} layout definition, var handles
 * for accessing its fields, and method handle initializers for callbacks related to chunked
 * frame encoding.
 */
final class ChunkedFrameSourceBindings {

    private ChunkedFrameSourceBindings() {
    }

    static final MethodHandle FLUSH_INPUT_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderFlushInput", Bindings21.intPtr);

    // JxlChunkedFrameInputSource layout (struct of 6 pointer fields)
    // =========================================================================
    static final StructLayout CHUNKED_FRAME_INPUT_SOURCE_LAYOUT = MemoryLayout.structLayout(
        RuntimeHelper.POINTER.withName("opaque"),
        RuntimeHelper.POINTER.withName("get_color_channels_pixel_format"),
        RuntimeHelper.POINTER.withName("get_color_channel_data_at"),
        RuntimeHelper.POINTER.withName("get_extra_channel_pixel_format"),
        RuntimeHelper.POINTER.withName("get_extra_channel_data_at"),
        RuntimeHelper.POINTER.withName("release_buffer")
    ).withName("JxlChunkedFrameInputSource");

    /**
     * Coordinate 1 of a layout var handle is the base byte offset, and fixing it to 0L leaves a
     * handle that takes just the struct segment and reaches opaque at its start. This field must
     * stay below the layout field, since static fields initialize in textual order and an earlier
     * placement would see a null layout.
     */
    static final VarHandle OPAQUE_VAR_HANDLE = MethodHandles.insertCoordinates(CHUNKED_FRAME_INPUT_SOURCE_LAYOUT.varHandle(
        MemoryLayout.PathElement.groupElement("opaque")), 1, 0L);

    static final MethodHandle GET_COLOR_CHANNELS_PIXEL_FORMAT_STUB = RuntimeHelper.upcallHandle(
        JxlChunkedFrameInputSource.get_color_channels_pixel_format.class, "apply",
        Bindings17.voidPtrPtr);

    static final VarHandle GET_COLOR_CHANNELS_PIXEL_FORMAT_VAR_HANDLE = MethodHandles.insertCoordinates(CHUNKED_FRAME_INPUT_SOURCE_LAYOUT.varHandle(
        MemoryLayout.PathElement.groupElement("get_color_channels_pixel_format")), 1, 0L);

    static final FunctionDescriptor GET_COLOR_CHANNEL_DATA_AT_DESCRIPTOR = FunctionDescriptor.of(
        RuntimeHelper.POINTER, RuntimeHelper.POINTER,
        ValueLayout.JAVA_LONG, ValueLayout.JAVA_LONG, ValueLayout.JAVA_LONG, ValueLayout.JAVA_LONG,
        RuntimeHelper.POINTER);

}
