/*
 * Bridges a native CMS destroy function in both directions; it takes one opaque pointer and
 * returns nothing. It uses the upcall handle, descriptor and downcall handle from CmsRunBindings.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

public interface jpegxl_cms_destroy_func  {

    void apply(java.lang.foreign.MemorySegment run_opaque);
    static MemorySegment allocate(jpegxl_cms_destroy_func fi, Arena scope) {
        return RuntimeHelper.upcallStub(CmsRunBindings.CMS_DESTROY_STUB, fi, CmsRunBindings.VOID_POINTER_DESCRIPTOR, scope);
    }
    static jpegxl_cms_destroy_func ofAddress(MemorySegment addr, Arena arena) {
        // Binds the address to arena with no cleanup action, which ties the wrapper's target to
        // arena's lifetime.
        MemorySegment symbol = addr.reinterpret(arena,  null);
        return (MemorySegment _run_opaque) -> {
            try {
                CmsRunBindings.CMS_DESTROY_HANDLE.invokeExact(symbol, _run_opaque);
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        };
    }
}
