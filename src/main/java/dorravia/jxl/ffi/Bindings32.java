package dorravia.jxl.ffi;

import java.lang.invoke.MethodHandle;

final class Bindings32 {

    private Bindings32() {
    }
    /**
     * Raw and content sizes both bind through int(pointer, pointer). Each writes its result
     * through the second pointer, which the caller allocates.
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
            constants$22.const$2
    );
    static final  MethodHandle jxlDecoderGetIntendedDownsamplingRatio = RuntimeHelper.downcallHandle(
            "JxlDecoderGetIntendedDownsamplingRatio",
            constants$22.const$0
    );
    /**
     * Shares its descriptor with jxlEncoderGetError in Bindings35.
     */
    static final  MethodHandle jxlDecoderFlushImage = RuntimeHelper.downcallHandle(
            "JxlDecoderFlushImage",
            constants$21.const$2
    );
    static final  MethodHandle jxlDecoderSetImageOutBitDepth = RuntimeHelper.downcallHandle(
            "JxlDecoderSetImageOutBitDepth",
            Bindings24.intPtrPtr
    );
}
