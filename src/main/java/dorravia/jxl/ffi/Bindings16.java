package dorravia.jxl.ffi;

import java.lang.invoke.MethodHandle;

/**
 * Holds only the upcall handle for jpegxl_alloc_func.
 */
final class Bindings16 {

    private Bindings16() {
    }
    /**
     * jpegxl_alloc_func has the void*(void*, size_t) shape of the CMS get-buffer callback.
     */
    static final  MethodHandle allocUpcall = RuntimeHelper.upcallHandle(jpegxl_alloc_func.class, "apply",
            CmsInitBindings.POINTER_FROM_LONG_DESCRIPTOR
    );
}
