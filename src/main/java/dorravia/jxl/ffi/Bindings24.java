/*
 * Holds decoder method handles and three shared function descriptors as static final fields, all
 * built once when the class initializes. Sibling classes such as Bindings25, Bindings27 and
 * Bindings35 read these descriptors, so touching any of those fields initializes this class and
 * creates its four handles as well.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

final class Bindings24 {

    private Bindings24() {
    }
    static final  MethodHandle jxlDecoderCloseInput = RuntimeHelper.downcallHandle(
            "JxlDecoderCloseInput",
            CmsRunBindings.VOID_POINTER_DESCRIPTOR
    );
    /**
     * Shape is int f(POINTER, POINTER). Many handles in other classes are built on this one
     * descriptor, so changing it changes how each of them must be invoked.
     */
    static final FunctionDescriptor intPtrPtr = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER
    );
    static final  MethodHandle jxlDecoderGetBasicInfo = RuntimeHelper.downcallHandle(
            "JxlDecoderGetBasicInfo",
            intPtrPtr
    );
    static final FunctionDescriptor intPtrLongPtr = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_LONG,
            RuntimeHelper.POINTER
    );
    static final  MethodHandle jxlDecoderGetExtraChannelInfo = RuntimeHelper.downcallHandle(
            "JxlDecoderGetExtraChannelInfo",
            intPtrLongPtr
    );
    static final FunctionDescriptor intPtrLongPtrLong = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_LONG,
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_LONG
    );
    static final  MethodHandle jxlDecoderGetExtraChannelName = RuntimeHelper.downcallHandle(
            "JxlDecoderGetExtraChannelName",
            intPtrLongPtrLong
    );
}
