package dorravia.jxl.ffi;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;

/**
 * Loads libjxl and libjxl_threads through the dynamic linker's own search and builds the downcall
 * handles, upcall stubs and segments that the binding classes use.
 */
final class RuntimeHelper {

    private RuntimeHelper() {
    }
    private static final Linker LINKER = Linker.nativeLinker();
    /**
     * Both libraries are looked up eagerly in the global arena, so they stay loaded for the life
     * of the JVM. If either library cannot be found, libraryLookup throws and this class fails to
     * initialise. Symbols missing from jxl are then searched for in jxl_threads.
     */
    private static final SymbolLookup SYMBOL_LOOKUP =
            SymbolLookup.libraryLookup(System.mapLibraryName("jxl"), Arena.global())
                    .or(SymbolLookup.libraryLookup(System.mapLibraryName("jxl_threads"), Arena.global()));
    /**
     * Pointers have no target layout, so native calls hand them back as zero-length segments.
     */
    static final AddressLayout POINTER = ValueLayout.ADDRESS;

    /**
     * A function the loaded library lacks has a null handle, which fails here, naming it, only
     * when that function is called.
     */
    static <T> T requireNonNull(T obj, String symbolName) {
        if (obj == null) {
            throw new UnsatisfiedLinkError("unresolved symbol: " + symbolName);
        }
        return obj;
    }

    static MethodHandle downcallHandle(String name, FunctionDescriptor fdesc) {
        // A missing symbol yields null instead of throwing, so the binding classes still
        // initialise; requireNonNull reports the name at the first call.
        return SYMBOL_LOOKUP.find(name).map(addr -> LINKER.downcallHandle(addr, fdesc)).orElse(null);
    }

    /**
     * The function pointer to call is the handle's first argument.
     */
    static MethodHandle downcallHandle(FunctionDescriptor fdesc) {
        return LINKER.downcallHandle(fdesc);
    }

    static MethodHandle upcallHandle(Class<?> fi, String name, FunctionDescriptor fdesc) {
        try {
            // The Java signature of the interface method must match the descriptor's carrier types
            // exactly, or the lookup fails and surfaces as an AssertionError.
            return MethodHandles.lookup().findVirtual(fi, name, fdesc.toMethodType());
        } catch (ReflectiveOperationException ex) {
            throw new AssertionError(ex);
        }
    }

    static MemorySegment upcallStub(MethodHandle fiHandle, Object z, FunctionDescriptor fdesc, Arena scope) {
        // The stub is valid only until scope closes; native code must not call it after that.
        return LINKER.upcallStub(fiHandle.bindTo(z), fdesc, scope);
    }

    static MemorySegment asArray(MemorySegment addr, MemoryLayout layout, int numElements, Arena arena) {
        // Size is numElements times the element size, computed as a long. Example: 4 pointers of 8
        // bytes give 32 bytes.
        return addr.reinterpret(numElements * layout.byteSize(), arena, null);
    }
}
