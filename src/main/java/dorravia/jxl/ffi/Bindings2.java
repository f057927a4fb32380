/*
 * Defines the bit-depth struct with three int fields and derives one accessor per field. It also
 * binds the callback that derives colour fields from ICC bytes, so a Java implementation can be
 * handed to native code as a function pointer.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.StructLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Holds the JxlBitDepth layout and accessors, and the set_fields_from_icc callback shape.
 */
final class Bindings2 {

    private Bindings2() {
    }
    /**
     * Three ints at bytes 0, 4 and 8: 12 bytes in all.
     */
    static final StructLayout bitDepthLayout = MemoryLayout.structLayout(
            ValueLayout.JAVA_INT.withName("type"),
            ValueLayout.JAVA_INT.withName("bits_per_sample"),
            ValueLayout.JAVA_INT.withName("exponent_bits_per_sample")
    ).withName("JxlBitDepth");
    /**
     * type sits at byte 0; the two sample counts follow at 4 and 8.
     */
    static final VarHandle typeHandle = MethodHandles.insertCoordinates(bitDepthLayout.varHandle(MemoryLayout.PathElement.groupElement("type")), 1, 0L);
    static final VarHandle bitsPerSampleHandle = MethodHandles.insertCoordinates(bitDepthLayout.varHandle(MemoryLayout.PathElement.groupElement("bits_per_sample")), 1, 0L);
    static final VarHandle exponentBitsPerSampleHandle = MethodHandles.insertCoordinates(bitDepthLayout.varHandle(MemoryLayout.PathElement.groupElement("exponent_bits_per_sample")), 1, 0L);
    /**
     * int(user_data, icc_data, icc_size, color_encoding, cmyk): the callee fills the colour
     * encoding and the cmyk flag from the ICC bytes.
     */
    static final FunctionDescriptor intPtrPtrLongPtrPtr = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_LONG,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER
    );
    /**
     * Wraps a Java jpegxl_cms_set_fields_from_icc_func as a native stub; its long carries the ICC
     * byte count, so icc_data must point at that many readable bytes.
     */
    static final  MethodHandle setFieldsFromIccUpcall = RuntimeHelper.upcallHandle(jpegxl_cms_set_fields_from_icc_func.class, "apply",
            intPtrPtrLongPtrPtr
    );
}
