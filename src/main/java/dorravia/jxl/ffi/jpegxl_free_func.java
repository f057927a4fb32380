/*
 * Bridges the native free callback both ways. allocate wraps a Java implementation as a native
 * function pointer that stays valid while scope is open. ofAddress turns a native pointer back
 * into a Java object that calls it through a downcall handle.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

/**
 * Deallocation callback: releases an address that the matching alloc returned.
 */
public interface jpegxl_free_func  {

    void apply(MemorySegment opaque, MemorySegment address);
    static MemorySegment allocate(jpegxl_free_func fi, Arena scope) {
        return RuntimeHelper.upcallStub(Bindings17.freeUpcall, fi, Bindings17.voidPtrPtr, scope);
    }
    static jpegxl_free_func ofAddress(MemorySegment addr, Arena arena) {
        // The pointer is tied to arena, so calls through the returned object stop working once
        // arena closes.
        MemorySegment symbol = addr.reinterpret(arena,  null);
        return (MemorySegment _opaque, MemorySegment _address) -> {
            try {
                // The first argument is the function pointer to call, followed by the callback's
                // own two arguments.
                Bindings17.freeDowncall.invokeExact(symbol, _opaque, _address);
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        };
    }
}
