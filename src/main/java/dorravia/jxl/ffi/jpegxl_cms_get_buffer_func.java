/*
 * Bridges a native get-buffer function in both directions; it takes an opaque pointer and a size
 * and returns a pointer. It uses the stub, descriptor and downcall handle from CmsInitBindings,
 * and jpegxl_alloc_func calls through the same downcall handle.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

public interface jpegxl_cms_get_buffer_func  {

    MemorySegment apply(MemorySegment opaque, long size);
    static MemorySegment allocate(jpegxl_cms_get_buffer_func fi, Arena scope) {
        return RuntimeHelper.upcallStub(CmsInitBindings.CMS_GET_BUFFER_STUB, fi, CmsInitBindings.POINTER_FROM_LONG_DESCRIPTOR, scope);
    }
    static jpegxl_cms_get_buffer_func ofAddress(MemorySegment addr, Arena arena) {
        MemorySegment symbol = addr.reinterpret(arena,  null);
        return (MemorySegment _opaque, long _size) -> {
            try {
                // A failure in the call is rethrown unchecked as AssertionError, which keeps the
                // interface method free of a throws clause.
                return (java.lang.foreign.MemorySegment)CmsInitBindings.CMS_GET_BUFFER_HANDLE.invokeExact(symbol, _opaque, _size);
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        };
    }
}
