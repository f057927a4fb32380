/*
 * Describes the native color-profile and ICC-buffer structs as memory layouts and derives
 * VarHandles that access single fields at the start of a segment. It also holds the unnamed
 * downcall for the Bindings2.intPtrPtrLongPtrPtr signature.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.MemoryLayout;
import java.lang.foreign.StructLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

final class Bindings3 {

    private Bindings3() {
    }
    static final  MethodHandle setFieldsFromIccDowncall = RuntimeHelper.downcallHandle(
            Bindings2.intPtrPtrLongPtrPtr
    );
    /**
     * Offsets inside color_encoding are as follows. The ints sit at 0 and 4, white_point_xy spans
     * 8 to 23 and primaries sits at 24, followed by four padding bytes so the doubles start at 32.
     * transfer_function at 80 is padded the same way so gamma sits at 88, and padding after
     * rendering_intent at 96 makes the struct 104 bytes. num_channels therefore stays 8-byte
     * aligned; with an 8-byte pointer it lands at 120, for a 128-byte total.
     */
    static final StructLayout colorProfileLayout = MemoryLayout.structLayout(
            MemoryLayout.structLayout(
                    RuntimeHelper.POINTER.withName("data"),
                    ValueLayout.JAVA_LONG.withName("size")
            ).withName("icc"),
            MemoryLayout.structLayout(
                    ValueLayout.JAVA_INT.withName("color_space"),
                    ValueLayout.JAVA_INT.withName("white_point"),
                    MemoryLayout.sequenceLayout(2, ValueLayout.JAVA_DOUBLE).withName("white_point_xy"),
                    ValueLayout.JAVA_INT.withName("primaries"),
                    MemoryLayout.paddingLayout(4),
                    MemoryLayout.sequenceLayout(2, ValueLayout.JAVA_DOUBLE).withName("primaries_red_xy"),
                    MemoryLayout.sequenceLayout(2, ValueLayout.JAVA_DOUBLE).withName("primaries_green_xy"),
                    MemoryLayout.sequenceLayout(2, ValueLayout.JAVA_DOUBLE).withName("primaries_blue_xy"),
                    ValueLayout.JAVA_INT.withName("transfer_function"),
                    MemoryLayout.paddingLayout(4),
                    ValueLayout.JAVA_DOUBLE.withName("gamma"),
                    ValueLayout.JAVA_INT.withName("rendering_intent"),
                    MemoryLayout.paddingLayout(4)
            ).withName("color_encoding"),
            ValueLayout.JAVA_LONG.withName("num_channels")
    ).withName("");
    static final StructLayout iccBufferLayout = MemoryLayout.structLayout(
            RuntimeHelper.POINTER.withName("data"),
            ValueLayout.JAVA_LONG.withName("size")
    ).withName("");
    /**
     * A layout VarHandle takes a segment plus a base offset. Inserting 0L at coordinate 1 fixes
     * that offset, so these handles take only the segment and access the field relative to its
     * first byte; callers must pass a segment that begins at the struct.
     */
    static final VarHandle iccBufferDataHandle = MethodHandles.insertCoordinates(iccBufferLayout.varHandle(MemoryLayout.PathElement.groupElement("data")), 1, 0L);
    static final VarHandle iccBufferSizeHandle = MethodHandles.insertCoordinates(iccBufferLayout.varHandle(MemoryLayout.PathElement.groupElement("size")), 1, 0L);
    static final VarHandle colorProfileNumChannelsHandle = MethodHandles.insertCoordinates(colorProfileLayout.varHandle(MemoryLayout.PathElement.groupElement("num_channels")), 1, 0L);
}
