package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

/**
 * Releases the state created by the CMS init function.
 */
public interface jpegxl_cms_destroy_func  {

    void apply(java.lang.foreign.MemorySegment run_opaque);
    static MemorySegment allocate(jpegxl_cms_destroy_func fi, Arena scope) {
        // Reuses the one-pointer descriptor shared with JxlImageOutDestroyCallback.
        return RuntimeHelper.upcallStub(constants$5.const$4, fi, constants$5.const$3, scope);
    }
    static jpegxl_cms_destroy_func ofAddress(MemorySegment addr, Arena arena) {
        MemorySegment symbol = addr.reinterpret(arena,  null);
        return (MemorySegment _run_opaque) -> {
            try {
                // Any throw here indicates a type mismatch with the handle.
                constants$5.const$5.invokeExact(symbol, _run_opaque);
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        };
    }
}
