/*
 * Binds the encoder statistics lifecycle: create, destroy, reading a value and merging. The
 * no-argument descriptor and the long-returning descriptor are declared here.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

final class Bindings33 {

    private Bindings33() {
    }
    /**
     * Takes no arguments and returns a POINTER, so the create handle is invoked with nothing.
     */
    static final FunctionDescriptor ptrReturn = FunctionDescriptor.of(RuntimeHelper.POINTER);
    static final  MethodHandle jxlEncoderStatsCreate = RuntimeHelper.downcallHandle(
            "JxlEncoderStatsCreate",
            ptrReturn
    );
    static final  MethodHandle jxlEncoderStatsDestroy = RuntimeHelper.downcallHandle(
            "JxlEncoderStatsDestroy",
            CmsRunBindings.VOID_POINTER_DESCRIPTOR
    );
    static final FunctionDescriptor longPtrInt = FunctionDescriptor.of(ValueLayout.JAVA_LONG,
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_INT
    );
    static final  MethodHandle jxlEncoderStatsGet = RuntimeHelper.downcallHandle(
            "JxlEncoderStatsGet",
            longPtrInt
    );
    /**
     * Merge borrows Bindings17.voidPtrPtr, which initializes Bindings17 on first access.
     */
    static final  MethodHandle jxlEncoderStatsMerge = RuntimeHelper.downcallHandle(
            "JxlEncoderStatsMerge",
            Bindings17.voidPtrPtr
    );
}
