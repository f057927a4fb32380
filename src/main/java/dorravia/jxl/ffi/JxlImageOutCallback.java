/*
 * Bridges a native pixel-output callback in both directions; the callback takes an opaque pointer,
 * x, y, a pixel count and a pixel pointer. allocate exposes a Java implementation as a native
 * function pointer, and ofAddress wraps a native pointer as a callable Java object.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

public interface JxlImageOutCallback  {

    void apply(java.lang.foreign.MemorySegment out_opaque, long x, long y, long num_pixels, java.lang.foreign.MemorySegment pixels);
    static MemorySegment allocate(JxlImageOutCallback fi, Arena scope) {
        return RuntimeHelper.upcallStub(Bindings28.imageOutCallbackUpcall, fi, Bindings28.voidPtrLongLongLongPtr, scope);
    }
    static JxlImageOutCallback ofAddress(MemorySegment addr, Arena arena) {
        MemorySegment symbol = addr.reinterpret(arena,  null);
        return (MemorySegment _out_opaque, long _x, long _y, long _num_pixels, MemorySegment _pixels) -> {
            try {
                // Used as a statement, the call has a void return type, which matches the handle's
                // void result exactly as invokeExact requires. Any throwable is rethrown as an
                // AssertionError.
                Bindings28.imageOutCallbackDowncall.invokeExact(symbol, _out_opaque, _x, _y, _num_pixels, _pixels);
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        };
    }
}
