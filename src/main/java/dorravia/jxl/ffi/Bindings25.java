/*
 * Builds the decoder's color-profile handles from two descriptors declared here and one borrowed
 * from Bindings24. Reading Bindings24.intPtrPtr while this class initializes first initializes
 * Bindings24, so an exception thrown there surfaces here as a class-initialization error.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

final class Bindings25 {

    private Bindings25() {
    }
    /**
     * Shape is int f(POINTER, int, POINTER), shared by the encoded-profile and ICC-size handles.
     * The int sits second, so callers pass it between the two segments.
     */
    static final FunctionDescriptor intPtrIntPtr = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER
    );
    static final  MethodHandle jxlDecoderGetColorAsEncodedProfile = RuntimeHelper.downcallHandle(
            "JxlDecoderGetColorAsEncodedProfile",
            intPtrIntPtr
    );
    static final  MethodHandle jxlDecoderGetICCProfileSize = RuntimeHelper.downcallHandle(
            "JxlDecoderGetICCProfileSize",
            intPtrIntPtr
    );
    static final FunctionDescriptor intPtrIntPtrLong = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_LONG
    );
    static final  MethodHandle jxlDecoderGetColorAsICCProfile = RuntimeHelper.downcallHandle(
            "JxlDecoderGetColorAsICCProfile",
            intPtrIntPtrLong
    );
    static final  MethodHandle jxlDecoderSetPreferredColorProfile = RuntimeHelper.downcallHandle(
            "JxlDecoderSetPreferredColorProfile",
            Bindings24.intPtrPtr
    );
}
