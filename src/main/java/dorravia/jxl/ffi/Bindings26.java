/*
 * Defines decoder handles for an intensity target, an output color profile and a CMS; the CMS
 * handle takes an eight-field struct by value. The intPtrPtrPtrLong descriptor declared here is
 * reused by Bindings27, Bindings28 and Bindings36.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

final class Bindings26 {

    private Bindings26() {
    }
    static final FunctionDescriptor intPtrFloat = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_FLOAT
    );
    static final  MethodHandle jxlDecoderSetDesiredIntensityTarget = RuntimeHelper.downcallHandle(
            "JxlDecoderSetDesiredIntensityTarget",
            intPtrFloat
    );
    /**
     * Shape is int f(POINTER, POINTER, POINTER, long): three segments then a long, the order in
     * which every handle built on it must be invoked.
     */
    static final FunctionDescriptor intPtrPtrPtrLong = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_LONG
    );
    static final  MethodHandle jxlDecoderSetOutputColorProfile = RuntimeHelper.downcallHandle(
            "JxlDecoderSetOutputColorProfile",
            intPtrPtrPtrLong
    );
    /**
     * The second argument is a struct layout rather than POINTER, so the struct is passed by
     * value: callers hand over a segment holding the eight pointer fields in exactly this order.
     * Its field order must stay identical to Bindings34.voidPtrCmsInterface.
     */
    static final FunctionDescriptor intPtrCmsInterface = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            MemoryLayout.structLayout(
                    RuntimeHelper.POINTER.withName("set_fields_data"),
                    RuntimeHelper.POINTER.withName("set_fields_from_icc"),
                    RuntimeHelper.POINTER.withName("init_data"),
                    RuntimeHelper.POINTER.withName("init"),
                    RuntimeHelper.POINTER.withName("get_src_buf"),
                    RuntimeHelper.POINTER.withName("get_dst_buf"),
                    RuntimeHelper.POINTER.withName("run"),
                    RuntimeHelper.POINTER.withName("destroy")
            ).withName("")
    );
    static final  MethodHandle jxlDecoderSetCms = RuntimeHelper.downcallHandle(
            "JxlDecoderSetCms",
            intPtrCmsInterface
    );
}
