/*
 * Defines the blend-info struct of four int fields and derives its accessors, then nests it inside
 * the layer-info struct. Handles made from blendInfoLayout measure offsets from the start of a
 * blend-info segment. They therefore work both on a standalone struct and on a layer-info slice
 * from byte 20.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.MemoryLayout;
import java.lang.foreign.StructLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Holds the JxlBlendInfo layout and accessors, and the JxlLayerInfo layout that embeds it.
 */
final class Bindings14 {

    private Bindings14() {
    }
    /**
     * Four ints at bytes 0, 4, 8 and 12: 16 bytes, with no padding.
     */
    static final StructLayout blendInfoLayout = MemoryLayout.structLayout(
            ValueLayout.JAVA_INT.withName("blendmode"),
            ValueLayout.JAVA_INT.withName("source"),
            ValueLayout.JAVA_INT.withName("alpha"),
            ValueLayout.JAVA_INT.withName("clamp")
    ).withName("JxlBlendInfo");
    /**
     * Each handle reads one int at its fixed offset; clampHandle, for example, reads byte 12 of
     * whatever segment it gets.
     */
    static final VarHandle blendmodeHandle = MethodHandles.insertCoordinates(blendInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("blendmode")), 1, 0L);
    static final VarHandle sourceHandle = MethodHandles.insertCoordinates(blendInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("source")), 1, 0L);
    static final VarHandle alphaHandle = MethodHandles.insertCoordinates(blendInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("alpha")), 1, 0L);
    static final VarHandle clampHandle = MethodHandles.insertCoordinates(blendInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("clamp")), 1, 0L);
    /**
     * Five 4-byte fields, blend_info at 20 and save_as_reference at 36: 40 bytes in all.
     */
    static final StructLayout layerInfoLayout = MemoryLayout.structLayout(
            ValueLayout.JAVA_INT.withName("have_crop"),
            ValueLayout.JAVA_INT.withName("crop_x0"),
            ValueLayout.JAVA_INT.withName("crop_y0"),
            ValueLayout.JAVA_INT.withName("xsize"),
            ValueLayout.JAVA_INT.withName("ysize"),
            blendInfoLayout.withName("blend_info"),
            ValueLayout.JAVA_INT.withName("save_as_reference")
    ).withName("JxlLayerInfo");
}
