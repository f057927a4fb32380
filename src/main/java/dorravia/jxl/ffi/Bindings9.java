/*
 * Derives the first six basic-info accessors from the layout in Bindings8, covering bytes 0 to 23.
 * Each has its base offset fixed at zero, so it takes only the struct segment.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.MemoryLayout;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Holds JxlBasicInfo field accessors, continued in Bindings10 to Bindings12.
 */
final class Bindings9 {

    private Bindings9() {
    }
    static final VarHandle haveContainerHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("have_container")), 1, 0L);
    /**
     * xsize here is the top-level field at byte 4; ysize follows at 8.
     */
    static final VarHandle xsizeHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("xsize")), 1, 0L);
    static final VarHandle ysizeHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("ysize")), 1, 0L);
    static final VarHandle bitsPerSampleHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("bits_per_sample")), 1, 0L);
    static final VarHandle exponentBitsPerSampleHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("exponent_bits_per_sample")), 1, 0L);
    /**
     * intensity_target at byte 20 is a float, so this handle gets and sets float while the other
     * five use int.
     */
    static final VarHandle intensityTargetHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("intensity_target")), 1, 0L);
}
