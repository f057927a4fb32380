/*
 * Wraps a native init callback that takes an opaque pointer, a thread count and a
 * pixels-per-thread count and returns a pointer. allocate exposes a Java implementation to native
 * code, and ofAddress calls a native one. The upcall handle comes from Bindings28 and the downcall
 * handle from Bindings29.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

public interface JxlImageOutInitCallback  {

    MemorySegment apply(java.lang.foreign.MemorySegment init_opaque, long num_threads, long num_pixels_per_thread);
    static MemorySegment allocate(JxlImageOutInitCallback fi, Arena scope) {
        return RuntimeHelper.upcallStub(Bindings28.imageOutInitCallbackUpcall, fi, Bindings28.ptrPtrLongLong, scope);
    }
    static JxlImageOutInitCallback ofAddress(MemorySegment addr, Arena arena) {
        MemorySegment symbol = addr.reinterpret(arena,  null);
        return (MemorySegment _init_opaque, long _num_threads, long _num_pixels_per_thread) -> {
            try {
                // The cast fixes the call-site return type to MemorySegment, which invokeExact
                // needs to match the handle exactly.
                return (java.lang.foreign.MemorySegment)Bindings29.imageOutInitCallbackDowncall.invokeExact(symbol, _init_opaque, _num_threads, _num_pixels_per_thread);
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        };
    }
}
