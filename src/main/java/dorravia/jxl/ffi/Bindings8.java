/*
 * Defines the animation-header layout with its four accessors and the basic-info layout that
 * embeds it; Bindings9 to Bindings12 derive the basic-info field handles from the latter. Names
 * repeat inside the basic-info layout, since the nested preview struct has its own xsize and
 * ysize. A one-step path looks only at top-level members, though, so the basic-info xsize handle
 * reads byte 4 and never preview's xsize at 72. The trailing 100-byte padding member is what makes
 * allocate reserve all 204 bytes instead of 104.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.MemoryLayout;
import java.lang.foreign.StructLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Holds the JxlAnimationHeader layout and accessors, and the JxlBasicInfo layout that embeds it.
 */
final class Bindings8 {

    private Bindings8() {
    }
    /**
     * Four ints at bytes 0, 4, 8 and 12: 16 bytes, the size the animation member takes in basic
     * info, from 80 to 96.
     */
    static final StructLayout animationHeaderLayout = MemoryLayout.structLayout(
            ValueLayout.JAVA_INT.withName("tps_numerator"),
            ValueLayout.JAVA_INT.withName("tps_denominator"),
            ValueLayout.JAVA_INT.withName("num_loops"),
            ValueLayout.JAVA_INT.withName("have_timecodes")
    ).withName("JxlAnimationHeader");
    /**
     * Offsets count from the start of an animation-header segment; inside a basic info, use a
     * slice from byte 80, so tps_numerator lands at 80 and have_timecodes at 92.
     */
    static final VarHandle tpsNumeratorHandle = MethodHandles.insertCoordinates(animationHeaderLayout.varHandle(MemoryLayout.PathElement.groupElement("tps_numerator")), 1, 0L);
    static final VarHandle tpsDenominatorHandle = MethodHandles.insertCoordinates(animationHeaderLayout.varHandle(MemoryLayout.PathElement.groupElement("tps_denominator")), 1, 0L);
    static final VarHandle numLoopsHandle = MethodHandles.insertCoordinates(animationHeaderLayout.varHandle(MemoryLayout.PathElement.groupElement("num_loops")), 1, 0L);
    static final VarHandle haveTimecodesHandle = MethodHandles.insertCoordinates(animationHeaderLayout.varHandle(MemoryLayout.PathElement.groupElement("have_timecodes")), 1, 0L);
    /**
     * 18 four-byte fields (0 to 68), preview at 72, animation at 80, the intrinsic sizes at 96 and
     * 100, and 100 bytes of padding from 104: 204 bytes in all.
     */
    static final StructLayout basicInfoLayout = MemoryLayout.structLayout(
            ValueLayout.JAVA_INT.withName("have_container"),
            ValueLayout.JAVA_INT.withName("xsize"),
            ValueLayout.JAVA_INT.withName("ysize"),
            ValueLayout.JAVA_INT.withName("bits_per_sample"),
            ValueLayout.JAVA_INT.withName("exponent_bits_per_sample"),
            ValueLayout.JAVA_FLOAT.withName("intensity_target"),
            ValueLayout.JAVA_FLOAT.withName("min_nits"),
            ValueLayout.JAVA_INT.withName("relative_to_max_display"),
            ValueLayout.JAVA_FLOAT.withName("linear_below"),
            ValueLayout.JAVA_INT.withName("uses_original_profile"),
            ValueLayout.JAVA_INT.withName("have_preview"),
            ValueLayout.JAVA_INT.withName("have_animation"),
            ValueLayout.JAVA_INT.withName("orientation"),
            ValueLayout.JAVA_INT.withName("num_color_channels"),
            ValueLayout.JAVA_INT.withName("num_extra_channels"),
            ValueLayout.JAVA_INT.withName("alpha_bits"),
            ValueLayout.JAVA_INT.withName("alpha_exponent_bits"),
            ValueLayout.JAVA_INT.withName("alpha_premultiplied"),
            MemoryLayout.structLayout(
                    ValueLayout.JAVA_INT.withName("xsize"),
                    ValueLayout.JAVA_INT.withName("ysize")
            ).withName("preview"),
            animationHeaderLayout.withName("animation"),
            ValueLayout.JAVA_INT.withName("intrinsic_xsize"),
            ValueLayout.JAVA_INT.withName("intrinsic_ysize"),
            MemoryLayout.sequenceLayout(100, ValueLayout.JAVA_BYTE).withName("padding")
    ).withName("JxlBasicInfo");
}
