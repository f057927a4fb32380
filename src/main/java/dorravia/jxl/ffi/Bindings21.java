/*
 * Binds frame skipping, current-frame skipping and parallel-runner setup for the decoder. It also
 * defines descriptors that other classes reuse for handles of the same shape.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * Holds decoder control handles and the descriptors that many other handles reuse.
 */
final class Bindings21 {

    private Bindings21() {
    }
    /**
     * (pointer, long) with no result; this is also the shape of the output processor's
     * release_buffer, seek and set_finalized_position callbacks.
     */
    static final FunctionDescriptor voidPtrLong = FunctionDescriptor.ofVoid(
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_LONG
    );
    static final  MethodHandle jxlDecoderSkipFrames = RuntimeHelper.downcallHandle(
            "JxlDecoderSkipFrames",
            voidPtrLong
    );
    /**
     * One pointer in, an int status out; JxlDecoderProcessInput binds through it too.
     */
    static final FunctionDescriptor intPtr = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER
    );
    static final  MethodHandle jxlDecoderSkipCurrentFrame = RuntimeHelper.downcallHandle(
            "JxlDecoderSkipCurrentFrame",
            intPtr
    );
    /**
     * The object pointer plus two more pointers, with an int status out.
     */
    static final FunctionDescriptor intPtrPtrPtr = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER
    );
    static final  MethodHandle jxlDecoderSetParallelRunner = RuntimeHelper.downcallHandle(
            "JxlDecoderSetParallelRunner",
            intPtrPtrPtr
    );
}
