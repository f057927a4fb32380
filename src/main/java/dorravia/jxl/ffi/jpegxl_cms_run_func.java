/*
 * Bridges a native CMS run function in both directions. It takes an opaque pointer, a thread id,
 * input and output buffer pointers and a pixel count, and returns an int. The stub, descriptor and
 * downcall handle all come from CmsRunBindings.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

public interface jpegxl_cms_run_func  {

    int apply(MemorySegment run_opaque, long thread_id, MemorySegment input_buffer, MemorySegment output_buffer, long num_pixels);
    static MemorySegment allocate(jpegxl_cms_run_func fi, Arena scope) {
        return RuntimeHelper.upcallStub(CmsRunBindings.CMS_RUN_STUB, fi, CmsRunBindings.CMS_RUN_DESCRIPTOR, scope);
    }
    static jpegxl_cms_run_func ofAddress(MemorySegment addr, Arena arena) {
        MemorySegment symbol = addr.reinterpret(arena,  null);
        return (MemorySegment _run_opaque, long _thread_id, MemorySegment _input_buffer, MemorySegment _output_buffer, long _num_pixels) -> {
            try {
                // The (int) cast gives invokeExact the exact int return type the handle declares.
                // Any throwable from the call is reported as an AssertionError.
                return (int)CmsRunBindings.CMS_RUN_HANDLE.invokeExact(symbol, _run_opaque, _thread_id, _input_buffer, _output_buffer, _num_pixels);
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        };
    }
}
