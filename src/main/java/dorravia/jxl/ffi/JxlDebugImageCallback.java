package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

/**
 * Receives an intermediate image of the encoder: its label, its size, its colour encoding and its
 * pixels as 16-bit samples; allocate wraps a Java implementation, ofAddress wraps a native pointer.
 */
public interface JxlDebugImageCallback  {

    void apply(MemorySegment opaque, MemorySegment label, long xsize, long ysize, MemorySegment color, MemorySegment pixels);
    /**
     * The stub stays callable only while scope is open.
     */
    static MemorySegment allocate(JxlDebugImageCallback fi, Arena scope) {
        return RuntimeHelper.upcallStub(ColorEncodingDebugHandles.DEBUG_IMAGE_CALLBACK_STUB, fi, ColorEncodingDebugHandles.DEBUG_IMAGE_CALLBACK_DESCRIPTOR, scope);
    }
    static JxlDebugImageCallback ofAddress(MemorySegment addr, Arena arena) {
        // Ties the native pointer to arena, so calls through the returned wrapper fail once that
        // arena is closed.
        MemorySegment symbol = addr.reinterpret(arena,  null);
        return (MemorySegment _opaque, MemorySegment _label, long _xsize, long _ysize, MemorySegment _color, MemorySegment _pixels) -> {
            try {
                ColorEncodingDebugHandles.DEBUG_IMAGE_CALLBACK_HANDLE.invokeExact(symbol, _opaque, _label, _xsize, _ysize, _color, _pixels);
            } catch (Throwable ex$) {
               // Any Throwable from the call, checked or not, is rethrown wrapped in an
               // AssertionError.
               throw new AssertionError("should not reach here", ex$);
            }
        };
    }
}
