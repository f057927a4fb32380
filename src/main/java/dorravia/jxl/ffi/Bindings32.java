/*
 * Holds six decoder handles for box sizes, progressive detail, downsampling ratio, flushing and
 * output bit depth. All are built from descriptors in Bindings21, Bindings22 and Bindings24, so
 * this class defines no signatures itself.
 */
package dorravia.jxl.ffi;

import java.lang.invoke.MethodHandle;

final class Bindings32 {

    private Bindings32() {
    }
    /**
     * The raw and contents size queries share Bindings24.intPtrPtr, so both are invoked with two
     * segments and return an int.
     */
    static final  MethodHandle jxlDecoderGetBoxSizeRaw = RuntimeHelper.downcallHandle(
            "JxlDecoderGetBoxSizeRaw",
            Bindings24.intPtrPtr
    );
    static final  MethodHandle jxlDecoderGetBoxSizeContents = RuntimeHelper.downcallHandle(
            "JxlDecoderGetBoxSizeContents",
            Bindings24.intPtrPtr
    );
    static final  MethodHandle jxlDecoderSetProgressiveDetail = RuntimeHelper.downcallHandle(
            "JxlDecoderSetProgressiveDetail",
            Bindings22.intPtrInt
    );
    static final  MethodHandle jxlDecoderGetIntendedDownsamplingRatio = RuntimeHelper.downcallHandle(
            "JxlDecoderGetIntendedDownsamplingRatio",
            Bindings22.longPtr
    );
    static final  MethodHandle jxlDecoderFlushImage = RuntimeHelper.downcallHandle(
            "JxlDecoderFlushImage",
            Bindings21.intPtr
    );
    static final  MethodHandle jxlDecoderSetImageOutBitDepth = RuntimeHelper.downcallHandle(
            "JxlDecoderSetImageOutBitDepth",
            Bindings24.intPtrPtr
    );
}
