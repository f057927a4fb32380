/*
 * Binds further decoder option calls and the calls that feed and drive input, reusing descriptors
 * from Bindings21 and Bindings22.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * Holds decoder option and input handles.
 */
final class Bindings23 {

    private Bindings23() {
    }
    static final  MethodHandle jxlDecoderSetRenderSpotcolors = RuntimeHelper.downcallHandle(
            "JxlDecoderSetRenderSpotcolors",
            Bindings22.intPtrInt
    );
    static final  MethodHandle jxlDecoderSetCoalescing = RuntimeHelper.downcallHandle(
            "JxlDecoderSetCoalescing",
            Bindings22.intPtrInt
    );
    /**
     * Returns one int status per call; RoundTrip calls it repeatedly and acts on each status until
     * it gets success.
     */
    static final  MethodHandle jxlDecoderProcessInput = RuntimeHelper.downcallHandle(
            "JxlDecoderProcessInput",
            Bindings21.intPtr
    );
    /**
     * A buffer pointer and its size in bytes, after the object pointer.
     */
    static final FunctionDescriptor intPtrPtrLong = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_LONG
    );
    /**
     * Receives the input pointer and its byte count; RoundTrip passes a segment holding the whole
     * file and its byteSize.
     */
    static final  MethodHandle jxlDecoderSetInput = RuntimeHelper.downcallHandle(
            "JxlDecoderSetInput",
            intPtrPtrLong
    );
    /**
     * Returns a size_t as long and takes only the decoder pointer.
     */
    static final  MethodHandle jxlDecoderReleaseInput = RuntimeHelper.downcallHandle(
            "JxlDecoderReleaseInput",
            Bindings22.longPtr
    );
}
