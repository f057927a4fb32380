/*
 * Binds three decoder functions: a multithreaded image-out callback registration taking five
 * POINTER arguments, and the size query and setter for extra-channel buffers. Each descriptor is
 * declared next to the one handle here that uses it.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

final class Bindings30 {

    private Bindings30() {
    }
    static final FunctionDescriptor intPtrPtrPtrPtrPtrPtr = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER
    );
    static final  MethodHandle jxlDecoderSetMultithreadedImageOutCallback = RuntimeHelper.downcallHandle(
            "JxlDecoderSetMultithreadedImageOutCallback",
            intPtrPtrPtrPtrPtrPtr
    );
    /**
     * The int comes last, after three segments; Bindings31.intPtrPtrInt is the same int-last shape
     * with one segment fewer.
     */
    static final FunctionDescriptor intPtrPtrPtrInt = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_INT
    );
    static final  MethodHandle jxlDecoderExtraChannelBufferSize = RuntimeHelper.downcallHandle(
            "JxlDecoderExtraChannelBufferSize",
            intPtrPtrPtrInt
    );
    /**
     * Same as intPtrPtrPtrInt with a long inserted before the final int, so the setter takes an
     * extra long in that position and the size query does not.
     */
    static final FunctionDescriptor intPtrPtrPtrLongInt = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_LONG,
            ValueLayout.JAVA_INT
    );
    static final  MethodHandle jxlDecoderSetExtraChannelBuffer = RuntimeHelper.downcallHandle(
            "JxlDecoderSetExtraChannelBuffer",
            intPtrPtrPtrLongInt
    );
}
