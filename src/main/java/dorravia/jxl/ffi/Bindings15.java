/*
 * Derives accessors for the six int fields of the layer-info layout in Bindings14, each with its
 * base offset fixed at zero so it takes only a layer-info segment.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.MemoryLayout;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Holds JxlLayerInfo field accessors; blend_info is reached as a slice.
 */
final class Bindings15 {

    private Bindings15() {
    }
    static final VarHandle haveCropHandle = MethodHandles.insertCoordinates(Bindings14.layerInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("have_crop")), 1, 0L);
    static final VarHandle cropX0Handle = MethodHandles.insertCoordinates(Bindings14.layerInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("crop_x0")), 1, 0L);
    static final VarHandle cropY0Handle = MethodHandles.insertCoordinates(Bindings14.layerInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("crop_y0")), 1, 0L);
    /**
     * xsize here is byte 12 of a layer-info segment, unrelated to the basic-info xsize handle in
     * Bindings9 despite the shared name.
     */
    static final VarHandle xsizeHandle = MethodHandles.insertCoordinates(Bindings14.layerInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("xsize")), 1, 0L);
    static final VarHandle ysizeHandle = MethodHandles.insertCoordinates(Bindings14.layerInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("ysize")), 1, 0L);
    /**
     * save_as_reference at byte 36 comes after the 16 bytes of blend info that start at 20.
     */
    static final VarHandle saveAsReferenceHandle = MethodHandles.insertCoordinates(Bindings14.layerInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("save_as_reference")), 1, 0L);
}
