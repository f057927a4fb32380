/*
 * Binds the decoder's signature check and lifecycle calls as downcall handles, one per native
 * symbol; reset, destroy and rewind share a single void(pointer) descriptor.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * Holds decoder lifecycle handles.
 */
final class Bindings20 {

    private Bindings20() {
    }
    /**
     * Takes a byte pointer and the number of bytes available there, passed as a size_t long, and
     * returns an int result.
     */
    static final  MethodHandle jxlSignatureCheck = RuntimeHelper.downcallHandle(
            "JxlSignatureCheck",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    RuntimeHelper.POINTER,
                    ValueLayout.JAVA_LONG
            )
    );
    /**
     * Takes one pointer and returns one. Every create call taking a memory manager binds through
     * it.
     */
    static final FunctionDescriptor ptrPtr = FunctionDescriptor.of(RuntimeHelper.POINTER,
            RuntimeHelper.POINTER
    );
    /**
     * JxlDecoderCreate takes the memory-manager pointer; RoundTrip passes NULL for it.
     */
    static final  MethodHandle jxlDecoderCreate = RuntimeHelper.downcallHandle(
            "JxlDecoderCreate",
            ptrPtr
    );
    static final  MethodHandle jxlDecoderReset = RuntimeHelper.downcallHandle(
            "JxlDecoderReset",
            CmsRunBindings.VOID_POINTER_DESCRIPTOR
    );
    /**
     * RoundTrip calls this in a finally block, so the decoder is destroyed even when decoding
     * throws.
     */
    static final  MethodHandle jxlDecoderDestroy = RuntimeHelper.downcallHandle(
            "JxlDecoderDestroy",
            CmsRunBindings.VOID_POINTER_DESCRIPTOR
    );
    static final  MethodHandle jxlDecoderRewind = RuntimeHelper.downcallHandle(
            "JxlDecoderRewind",
            CmsRunBindings.VOID_POINTER_DESCRIPTOR
    );
}
