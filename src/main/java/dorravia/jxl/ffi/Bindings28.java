/*
 * Declares the image-output callback signatures. For each one it builds an upcall handle that
 * targets the apply method of a callback interface, so native code can call into Java. The plain
 * image-out callback also gets a downcall handle of the same shape.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

final class Bindings28 {

    private Bindings28() {
    }
    static final  MethodHandle jxlDecoderSetImageOutBuffer = RuntimeHelper.downcallHandle(
            "JxlDecoderSetImageOutBuffer",
            Bindings26.intPtrPtrPtrLong
    );
    /**
     * Shape is void f(POINTER, long, long, long, POINTER). JxlImageOutCallback.apply must declare
     * parameters matching these carrier types: a segment, three longs and a segment.
     */
    static final FunctionDescriptor voidPtrLongLongLongPtr = FunctionDescriptor.ofVoid(
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_LONG,
            ValueLayout.JAVA_LONG,
            ValueLayout.JAVA_LONG,
            RuntimeHelper.POINTER
    );
    static final  MethodHandle imageOutCallbackUpcall = RuntimeHelper.upcallHandle(JxlImageOutCallback.class, "apply",
            voidPtrLongLongLongPtr
    );
    /**
     * Built from the descriptor alone with no symbol name, unlike the named decoder handles.
     */
    static final  MethodHandle imageOutCallbackDowncall = RuntimeHelper.downcallHandle(
            voidPtrLongLongLongPtr
    );
    static final FunctionDescriptor ptrPtrLongLong = FunctionDescriptor.of(RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_LONG,
            ValueLayout.JAVA_LONG
    );
    static final  MethodHandle imageOutInitCallbackUpcall = RuntimeHelper.upcallHandle(JxlImageOutInitCallback.class, "apply",
            ptrPtrLongLong
    );
}
