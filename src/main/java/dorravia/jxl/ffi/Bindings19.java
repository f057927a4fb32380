package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * Holds the parallel runner callbacks and the decoder version handle.
 */
final class Bindings19 {

    private Bindings19() {
    }
    /**
     * No symbol name: callers supply the function address first, then the three arguments.
     */
    static final  MethodHandle runFunctionDowncall = RuntimeHelper.downcallHandle(
            Bindings18.voidPtrIntLong
    );
    /**
     * JxlParallelRunner: runner_opaque, jpegxl_opaque, init, func, start_range, end_range. The
     * thread and resizable runner symbols are bound through it too.
     */
    static final FunctionDescriptor intPtrPtrPtrPtrIntInt = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_INT,
            ValueLayout.JAVA_INT
    );
    /**
     * Java runners are exposed to native code through this shape.
     */
    static final  MethodHandle runnerUpcall = RuntimeHelper.upcallHandle(JxlParallelRunner.class, "apply",
            intPtrPtrPtrPtrIntInt
    );
    /**
     * Calls a native runner whose address is passed first.
     */
    static final  MethodHandle runnerDowncall = RuntimeHelper.downcallHandle(
            intPtrPtrPtrPtrIntInt
    );
    /**
     * No parameters and an int result, as for both version queries.
     */
    static final FunctionDescriptor intReturn = FunctionDescriptor.of(ValueLayout.JAVA_INT);
    /**
     * Returns the library version as an int and takes no arguments.
     */
    static final  MethodHandle jxlDecoderVersion = RuntimeHelper.downcallHandle(
            "JxlDecoderVersion",
            intReturn
    );
}
