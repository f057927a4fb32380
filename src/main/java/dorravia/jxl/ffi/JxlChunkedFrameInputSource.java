/*
 * Maps a native struct that holds an opaque pointer and five function pointers, and converts
 * between those pointers and Java callbacks. Each callback has a nested functional interface. Its
 * allocate wraps a Java implementation in an upcall stub whose address can be written into the
 * struct with the matching $set. Its ofAddress does the reverse, turning a pointer read from the
 * struct into a Java object that calls the native function through a downcall handle. The layout,
 * VarHandles, descriptors and handles are spread across several holder classes, and every accessor
 * here only forwards to them.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

public class JxlChunkedFrameInputSource {

    /**
     * The struct size used by sizeof(), allocate and the indexed accessors all comes from this
     * layout.
     */
    public static MemoryLayout $LAYOUT() {
        return ChunkedFrameSourceBindings.CHUNKED_FRAME_INPUT_SOURCE_LAYOUT;
    }
    public static VarHandle opaque$VH() {
        return ChunkedFrameSourceBindings.OPAQUE_VAR_HANDLE;
    }
    /**
     * Returns the raw pointer stored in the opaque field as a MemorySegment. Each callback
     * signature below also takes an opaque pointer as its first argument.
     */
    public static MemorySegment opaque$get(MemorySegment seg) {
        return (MemorySegment)ChunkedFrameSourceBindings.OPAQUE_VAR_HANDLE.get(seg);
    }
    public static void opaque$set( MemorySegment seg, MemorySegment x) {
        ChunkedFrameSourceBindings.OPAQUE_VAR_HANDLE.set(seg, x);
    }
    /**
     * Indexed form: steps index*sizeof() bytes into seg, which must hold an array of these
     * structs. For example, index 1 reads the second struct's field.
     */
    public static MemorySegment opaque$get(MemorySegment seg, long index) {
        return (MemorySegment)ChunkedFrameSourceBindings.OPAQUE_VAR_HANDLE.get(seg.asSlice(index*sizeof()));
    }
    public static void opaque$set(MemorySegment seg, long index, MemorySegment x) {
        ChunkedFrameSourceBindings.OPAQUE_VAR_HANDLE.set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Java view of the first callback slot. It takes two pointers and returns nothing, so
     * implementations must write any result through pixel_format.
     */
    public interface get_color_channels_pixel_format {

        void apply(MemorySegment opaque, MemorySegment pixel_format);
        /**
         * Builds a native entry point that calls fi, described by Bindings17.voidPtrPtr, which
         * release_buffer also uses because both signatures are two pointers returning void. The
         * stub is tied to scope, so the returned address must not stay in the struct after that
         * arena closes.
         */
        static MemorySegment allocate(get_color_channels_pixel_format fi, Arena scope) {
            return RuntimeHelper.upcallStub(ChunkedFrameSourceBindings.GET_COLOR_CHANNELS_PIXEL_FORMAT_STUB, fi, Bindings17.voidPtrPtr, scope);
        }
        static get_color_channels_pixel_format ofAddress(MemorySegment addr, Arena arena) {
            // Rebinds the raw address to arena with no cleanup action, so the resulting callable
            // can be invoked only while that arena is open.
            MemorySegment symbol = addr.reinterpret(arena, null);
            return (MemorySegment opaque, MemorySegment pixel_format) -> {
                try {
                    // invokeExact needs the call's static argument types to match the handle's
                    // type exactly. Here that is one target segment followed by two MemorySegment
                    // arguments and a void result.
                    Bindings17.freeDowncall.invokeExact(symbol, opaque, pixel_format);
                } catch (Throwable ex$) {
                    // Any Throwable from the native call or a type mismatch is rethrown as an
                    // AssertionError with the cause attached, because apply declares no checked
                    // exceptions.
                    throw new AssertionError("should not reach here", ex$);
                }
            };
        }
    }
    public static VarHandle get_color_channels_pixel_format$VH() {
        return ChunkedFrameSourceBindings.GET_COLOR_CHANNELS_PIXEL_FORMAT_VAR_HANDLE;
    }
    /**
     * Reads the stored function pointer as a raw segment. It is not callable until it is passed to
     * ofAddress or the convenience method below.
     */
    public static MemorySegment get_color_channels_pixel_format$get(MemorySegment seg) {
        return (MemorySegment)ChunkedFrameSourceBindings.GET_COLOR_CHANNELS_PIXEL_FORMAT_VAR_HANDLE.get(seg);
    }
    public static void get_color_channels_pixel_format$set( MemorySegment seg, MemorySegment x) {
        ChunkedFrameSourceBindings.GET_COLOR_CHANNELS_PIXEL_FORMAT_VAR_HANDLE.set(seg, x);
    }
    public static MemorySegment get_color_channels_pixel_format$get(MemorySegment seg, long index) {
        return (MemorySegment)ChunkedFrameSourceBindings.GET_COLOR_CHANNELS_PIXEL_FORMAT_VAR_HANDLE.get(seg.asSlice(index*sizeof()));
    }
    public static void get_color_channels_pixel_format$set(MemorySegment seg, long index, MemorySegment x) {
        ChunkedFrameSourceBindings.GET_COLOR_CHANNELS_PIXEL_FORMAT_VAR_HANDLE.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Combines the field read and ofAddress so callers get a callable in one step. The arena
     * decides how long the returned object can invoke the pointer.
     */
    public static get_color_channels_pixel_format get_color_channels_pixel_format (MemorySegment segment, Arena scope) {
        return get_color_channels_pixel_format.ofAddress(get_color_channels_pixel_format$get(segment), scope);
    }

    /**
     * Java view of the callback that takes a position, a size and a row_offset pointer and returns
     * a pointer as a MemorySegment.
     */
    public interface get_color_channel_data_at {

        MemorySegment apply(MemorySegment opaque, long xpos, long ypos, long xsize, long ysize, MemorySegment row_offset);
        static MemorySegment allocate(get_color_channel_data_at fi, Arena scope) {
            return RuntimeHelper.upcallStub(ChunkedFrameSourceCallbacks.GET_COLOR_CHANNEL_DATA_AT_STUB, fi, ChunkedFrameSourceBindings.GET_COLOR_CHANNEL_DATA_AT_DESCRIPTOR, scope);
        }
        static get_color_channel_data_at ofAddress(MemorySegment addr, Arena arena) {
            MemorySegment symbol = addr.reinterpret(arena, null);
            return (MemorySegment opaque, long xpos, long ypos, long xsize, long ysize, MemorySegment row_offset) -> {
                try {
                    // The (MemorySegment) cast is part of the invokeExact call-site type. Without
                    // it the return type would be Object and the call would fail with
                    // WrongMethodTypeException, which would then surface as an AssertionError.
                    return (MemorySegment)ChunkedFrameSourceCallbacks.GET_COLOR_CHANNEL_DATA_AT_HANDLE.invokeExact(symbol, opaque, xpos, ypos, xsize, ysize, row_offset);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            };
        }
    }
    public static VarHandle get_color_channel_data_at$VH() {
        return ChunkedFrameSourceCallbacks.GET_COLOR_CHANNEL_DATA_AT_VAR_HANDLE;
    }
    public static MemorySegment get_color_channel_data_at$get(MemorySegment seg) {
        return (MemorySegment)ChunkedFrameSourceCallbacks.GET_COLOR_CHANNEL_DATA_AT_VAR_HANDLE.get(seg);
    }
    public static void get_color_channel_data_at$set( MemorySegment seg, MemorySegment x) {
        ChunkedFrameSourceCallbacks.GET_COLOR_CHANNEL_DATA_AT_VAR_HANDLE.set(seg, x);
    }
    public static MemorySegment get_color_channel_data_at$get(MemorySegment seg, long index) {
        return (MemorySegment)ChunkedFrameSourceCallbacks.GET_COLOR_CHANNEL_DATA_AT_VAR_HANDLE.get(seg.asSlice(index*sizeof()));
    }
    public static void get_color_channel_data_at$set(MemorySegment seg, long index, MemorySegment x) {
        ChunkedFrameSourceCallbacks.GET_COLOR_CHANNEL_DATA_AT_VAR_HANDLE.set(seg.asSlice(index*sizeof()), x);
    }
    public static get_color_channel_data_at get_color_channel_data_at (MemorySegment segment, Arena scope) {
        return get_color_channel_data_at.ofAddress(get_color_channel_data_at$get(segment), scope);
    }

    public interface get_extra_channel_pixel_format {

        /**
         * Same shape as the colour pixel-format callback, plus an ec_index that selects the extra
         * channel being asked about.
         */
        void apply(MemorySegment opaque, long ec_index, MemorySegment pixel_format);
        static MemorySegment allocate(get_extra_channel_pixel_format fi, Arena scope) {
            return RuntimeHelper.upcallStub(ChunkedFrameSourceCallbacks.GET_EXTRA_CHANNEL_PIXEL_FORMAT_STUB, fi, ChunkedFrameSourceCallbacks.EXTRA_CHANNEL_PIXEL_FORMAT_DESCRIPTOR, scope);
        }
        static get_extra_channel_pixel_format ofAddress(MemorySegment addr, Arena arena) {
            MemorySegment symbol = addr.reinterpret(arena, null);
            return (MemorySegment opaque, long ec_index, MemorySegment pixel_format) -> {
                try {
                    // The argument order here, target then opaque, ec_index and pixel_format, must
                    // follow the handle's descriptor exactly or invokeExact fails.
                    ChunkedFrameSourceCallbacks.GET_EXTRA_CHANNEL_PIXEL_FORMAT_HANDLE.invokeExact(symbol, opaque, ec_index, pixel_format);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            };
        }
    }
    public static VarHandle get_extra_channel_pixel_format$VH() {
        return ExtraChannelDataBindings.GET_EXTRA_CHANNEL_PIXEL_FORMAT_VAR_HANDLE;
    }
    public static MemorySegment get_extra_channel_pixel_format$get(MemorySegment seg) {
        return (MemorySegment)ExtraChannelDataBindings.GET_EXTRA_CHANNEL_PIXEL_FORMAT_VAR_HANDLE.get(seg);
    }
    public static void get_extra_channel_pixel_format$set( MemorySegment seg, MemorySegment x) {
        ExtraChannelDataBindings.GET_EXTRA_CHANNEL_PIXEL_FORMAT_VAR_HANDLE.set(seg, x);
    }
    public static MemorySegment get_extra_channel_pixel_format$get(MemorySegment seg, long index) {
        return (MemorySegment)ExtraChannelDataBindings.GET_EXTRA_CHANNEL_PIXEL_FORMAT_VAR_HANDLE.get(seg.asSlice(index*sizeof()));
    }
    public static void get_extra_channel_pixel_format$set(MemorySegment seg, long index, MemorySegment x) {
        ExtraChannelDataBindings.GET_EXTRA_CHANNEL_PIXEL_FORMAT_VAR_HANDLE.set(seg.asSlice(index*sizeof()), x);
    }
    public static get_extra_channel_pixel_format get_extra_channel_pixel_format (MemorySegment segment, Arena scope) {
        return get_extra_channel_pixel_format.ofAddress(get_extra_channel_pixel_format$get(segment), scope);
    }

    public interface get_extra_channel_data_at {

        /**
         * Extra-channel form of get_color_channel_data_at, with ec_index placed before the
         * position and size arguments.
         */
        MemorySegment apply(MemorySegment opaque, long ec_index, long xpos, long ypos, long xsize, long ysize, MemorySegment row_offset);
        static MemorySegment allocate(get_extra_channel_data_at fi, Arena scope) {
            return RuntimeHelper.upcallStub(ExtraChannelDataBindings.GET_EXTRA_CHANNEL_DATA_AT_STUB, fi, ExtraChannelDataBindings.EXTRA_CHANNEL_DATA_AT_DESCRIPTOR, scope);
        }
        static get_extra_channel_data_at ofAddress(MemorySegment addr, Arena arena) {
            MemorySegment symbol = addr.reinterpret(arena, null);
            return (MemorySegment opaque, long ec_index, long xpos, long ypos, long xsize, long ysize, MemorySegment row_offset) -> {
                try {
                    // The cast fixes the return type for invokeExact. The seven arguments after
                    // symbol must keep this order and these long and MemorySegment types.
                    return (MemorySegment)ExtraChannelDataBindings.GET_EXTRA_CHANNEL_DATA_AT_HANDLE.invokeExact(symbol, opaque, ec_index, xpos, ypos, xsize, ysize, row_offset);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            };
        }
    }
    public static VarHandle get_extra_channel_data_at$VH() {
        return ExtraChannelDataBindings.GET_EXTRA_CHANNEL_DATA_AT_VAR_HANDLE;
    }
    public static MemorySegment get_extra_channel_data_at$get(MemorySegment seg) {
        return (MemorySegment)ExtraChannelDataBindings.GET_EXTRA_CHANNEL_DATA_AT_VAR_HANDLE.get(seg);
    }
    public static void get_extra_channel_data_at$set( MemorySegment seg, MemorySegment x) {
        ExtraChannelDataBindings.GET_EXTRA_CHANNEL_DATA_AT_VAR_HANDLE.set(seg, x);
    }
    public static MemorySegment get_extra_channel_data_at$get(MemorySegment seg, long index) {
        return (MemorySegment)ExtraChannelDataBindings.GET_EXTRA_CHANNEL_DATA_AT_VAR_HANDLE.get(seg.asSlice(index*sizeof()));
    }
    public static void get_extra_channel_data_at$set(MemorySegment seg, long index, MemorySegment x) {
        ExtraChannelDataBindings.GET_EXTRA_CHANNEL_DATA_AT_VAR_HANDLE.set(seg.asSlice(index*sizeof()), x);
    }
    public static get_extra_channel_data_at get_extra_channel_data_at (MemorySegment segment, Arena scope) {
        return get_extra_channel_data_at.ofAddress(get_extra_channel_data_at$get(segment), scope);
    }

    public interface release_buffer {

        /**
         * Takes the opaque pointer and a buffer pointer and returns nothing.
         */
        void apply(MemorySegment opaque, MemorySegment buf);
        static MemorySegment allocate(release_buffer fi, Arena scope) {
            // Shares the two-pointer void descriptor from Bindings17 with
            // get_color_channels_pixel_format, but uses its own stub handle from
            // ExtraChannelDataBindings.
            return RuntimeHelper.upcallStub(ExtraChannelDataBindings.RELEASE_BUFFER_STUB, fi, Bindings17.voidPtrPtr, scope);
        }
        static release_buffer ofAddress(MemorySegment addr, Arena arena) {
            MemorySegment symbol = addr.reinterpret(arena, null);
            return (MemorySegment opaque, MemorySegment buf) -> {
                try {
                    // Calls through the same Bindings17 handle as the first callback, which works
                    // because the native signatures match.
                    Bindings17.freeDowncall.invokeExact(symbol, opaque, buf);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            };
        }
    }
    /**
     * This field's VarHandle lives in a different holder class from the other fields. Changes to
     * the layout must keep all the holders consistent with one another.
     */
    public static VarHandle release_buffer$VH() {
        return ChunkedFrameSourceEncoderBindings.RELEASE_BUFFER_VAR_HANDLE;
    }
    public static MemorySegment release_buffer$get(MemorySegment seg) {
        return (MemorySegment)ChunkedFrameSourceEncoderBindings.RELEASE_BUFFER_VAR_HANDLE.get(seg);
    }
    public static void release_buffer$set( MemorySegment seg, MemorySegment x) {
        ChunkedFrameSourceEncoderBindings.RELEASE_BUFFER_VAR_HANDLE.set(seg, x);
    }
    public static MemorySegment release_buffer$get(MemorySegment seg, long index) {
        return (MemorySegment)ChunkedFrameSourceEncoderBindings.RELEASE_BUFFER_VAR_HANDLE.get(seg.asSlice(index*sizeof()));
    }
    public static void release_buffer$set(MemorySegment seg, long index, MemorySegment x) {
        ChunkedFrameSourceEncoderBindings.RELEASE_BUFFER_VAR_HANDLE.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Reads release_buffer from segment and returns it as a callable bound to scope.
     */
    public static release_buffer release_buffer (MemorySegment segment, Arena scope) {
        return release_buffer.ofAddress(release_buffer$get(segment), scope);
    }

    public static long sizeof() { return $LAYOUT().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }

    /**
     * Gives len contiguous structs, which matches the index*sizeof() stepping used by the indexed
     * accessors.
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }

    /**
     * Passes a count of 1 to RuntimeHelper.asArray along with the caller's arena.
     */
    public static MemorySegment ofAddress(MemorySegment addr, Arena arena) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, arena); }
}
