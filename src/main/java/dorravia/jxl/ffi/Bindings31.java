/*
 * Binds decoder functions for JPEG and box buffers: a set and release pair for each, a toggle
 * taking an int, and a box-type query. All but the box-type query reuse descriptors from
 * Bindings22 and Bindings23.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

final class Bindings31 {

    private Bindings31() {
    }
    static final  MethodHandle jxlDecoderSetJPEGBuffer = RuntimeHelper.downcallHandle(
            "JxlDecoderSetJPEGBuffer",
            Bindings23.intPtrPtrLong
    );
    /**
     * A setter and its release do not share a descriptor: setters use Bindings23.intPtrPtrLong and
     * releases use Bindings22.longPtr, so their invocation types differ.
     */
    static final  MethodHandle jxlDecoderReleaseJPEGBuffer = RuntimeHelper.downcallHandle(
            "JxlDecoderReleaseJPEGBuffer",
            Bindings22.longPtr
    );
    static final  MethodHandle jxlDecoderSetBoxBuffer = RuntimeHelper.downcallHandle(
            "JxlDecoderSetBoxBuffer",
            Bindings23.intPtrPtrLong
    );
    static final  MethodHandle jxlDecoderReleaseBoxBuffer = RuntimeHelper.downcallHandle(
            "JxlDecoderReleaseBoxBuffer",
            Bindings22.longPtr
    );
    static final  MethodHandle jxlDecoderSetDecompressBoxes = RuntimeHelper.downcallHandle(
            "JxlDecoderSetDecompressBoxes",
            Bindings22.intPtrInt
    );
    /**
     * Shape is int f(POINTER, POINTER, int), used for the box-type query.
     */
    static final FunctionDescriptor intPtrPtrInt = FunctionDescriptor.of(ValueLayout.JAVA_INT,
            RuntimeHelper.POINTER,
            RuntimeHelper.POINTER,
            ValueLayout.JAVA_INT
    );
    static final  MethodHandle jxlDecoderGetBoxType = RuntimeHelper.downcallHandle(
            "JxlDecoderGetBoxType",
            intPtrPtrInt
    );
}
