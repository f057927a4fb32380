/*
 * Bridges a native allocation function in both directions; it takes an opaque pointer and a size
 * and returns a pointer. It reuses the pointer(pointer, long) descriptor and the downcall handle
 * from CmsInitBindings, which jpegxl_cms_get_buffer_func uses for the same signature.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

public interface jpegxl_alloc_func  {

    MemorySegment apply(MemorySegment opaque, long size);
    static MemorySegment allocate(jpegxl_alloc_func fi, Arena scope) {
        return RuntimeHelper.upcallStub(Bindings16.allocUpcall, fi, CmsInitBindings.POINTER_FROM_LONG_DESCRIPTOR, scope);
    }
    static jpegxl_alloc_func ofAddress(MemorySegment addr, Arena arena) {
        MemorySegment symbol = addr.reinterpret(arena,  null);
        return (MemorySegment _opaque, long _size) -> {
            try {
                // The cast keeps the return type exactly MemorySegment, as invokeExact requires.
                return (java.lang.foreign.MemorySegment)CmsInitBindings.CMS_GET_BUFFER_HANDLE.invokeExact(symbol, _opaque, _size);
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        };
    }
}
