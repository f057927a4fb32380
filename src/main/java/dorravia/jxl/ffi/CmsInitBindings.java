package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * Function descriptors and handle initializers for JXL CMS callbacks.
 *
 * <p>This class contains method handles and descriptors for the colour management system
 * {@code init} and {@code get_buffer} callbacks.
 */
final class CmsInitBindings {

    /**
     * Holds only static descriptors and handles, so it is never instantiated.
     */
    private CmsInitBindings() {
    }

    // jpegxl_cms_init_func
    // =========================================================================
    static final FunctionDescriptor CMS_INIT_DESCRIPTOR = FunctionDescriptor.of(
        RuntimeHelper.POINTER, RuntimeHelper.POINTER, ValueLayout.JAVA_LONG, ValueLayout.JAVA_LONG,
        RuntimeHelper.POINTER, RuntimeHelper.POINTER, ValueLayout.JAVA_FLOAT);

    /// upcall stub used as the {@code init} function pointer.
    static final MethodHandle CMS_INIT_STUB = RuntimeHelper.upcallHandle(
        jpegxl_cms_init_func.class, "apply", CMS_INIT_DESCRIPTOR);

    /**
     * Downcall handle without a symbol name, taking the target address as an extra leading
     * argument, so a native init pointer can be called from Java with the same descriptor as the
     * upcall stub.
     */
    static final MethodHandle CMS_INIT_HANDLE = RuntimeHelper.downcallHandle(CMS_INIT_DESCRIPTOR);

    // jpegxl_cms_get_buffer_func lambda helper (void* (void*, size_t))
    // =========================================================================
    static final FunctionDescriptor POINTER_FROM_LONG_DESCRIPTOR =
        FunctionDescriptor.of(RuntimeHelper.POINTER, RuntimeHelper.POINTER, ValueLayout.JAVA_LONG);

    /// upcall stub for the {@code get_buf} CMS callback: {@code void* (void* user_data, size_t size)}.
    static final MethodHandle CMS_GET_BUFFER_STUB = RuntimeHelper.upcallHandle(
        jpegxl_cms_get_buffer_func.class, "apply", POINTER_FROM_LONG_DESCRIPTOR);

    /**
     * Same descriptor as the stub, so a native get-buffer pointer can be invoked with its address
     * supplied per call.
     */
    static final MethodHandle CMS_GET_BUFFER_HANDLE = RuntimeHelper.downcallHandle(POINTER_FROM_LONG_DESCRIPTOR);

}
