/*
 * Wraps a native destroy callback that takes one opaque pointer, in both directions. It reuses the
 * void(pointer) descriptor and the downcall handle from CmsRunBindings, the same pair
 * jpegxl_cms_destroy_func uses.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

public interface JxlImageOutDestroyCallback  {

    void apply(java.lang.foreign.MemorySegment run_opaque);
    static MemorySegment allocate(JxlImageOutDestroyCallback fi, Arena scope) {
        return RuntimeHelper.upcallStub(Bindings29.imageOutDestroyCallbackUpcall, fi, CmsRunBindings.VOID_POINTER_DESCRIPTOR, scope);
    }
    static JxlImageOutDestroyCallback ofAddress(MemorySegment addr, Arena arena) {
        // Keeps the bare address but gives it arena's scope with no cleanup action, so the
        // wrapper's target lives only as long as arena.
        MemorySegment symbol = addr.reinterpret(arena,  null);
        return (MemorySegment _run_opaque) -> {
            try {
                CmsRunBindings.CMS_DESTROY_HANDLE.invokeExact(symbol, _run_opaque);
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        };
    }
}
