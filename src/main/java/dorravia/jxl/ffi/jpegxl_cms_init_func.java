/*
 * Bridges a native CMS init function in both directions. It takes init data, a thread count,
 * pixels per thread, input and output profile pointers and a float intensity target, and returns a
 * pointer. allocate turns a Java implementation into a native pointer, and ofAddress wraps a
 * native pointer so Java can call it.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

public interface jpegxl_cms_init_func  {

    MemorySegment apply(MemorySegment init_data, long num_threads, long pixels_per_thread, MemorySegment input_profile, MemorySegment output_profile, float intensity_target);
    static MemorySegment allocate(jpegxl_cms_init_func fi, Arena scope) {
        return RuntimeHelper.upcallStub(CmsInitBindings.CMS_INIT_STUB, fi, CmsInitBindings.CMS_INIT_DESCRIPTOR, scope);
    }
    static jpegxl_cms_init_func ofAddress(MemorySegment addr, Arena arena) {
        MemorySegment symbol = addr.reinterpret(arena,  null);
        return (MemorySegment _init_data, long _num_threads, long _pixels_per_thread, MemorySegment _input_profile, MemorySegment _output_profile, float _intensity_target) -> {
            try {
                // The float and long arguments must keep these exact primitive types, because
                // invokeExact rejects any widening or boxing at the call site.
                return (java.lang.foreign.MemorySegment)CmsInitBindings.CMS_INIT_HANDLE.invokeExact(symbol, _init_data, _num_threads, _pixels_per_thread, _input_profile, _output_profile, _intensity_target);
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        };
    }
}
