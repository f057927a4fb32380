/*
 * Derives six accessors for the int fields at bytes 48 to 71 of the basic-info layout in
 * Bindings8, from orientation through alpha_premultiplied, each taking only the struct segment.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.MemoryLayout;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Holds JxlBasicInfo field accessors.
 */
final class Bindings11 {

    private Bindings11() {
    }
    static final VarHandle orientationHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("orientation")), 1, 0L);
    /**
     * num_color_channels at 52 and num_extra_channels at 56 are adjacent; RoundTrip adds the two
     * to report a channel total.
     */
    static final VarHandle numColorChannelsHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("num_color_channels")), 1, 0L);
    static final VarHandle numExtraChannelsHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("num_extra_channels")), 1, 0L);
    static final VarHandle alphaBitsHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("alpha_bits")), 1, 0L);
    static final VarHandle alphaExponentBitsHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("alpha_exponent_bits")), 1, 0L);
    /**
     * alpha_premultiplied at 68 is the last scalar before the nested preview struct at 72.
     */
    static final VarHandle alphaPremultipliedHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("alpha_premultiplied")), 1, 0L);
}
