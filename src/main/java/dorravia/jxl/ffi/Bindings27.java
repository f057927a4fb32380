/*
 * Gathers six decoder handles for preview and image buffer sizing, frame headers and names, and
 * extra-channel blend info, and declares no descriptors of its own. Each handle reuses a
 * descriptor from Bindings21, Bindings23, Bindings24 or Bindings26, so initializing this class
 * initializes those classes too.
 */
package dorravia.jxl.ffi;

import java.lang.invoke.MethodHandle;

final class Bindings27 {

    private Bindings27() {
    }
    /**
     * Shares Bindings21.intPtrPtrPtr with the image-buffer-size handle below, so both are invoked
     * with identical argument types.
     */
    static final  MethodHandle jxlDecoderPreviewOutBufferSize = RuntimeHelper.downcallHandle(
            "JxlDecoderPreviewOutBufferSize",
            Bindings21.intPtrPtrPtr
    );
    static final  MethodHandle jxlDecoderSetPreviewOutBuffer = RuntimeHelper.downcallHandle(
            "JxlDecoderSetPreviewOutBuffer",
            Bindings26.intPtrPtrPtrLong
    );
    static final  MethodHandle jxlDecoderGetFrameHeader = RuntimeHelper.downcallHandle(
            "JxlDecoderGetFrameHeader",
            Bindings24.intPtrPtr
    );
    static final  MethodHandle jxlDecoderGetFrameName = RuntimeHelper.downcallHandle(
            "JxlDecoderGetFrameName",
            Bindings23.intPtrPtrLong
    );
    static final  MethodHandle jxlDecoderGetExtraChannelBlendInfo = RuntimeHelper.downcallHandle(
            "JxlDecoderGetExtraChannelBlendInfo",
            Bindings24.intPtrLongPtr
    );
    static final  MethodHandle jxlDecoderImageOutBufferSize = RuntimeHelper.downcallHandle(
            "JxlDecoderImageOutBufferSize",
            Bindings21.intPtrPtrPtr
    );
}
