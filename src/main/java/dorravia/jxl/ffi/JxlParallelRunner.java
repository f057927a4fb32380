/*
 * Bridges a native parallel runner in both directions. The runner takes runner and library opaque
 * pointers, an init function pointer, a run function pointer and an int start and end range, and
 * returns an int.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

public interface JxlParallelRunner  {

    /**
     * init_func and func arrive as raw segments, so calling them from Java needs a wrapper built
     * with ofAddress of the matching callback type.
     */
    int apply(MemorySegment runner_opaque, MemorySegment jpegxl_opaque, java.lang.foreign.MemorySegment init_func, MemorySegment func, int start_range, int end_range);
    static MemorySegment allocate(JxlParallelRunner fi, Arena scope) {
        return RuntimeHelper.upcallStub(Bindings19.runnerUpcall, fi, Bindings19.intPtrPtrPtrPtrIntInt, scope);
    }
    static JxlParallelRunner ofAddress(MemorySegment addr, Arena arena) {
        MemorySegment symbol = addr.reinterpret(arena,  null);
        return (MemorySegment _runner_opaque, MemorySegment _jpegxl_opaque, MemorySegment _init_func, MemorySegment _func, int _start_range, int _end_range) -> {
            try {
                // The (int) cast matches the handle's int return exactly, as invokeExact requires.
                return (int)Bindings19.runnerDowncall.invokeExact(symbol, _runner_opaque, _jpegxl_opaque, _init_func, _func, _start_range, _end_range);
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        };
    }
}
