/*
 * Completes the image-output callback bindings. It adds a downcall for the init signature from
 * Bindings28, an upcall and a downcall for a run signature with four longs, and an upcall for
 * destroy. It also holds the named handle that registers callbacks with the decoder.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

final class Bindings29 {

    private Bindings29() {
    }
    static final  MethodHandle imageOutInitCallbackDowncall = RuntimeHelper.downcallHandle(
            Bindings28.ptrPtrLongLong
    );
    /**
     * Shape is void f(POINTER, long, long, long, long, POINTER), one long more than the plain
     * image-out callback in Bindings28. JxlImageOutRunCallback.apply must match it.
     */
    static final FunctionDescriptor voidPtrLongLongLongLongPtr = FunctionDescriptor.ofVoid(
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_LONG,
            ValueLayout.JAVA_LONG,
            ValueLayout.JAVA_LONG,
            ValueLayout.JAVA_LONG,
            RuntimeHelper.POINTER
    );
    static final  MethodHandle imageOutRunCallbackUpcall = RuntimeHelper.upcallHandle(JxlImageOutRunCallback.class, "apply",
            voidPtrLongLongLongLongPtr
    );
    static final  MethodHandle imageOutRunCallbackDowncall = RuntimeHelper.downcallHandle(
            voidPtrLongLongLongLongPtr
    );
    /**
     * Reuses CmsRunBindings.VOID_POINTER_DESCRIPTOR, the descriptor behind the close-input and
     * encoder destroy handles, so destroy's apply has that same shape.
     */
    static final  MethodHandle imageOutDestroyCallbackUpcall = RuntimeHelper.upcallHandle(JxlImageOutDestroyCallback.class, "apply",
            CmsRunBindings.VOID_POINTER_DESCRIPTOR
    );
    static final FunctionDescriptor intPtrPtrPtrPtr = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER
    );
    static final  MethodHandle jxlDecoderSetImageOutCallback = RuntimeHelper.downcallHandle(
            "JxlDecoderSetImageOutCallback",
            intPtrPtrPtrPtr
    );
}
