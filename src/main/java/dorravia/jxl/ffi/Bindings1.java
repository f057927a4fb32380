/*
 * Describes the native pixel-format struct as a Java layout and derives one VarHandle per named
 * field for the JxlPixelFormat wrapper. Each handle's base-offset coordinate is fixed at zero, so
 * it takes only the struct segment and reads the field at its offset within that segment.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.MemoryLayout;
import java.lang.foreign.StructLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Holds the JxlPixelFormat layout and its field accessors.
 */
final class Bindings1 {

    private Bindings1() {
    }
    /**
     * Three 4-byte fields, 4 bytes of padding, then the size_t align at 16: 24 bytes in all.
     */
    static final StructLayout pixelFormatLayout = MemoryLayout.structLayout(
            ValueLayout.JAVA_INT.withName("num_channels"),
            ValueLayout.JAVA_INT.withName("data_type"),
            ValueLayout.JAVA_INT.withName("endianness"),
            MemoryLayout.paddingLayout(4),
            ValueLayout.JAVA_LONG.withName("align")
    ).withName("JxlPixelFormat");
    /**
     * Inserting 0L at coordinate 1 removes the base offset; get(seg) then reads num_channels at
     * byte 0, data_type at 4 and endianness at 8.
     */
    static final VarHandle numChannelsHandle = MethodHandles.insertCoordinates(pixelFormatLayout.varHandle(MemoryLayout.PathElement.groupElement("num_channels")), 1, 0L);
    static final VarHandle dataTypeHandle = MethodHandles.insertCoordinates(pixelFormatLayout.varHandle(MemoryLayout.PathElement.groupElement("data_type")), 1, 0L);
    static final VarHandle endiannessHandle = MethodHandles.insertCoordinates(pixelFormatLayout.varHandle(MemoryLayout.PathElement.groupElement("endianness")), 1, 0L);
    static final VarHandle alignHandle = MethodHandles.insertCoordinates(pixelFormatLayout.varHandle(MemoryLayout.PathElement.groupElement("align")), 1, 0L);
}
