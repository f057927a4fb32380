/*
 * Gathers six encoder handles, for the parallel runner, the error query, output processing, and
 * the frame header, name and extra-channel blend info. Each is built on a descriptor from
 * Bindings21 or Bindings24.
 */
package dorravia.jxl.ffi;

import java.lang.invoke.MethodHandle;

final class Bindings35 {

    private Bindings35() {
    }
    static final  MethodHandle jxlEncoderSetParallelRunner = RuntimeHelper.downcallHandle(
            "JxlEncoderSetParallelRunner",
            Bindings21.intPtrPtrPtr
    );
    static final  MethodHandle jxlEncoderGetError = RuntimeHelper.downcallHandle(
            "JxlEncoderGetError",
            Bindings21.intPtr
    );
    static final  MethodHandle jxlEncoderProcessOutput = RuntimeHelper.downcallHandle(
            "JxlEncoderProcessOutput",
            Bindings21.intPtrPtrPtr
    );
    static final  MethodHandle jxlEncoderSetFrameHeader = RuntimeHelper.downcallHandle(
            "JxlEncoderSetFrameHeader",
            Bindings24.intPtrPtr
    );
    static final  MethodHandle jxlEncoderSetExtraChannelBlendInfo = RuntimeHelper.downcallHandle(
            "JxlEncoderSetExtraChannelBlendInfo",
            Bindings24.intPtrLongPtr
    );
    /**
     * Frame name uses Bindings24.intPtrPtr with two POINTER arguments, whereas the decoder's
     * frame-name handle in Bindings27 uses Bindings23.intPtrPtrLong.
     */
    static final  MethodHandle jxlEncoderSetFrameName = RuntimeHelper.downcallHandle(
            "JxlEncoderSetFrameName",
            Bindings24.intPtrPtr
    );
}
