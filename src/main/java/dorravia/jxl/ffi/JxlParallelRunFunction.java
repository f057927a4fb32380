/*
 * Bridges a native per-item run function in both directions; it takes an opaque pointer, an int
 * value and a thread id, and returns nothing. allocate produces a native pointer for a Java
 * implementation, and ofAddress yields a Java wrapper that calls a native one.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

public interface JxlParallelRunFunction  {

    void apply(java.lang.foreign.MemorySegment jpegxl_opaque, int value, long thread_id);
    static MemorySegment allocate(JxlParallelRunFunction fi, Arena scope) {
        return RuntimeHelper.upcallStub(Bindings18.runFunctionUpcall, fi, Bindings18.voidPtrIntLong, scope);
    }
    static JxlParallelRunFunction ofAddress(MemorySegment addr, Arena arena) {
        MemorySegment symbol = addr.reinterpret(arena,  null);
        return (MemorySegment _jpegxl_opaque, int _value, long _thread_id) -> {
            try {
                // Any throwable from the native call path is rethrown as AssertionError, so
                // callers see no checked exceptions.
                Bindings19.runFunctionDowncall.invokeExact(symbol, _jpegxl_opaque, _value, _thread_id);
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        };
    }
}
