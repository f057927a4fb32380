/*
 * Binds the encoder version query, the encoder lifecycle (create, reset and destroy) and the CMS
 * setter. The CMS descriptor passes an eight-field struct by value and returns nothing, unlike the
 * decoder's int-returning Bindings26.intPtrCmsInterface.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.MemoryLayout;
import java.lang.invoke.MethodHandle;

final class Bindings34 {

    private Bindings34() {
    }
    static final  MethodHandle jxlEncoderVersion = RuntimeHelper.downcallHandle(
            "JxlEncoderVersion",
            Bindings19.intReturn
    );
    static final  MethodHandle jxlEncoderCreate = RuntimeHelper.downcallHandle(
            "JxlEncoderCreate",
            Bindings20.ptrPtr
    );
    /**
     * Reset and destroy share CmsRunBindings.VOID_POINTER_DESCRIPTOR with the decoder's
     * close-input handle in Bindings24.
     */
    static final  MethodHandle jxlEncoderReset = RuntimeHelper.downcallHandle(
            "JxlEncoderReset",
            CmsRunBindings.VOID_POINTER_DESCRIPTOR
    );
    static final  MethodHandle jxlEncoderDestroy = RuntimeHelper.downcallHandle(
            "JxlEncoderDestroy",
            CmsRunBindings.VOID_POINTER_DESCRIPTOR
    );
    /**
     * The field order must match the struct in Bindings26.intPtrCmsInterface, so a segment laid
     * out for one setter also fits the other. The struct's bytes are copied into the call by
     * value.
     */
    static final FunctionDescriptor voidPtrCmsInterface = FunctionDescriptor.ofVoid(
            RuntimeHelper.POINTER,
            MemoryLayout.structLayout(
                    RuntimeHelper.POINTER.withName("set_fields_data"),
                    RuntimeHelper.POINTER.withName("set_fields_from_icc"),
                    RuntimeHelper.POINTER.withName("init_data"),
                    RuntimeHelper.POINTER.withName("init"),
                    RuntimeHelper.POINTER.withName("get_src_buf"),
                    RuntimeHelper.POINTER.withName("get_dst_buf"),
                    RuntimeHelper.POINTER.withName("run"),
                    RuntimeHelper.POINTER.withName("destroy")
            ).withName("")
    );
    static final  MethodHandle jxlEncoderSetCms = RuntimeHelper.downcallHandle(
            "JxlEncoderSetCms",
            voidPtrCmsInterface
    );
}
