/*
 * Derives accessors for intrinsic_xsize at byte 96 and intrinsic_ysize at 100 of the basic-info
 * layout, the last fields before its 100-byte padding, each taking only the struct segment.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.MemoryLayout;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Holds the JxlBasicInfo intrinsic size accessors.
 */
final class Bindings12 {

    private Bindings12() {
    }
    static final VarHandle intrinsicXsizeHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("intrinsic_xsize")), 1, 0L);
    static final VarHandle intrinsicYsizeHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("intrinsic_ysize")), 1, 0L);
}
