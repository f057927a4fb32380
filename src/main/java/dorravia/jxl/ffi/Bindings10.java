/*
 * Derives six accessors for fields of the basic-info layout in Bindings8, covering bytes 24 to 47
 * from min_nits to have_animation. Each has its base offset fixed at zero and takes only the
 * struct segment.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.MemoryLayout;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Holds JxlBasicInfo field accessors.
 */
final class Bindings10 {

    private Bindings10() {
    }
    /**
     * min_nits at byte 24 and linear_below at 32 are floats, so those two handles get and set
     * float; the other four use int.
     */
    static final VarHandle minNitsHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("min_nits")), 1, 0L);
    static final VarHandle relativeToMaxDisplayHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("relative_to_max_display")), 1, 0L);
    static final VarHandle linearBelowHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("linear_below")), 1, 0L);
    /**
     * uses_original_profile sits at byte 36, between linear_below and have_preview.
     */
    static final VarHandle usesOriginalProfileHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("uses_original_profile")), 1, 0L);
    static final VarHandle havePreviewHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("have_preview")), 1, 0L);
    static final VarHandle haveAnimationHandle = MethodHandles.insertCoordinates(Bindings8.basicInfoLayout.varHandle(MemoryLayout.PathElement.groupElement("have_animation")), 1, 0L);
}
