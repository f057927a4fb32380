/*
 * Adapts a native per-thread run callback in both directions; it takes an opaque pointer, a thread
 * id, x, y, a pixel count and a pixel pointer. allocate makes a native function pointer from a
 * Java implementation, and ofAddress wraps a native pointer so Java can call it.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

public interface JxlImageOutRunCallback  {

    void apply(java.lang.foreign.MemorySegment run_opaque, long thread_id, long x, long y, long num_pixels, java.lang.foreign.MemorySegment pixels);
    static MemorySegment allocate(JxlImageOutRunCallback fi, Arena scope) {
        return RuntimeHelper.upcallStub(Bindings29.imageOutRunCallbackUpcall, fi, Bindings29.voidPtrLongLongLongLongPtr, scope);
    }
    static JxlImageOutRunCallback ofAddress(MemorySegment addr, Arena arena) {
        // reinterpret keeps the address but gives it arena's scope, and the null cleanup means
        // nothing runs when arena closes.
        MemorySegment symbol = addr.reinterpret(arena,  null);
        return (MemorySegment _run_opaque, long _thread_id, long _x, long _y, long _num_pixels, MemorySegment _pixels) -> {
            try {
                Bindings29.imageOutRunCallbackDowncall.invokeExact(symbol, _run_opaque, _thread_id, _x, _y, _num_pixels, _pixels);
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        };
    }
}
