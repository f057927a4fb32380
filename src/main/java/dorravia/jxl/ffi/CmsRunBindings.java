package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * Function descriptors for CMS run/destroy operations and standard void-pointer functions.
 *
 * <p>This class contains method handles for colour management system execution, destruction,
 * and the descriptor shared by JXL library functions that take a single pointer and return nothing.
 */
final class CmsRunBindings {

    /**
     * Holds only static handles, so it is never instantiated.
     */
    private CmsRunBindings() {
    }

    /**
     * {@code int jpegxl_cms_run_func(void*, size_t, void*, void*, size_t)}
     */
    static final FunctionDescriptor CMS_RUN_DESCRIPTOR = FunctionDescriptor.of(
        ValueLayout.JAVA_INT, RuntimeHelper.POINTER, ValueLayout.JAVA_LONG,
        RuntimeHelper.POINTER, RuntimeHelper.POINTER, ValueLayout.JAVA_LONG);

    /**
     * The stub and the downcall handle share this descriptor so both directions agree on the run
     * signature.
     */
    static final MethodHandle CMS_RUN_STUB = RuntimeHelper.upcallHandle(
        jpegxl_cms_run_func.class, "apply", CMS_RUN_DESCRIPTOR);

    /**
     * Downcall handle without a symbol name; the run function address is passed as the first
     * argument.
     */
    static final MethodHandle CMS_RUN_HANDLE = RuntimeHelper.downcallHandle(CMS_RUN_DESCRIPTOR);

    // jpegxl_cms_destroy_func lambda helper (void (void*))
    // =========================================================================
    static final FunctionDescriptor VOID_POINTER_DESCRIPTOR =
        FunctionDescriptor.ofVoid(RuntimeHelper.POINTER);

    /**
     * VOID_POINTER_DESCRIPTOR also serves many encoder calls; changing it changes all of them.
     */
    static final MethodHandle CMS_DESTROY_STUB = RuntimeHelper.upcallHandle(
        jpegxl_cms_destroy_func.class, "apply", VOID_POINTER_DESCRIPTOR);

    /**
     * Invokes a native destroy pointer with its address supplied per call.
     */
    static final MethodHandle CMS_DESTROY_HANDLE = RuntimeHelper.downcallHandle(VOID_POINTER_DESCRIPTOR);

}
