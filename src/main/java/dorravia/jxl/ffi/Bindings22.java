/*
 * Binds decoder option calls and the basic-info size hint as downcall handles, each looked up by
 * its native symbol name.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * Holds decoder option handles.
 */
final class Bindings22 {

    private Bindings22() {
    }
    /**
     * One pointer in, a size_t out as long; JxlDecoderReleaseInput reuses it.
     */
    static final FunctionDescriptor longPtr = FunctionDescriptor.of(ValueLayout.JAVA_LONG,
            RuntimeHelper.POINTER
    );
    static final  MethodHandle jxlDecoderSizeHintBasicInfo = RuntimeHelper.downcallHandle(
            "JxlDecoderSizeHintBasicInfo",
            longPtr
    );
    /**
     * The int is a JXL_BOOL, an event mask or a level, after the object pointer.
     */
    static final FunctionDescriptor intPtrInt = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_INT
    );
    /**
     * The mask is the bitwise OR of event values; RoundTrip passes BASIC_INFO | FULL_IMAGE so
     * ProcessInput stops at those two.
     */
    static final  MethodHandle jxlDecoderSubscribeEvents = RuntimeHelper.downcallHandle(
            "JxlDecoderSubscribeEvents",
            intPtrInt
    );
    /**
     * The keep-orientation and unpremultiply flags each go in as one int.
     */
    static final  MethodHandle jxlDecoderSetKeepOrientation = RuntimeHelper.downcallHandle(
            "JxlDecoderSetKeepOrientation",
            intPtrInt
    );
    static final  MethodHandle jxlDecoderSetUnpremultiplyAlpha = RuntimeHelper.downcallHandle(
            "JxlDecoderSetUnpremultiplyAlpha",
            intPtrInt
    );
}
