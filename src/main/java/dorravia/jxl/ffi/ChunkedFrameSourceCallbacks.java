/*
 * Builds the native-callable pieces for two callbacks of the chunked frame input source:
 * color-channel data and extra-channel pixel format. It reuses the struct layout and the color
 * data descriptor held in ChunkedFrameSourceBindings. Each of the two callbacks gets an upcall
 * stub for Java code and a downcall handle built from the descriptor alone, with no export name.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Method handle implementations for chunked frame source callbacks.
 *
 * <p>This class provides downcall and upcall method handles for callbacks used during
 * chunked frame encoding, including pixel data retrieval and extra channel handling.
 */
final class ChunkedFrameSourceCallbacks {

    private ChunkedFrameSourceCallbacks() {
    }

    static final MethodHandle GET_COLOR_CHANNEL_DATA_AT_STUB = RuntimeHelper.upcallHandle(
        JxlChunkedFrameInputSource.get_color_channel_data_at.class, "apply",
        ChunkedFrameSourceBindings.GET_COLOR_CHANNEL_DATA_AT_DESCRIPTOR);

    static final MethodHandle GET_COLOR_CHANNEL_DATA_AT_HANDLE = RuntimeHelper.downcallHandle(
        ChunkedFrameSourceBindings.GET_COLOR_CHANNEL_DATA_AT_DESCRIPTOR);

    /**
     * The base offset is fixed to 0L, so the handle takes only the struct segment and touches the
     * third pointer slot, two pointer widths in.
     */
    static final VarHandle GET_COLOR_CHANNEL_DATA_AT_VAR_HANDLE =
        MethodHandles.insertCoordinates(ChunkedFrameSourceBindings.CHUNKED_FRAME_INPUT_SOURCE_LAYOUT.varHandle(
            MemoryLayout.PathElement.groupElement("get_color_channel_data_at")), 1, 0L);

    /**
     * The stub and the downcall handle below share this descriptor, so changing it changes both
     * signatures together.
     */
    static final FunctionDescriptor EXTRA_CHANNEL_PIXEL_FORMAT_DESCRIPTOR = FunctionDescriptor.ofVoid(
        RuntimeHelper.POINTER, ValueLayout.JAVA_LONG, RuntimeHelper.POINTER);

    static final MethodHandle GET_EXTRA_CHANNEL_PIXEL_FORMAT_STUB = RuntimeHelper.upcallHandle(
        JxlChunkedFrameInputSource.get_extra_channel_pixel_format.class, "apply",
        EXTRA_CHANNEL_PIXEL_FORMAT_DESCRIPTOR);

    static final MethodHandle GET_EXTRA_CHANNEL_PIXEL_FORMAT_HANDLE = RuntimeHelper.downcallHandle(
        EXTRA_CHANNEL_PIXEL_FORMAT_DESCRIPTOR);
}
