package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

/**
 * Fills the JxlColorEncoding c and the JXL_BOOL cmyk from icc_size bytes of ICC profile; the int
 * result reports success to native code.
 */
public interface jpegxl_cms_set_fields_from_icc_func  {

    int apply(MemorySegment user_data, MemorySegment icc_data, long icc_size, MemorySegment c, MemorySegment cmyk);
    static MemorySegment allocate(jpegxl_cms_set_fields_from_icc_func fi, Arena scope) {
        // The stub lives as long as scope; native code must drop the pointer before that arena
        // closes.
        return RuntimeHelper.upcallStub(Bindings2.setFieldsFromIccUpcall, fi, Bindings2.intPtrPtrLongPtrPtr, scope);
    }
    static jpegxl_cms_set_fields_from_icc_func ofAddress(MemorySegment addr, Arena arena) {
        // Zero length, but tied to arena, so the returned function stops working once arena
        // closes.
        MemorySegment symbol = addr.reinterpret(arena,  null);
        return (MemorySegment _user_data, MemorySegment _icc_data, long _icc_size, MemorySegment _c, MemorySegment _cmyk) -> {
            try {
                // invokeExact needs the exact return type, hence the int cast.
                return (int)Bindings3.setFieldsFromIccDowncall.invokeExact(symbol, _user_data, _icc_data, _icc_size, _c, _cmyk);
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        };
    }
}
