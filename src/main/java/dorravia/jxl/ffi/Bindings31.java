package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * The JPEG and box Set calls share one descriptor, and the two Release calls share another.
 */
final class Bindings31 {

    private Bindings31() {
    }
    static final  MethodHandle jxlDecoderSetJPEGBuffer = RuntimeHelper.downcallHandle(
            "JxlDecoderSetJPEGBuffer",
            constants$23.const$3
    );
    static final  MethodHandle jxlDecoderReleaseJPEGBuffer = RuntimeHelper.downcallHandle(
            "JxlDecoderReleaseJPEGBuffer",
            constants$22.const$0
    );
    static final  MethodHandle jxlDecoderSetBoxBuffer = RuntimeHelper.downcallHandle(
            "JxlDecoderSetBoxBuffer",
            constants$23.const$3
    );
    static final  MethodHandle jxlDecoderReleaseBoxBuffer = RuntimeHelper.downcallHandle(
            "JxlDecoderReleaseBoxBuffer",
            constants$22.const$0
    );
    /**
     * Same descriptor as jxlDecoderSetProgressiveDetail in Bindings32.
     */
    static final  MethodHandle jxlDecoderSetDecompressBoxes = RuntimeHelper.downcallHandle(
            "JxlDecoderSetDecompressBoxes",
            constants$22.const$2
    );
    /**
     * The int comes last, after two pointers. Keep this order in step with the native prototype.
     */
    static final FunctionDescriptor intPtrPtrInt = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_INT
    );
    static final  MethodHandle jxlDecoderGetBoxType = RuntimeHelper.downcallHandle(
            "JxlDecoderGetBoxType",
            intPtrPtrInt
    );
}
