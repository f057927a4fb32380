/*
 * Exposes the native JPEG XL library to Java through the foreign function and memory API, as one
 * static class of C layout aliases, enum and flag values and call wrappers. Each value is a tiny
 * method returning an int literal. Each native function gets a pair of methods: a $MH method that
 * reads a MethodHandle from a static field of another class and passes it, with the C symbol name,
 * to RuntimeHelper.requireNonNull, and a same-named method that calls that handle with invokeExact
 * and returns its result unchanged. Pointers travel as MemorySegment, size_t as long and booleans
 * as int. Native failures come back as status ints, while any Throwable from a call is rethrown as
 * an AssertionError carrying it as the cause.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * Has no instance members and no mutable fields, so the only state the wrappers share is the
 * handles they read from other classes; decoder, encoder, runner and stats objects live in native
 * memory and are passed in on each call.
 */
public class Jxl {
    
    /**
     * Layout aliases named after C types, each mapped to the Java layout of the same width: 1, 2,
     * 4 and 8 bytes for C_CHAR, C_SHORT, C_INT and C_LONG_LONG, and 4 and 8 for C_FLOAT and
     * C_DOUBLE. Use them to allocate out-parameters, e.g. a C_LONG_LONG segment for a size value
     * the native side writes.
     */
    public static final ValueLayout.OfByte C_CHAR = ValueLayout.JAVA_BYTE;
    public static final ValueLayout.OfShort C_SHORT = ValueLayout.JAVA_SHORT;
    public static final ValueLayout.OfInt C_INT = ValueLayout.JAVA_INT;
    public static final ValueLayout.OfLong C_LONG_LONG = ValueLayout.JAVA_LONG;
    public static final ValueLayout.OfFloat C_FLOAT = ValueLayout.JAVA_FLOAT;
    public static final ValueLayout.OfDouble C_DOUBLE = ValueLayout.JAVA_DOUBLE;
    /**
     * Taken from RuntimeHelper.POINTER rather than ValueLayout.ADDRESS, so whatever target layout
     * or alignment RuntimeHelper gives that layout applies to every pointer read through
     * C_POINTER.
     */
    public static final AddressLayout C_POINTER = RuntimeHelper.POINTER;



    /**
     * The int values to pass for the boolean parameters below, such as skip_reorientation,
     * coalescing, is_gray, is_last_frame, use_container or lossless; these parameters are plain
     * ints, not Java booleans.
     */
    public static int JXL_TRUE() {
        return 1;
    }
    public static int JXL_FALSE() {
        return 0;
    }
    /**
     * The version triple 0.12.0 is fixed as literals in this class and is not read from the loaded
     * library, so JxlDecoderVersion or JxlEncoderVersion can report a different build at run time.
     */
    public static int JPEGXL_MAJOR_VERSION() {
        return 0;
    }
    public static int JPEGXL_MINOR_VERSION() {
        return 12;
    }
    public static int JPEGXL_PATCH_VERSION() {
        return 0;
    }
    /**
     * Color space ids run 0 to 3 without gaps, so they can index a four-element array directly.
     */
    public static int JXL_COLOR_SPACE_RGB() {
        return 0;
    }
    public static int JXL_COLOR_SPACE_GRAY() {
        return 1;
    }
    public static int JXL_COLOR_SPACE_XYB() {
        return 2;
    }
    public static int JXL_COLOR_SPACE_UNKNOWN() {
        return 3;
    }
    /**
     * White point ids are 1, 2, 10 and 11, not a contiguous range, so they cannot index a small
     * array; compare against these methods instead of testing ranges.
     */
    public static int JXL_WHITE_POINT_D65() {
        return 1;
    }
    public static int JXL_WHITE_POINT_CUSTOM() {
        return 2;
    }
    public static int JXL_WHITE_POINT_E() {
        return 10;
    }
    public static int JXL_WHITE_POINT_DCI() {
        return 11;
    }
    /**
     * Primaries ids follow the same sparse pattern: 1, 2, 9 and 11.
     */
    public static int JXL_PRIMARIES_SRGB() {
        return 1;
    }
    public static int JXL_PRIMARIES_CUSTOM() {
        return 2;
    }
    public static int JXL_PRIMARIES_2100() {
        return 9;
    }
    public static int JXL_PRIMARIES_P3() {
        return 11;
    }
    /**
     * Transfer function ids run 1, 2, 8, 13, 16, 17, 18 and then 65535 for GAMMA; 65535 is 0xFFFF,
     * far above the rest, so a range check such as id <= 18 would wrongly reject GAMMA.
     */
    public static int JXL_TRANSFER_FUNCTION_709() {
        return 1;
    }
    public static int JXL_TRANSFER_FUNCTION_UNKNOWN() {
        return 2;
    }
    public static int JXL_TRANSFER_FUNCTION_LINEAR() {
        return 8;
    }
    public static int JXL_TRANSFER_FUNCTION_SRGB() {
        return 13;
    }
    public static int JXL_TRANSFER_FUNCTION_PQ() {
        return 16;
    }
    public static int JXL_TRANSFER_FUNCTION_DCI() {
        return 17;
    }
    public static int JXL_TRANSFER_FUNCTION_HLG() {
        return 18;
    }
    public static int JXL_TRANSFER_FUNCTION_GAMMA() {
        return 65535;
    }
    /**
     * Rendering intent ids are contiguous from 0 (PERCEPTUAL) to 3 (ABSOLUTE).
     */
    public static int JXL_RENDERING_INTENT_PERCEPTUAL() {
        return 0;
    }
    public static int JXL_RENDERING_INTENT_RELATIVE() {
        return 1;
    }
    public static int JXL_RENDERING_INTENT_SATURATION() {
        return 2;
    }
    public static int JXL_RENDERING_INTENT_ABSOLUTE() {
        return 3;
    }
    /**
     * Sample type ids are 0, 2, 3 and 5; 1 and 4 have no method here. Bytes per sample follow from
     * the type: 4 for FLOAT, 1 for UINT8, 2 for UINT16 and FLOAT16, so one RGBA UINT16 pixel takes
     * 4 × 2 = 8 bytes.
     */
    public static int JXL_TYPE_FLOAT() {
        return 0;
    }
    public static int JXL_TYPE_UINT8() {
        return 2;
    }
    public static int JXL_TYPE_UINT16() {
        return 3;
    }
    public static int JXL_TYPE_FLOAT16() {
        return 5;
    }
    /**
     * Byte order ids for multi-byte sample types; NATIVE (0) uses the machine's order, while
     * LITTLE (1) and BIG (2) fix it. With UINT8 each sample is one byte and the choice has no
     * effect.
     */
    public static int JXL_NATIVE_ENDIAN() {
        return 0;
    }
    public static int JXL_LITTLE_ENDIAN() {
        return 1;
    }
    public static int JXL_BIG_ENDIAN() {
        return 2;
    }
    /**
     * Bit depth kinds 0 to 2: take the depth from the pixel format's sample type, from the
     * codestream, or from a custom value in the same structure.
     */
    public static int JXL_BIT_DEPTH_FROM_PIXEL_FORMAT() {
        return 0;
    }
    public static int JXL_BIT_DEPTH_FROM_CODESTREAM() {
        return 1;
    }
    public static int JXL_BIT_DEPTH_CUSTOM() {
        return 2;
    }
    /**
     * Orientation ids start at 1, not 0, so an array indexed by them needs nine slots or id - 1.
     * Ids 5 to 8 swap width and height: ROTATE_90_CW (6) applied to a 400×300 image gives 300×400.
     */
    public static int JXL_ORIENT_IDENTITY() {
        return 1;
    }
    public static int JXL_ORIENT_FLIP_HORIZONTAL() {
        return 2;
    }
    public static int JXL_ORIENT_ROTATE_180() {
        return 3;
    }
    public static int JXL_ORIENT_FLIP_VERTICAL() {
        return 4;
    }
    public static int JXL_ORIENT_TRANSPOSE() {
        return 5;
    }
    public static int JXL_ORIENT_ROTATE_90_CW() {
        return 6;
    }
    public static int JXL_ORIENT_ANTI_TRANSPOSE() {
        return 7;
    }
    public static int JXL_ORIENT_ROTATE_90_CCW() {
        return 8;
    }
    /**
     * Extra channel type ids 0 to 16; RESERVED0 to RESERVED7 occupy 7 to 14, so UNKNOWN is 15 and
     * OPTIONAL is 16. JxlEncoderInitExtraChannelInfo takes one of these as its int type.
     */
    public static int JXL_CHANNEL_ALPHA() {
        return 0;
    }
    public static int JXL_CHANNEL_DEPTH() {
        return 1;
    }
    public static int JXL_CHANNEL_SPOT_COLOR() {
        return 2;
    }
    public static int JXL_CHANNEL_SELECTION_MASK() {
        return 3;
    }
    public static int JXL_CHANNEL_BLACK() {
        return 4;
    }
    public static int JXL_CHANNEL_CFA() {
        return 5;
    }
    public static int JXL_CHANNEL_THERMAL() {
        return 6;
    }
    public static int JXL_CHANNEL_RESERVED0() {
        return 7;
    }
    public static int JXL_CHANNEL_RESERVED1() {
        return 8;
    }
    public static int JXL_CHANNEL_RESERVED2() {
        return 9;
    }
    public static int JXL_CHANNEL_RESERVED3() {
        return 10;
    }
    public static int JXL_CHANNEL_RESERVED4() {
        return 11;
    }
    public static int JXL_CHANNEL_RESERVED5() {
        return 12;
    }
    public static int JXL_CHANNEL_RESERVED6() {
        return 13;
    }
    public static int JXL_CHANNEL_RESERVED7() {
        return 14;
    }
    public static int JXL_CHANNEL_UNKNOWN() {
        return 15;
    }
    public static int JXL_CHANNEL_OPTIONAL() {
        return 16;
    }
    /**
     * Blend mode ids are contiguous from 0 (REPLACE) to 4 (MUL).
     */
    public static int JXL_BLEND_REPLACE() {
        return 0;
    }
    public static int JXL_BLEND_ADD() {
        return 1;
    }
    public static int JXL_BLEND_BLEND() {
        return 2;
    }
    public static int JXL_BLEND_MULADD() {
        return 3;
    }
    public static int JXL_BLEND_MUL() {
        return 4;
    }
    /**
     * Layout for a parallel runner's return code: a 4-byte signed int, so the negative
     * RUNNER_ERROR value at the end of the class fits.
     */
    public static final ValueLayout.OfInt JxlParallelRetCode = ValueLayout.JAVA_INT;

    /**
     * Each $MH method reads its field anew on every call and hands it, with the C symbol name, to
     * RuntimeHelper.requireNonNull; that name is the only context a failure there carries. Code
     * that takes the returned handle must still invoke it with exactly the type its wrapper uses.
     */
    public static MethodHandle JxlDecoderVersion$MH() {
        return RuntimeHelper.requireNonNull(Bindings19.jxlDecoderVersion,"JxlDecoderVersion");
    }
    /**
     * The (int) cast makes the invokeExact call site type ()int, which must match the handle type
     * exactly. A mismatch throws WrongMethodTypeException, which the catch turns into an
     * AssertionError with it as cause, so the fixed message hides the real reason; read
     * getCause(). The int comes back as the native function reports it and is never compared with
     * the version constants above.
     */
    public static int JxlDecoderVersion() {
        var mh$ = JxlDecoderVersion$MH();
        try {
            return (int) mh$.invokeExact();
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Results of JxlSignatureCheck: NOT_ENOUGH_BYTES (0) asks for a longer prefix, INVALID (1)
     * rejects the data, and CODESTREAM (2) and CONTAINER (3) are the two accepted forms of a file.
     */
    public static int JXL_SIG_NOT_ENOUGH_BYTES() {
        return 0;
    }
    public static int JXL_SIG_INVALID() {
        return 1;
    }
    public static int JXL_SIG_CODESTREAM() {
        return 2;
    }
    public static int JXL_SIG_CONTAINER() {
        return 3;
    }

    public static MethodHandle JxlSignatureCheck$MH() {
        return RuntimeHelper.requireNonNull(Bindings20.jxlSignatureCheck,"JxlSignatureCheck");
    }
    /**
     * Only buf's address and len reach native code, which reads len bytes from that address;
     * nothing on the Java side checks len against buf's size, so len must not exceed it. A short
     * prefix is acceptable input: too few bytes give JXL_SIG_NOT_ENOUGH_BYTES rather than an
     * error.
     */
    public static int JxlSignatureCheck(MemorySegment buf, long len) {
        var mh$ = JxlSignatureCheck$MH();
        try {
            return (int) mh$.invokeExact(buf, len);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderCreate$MH() {
        return RuntimeHelper.requireNonNull(Bindings20.jxlDecoderCreate,"JxlDecoderCreate");
    }
    /**
     * memory_manager may be MemorySegment.NULL to use the library's default allocation. The result
     * is a decoder pointer the caller owns: pass it to every JxlDecoder call and free it once with
     * JxlDecoderDestroy. A failed creation comes back as a segment whose address() is 0, not as a
     * Java null or an exception, so check for it before use.
     */
    public static MemorySegment JxlDecoderCreate(MemorySegment memory_manager) {
        var mh$ = JxlDecoderCreate$MH();
        try {
            return (MemorySegment) mh$.invokeExact(memory_manager);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderReset$MH() {
        return RuntimeHelper.requireNonNull(Bindings20.jxlDecoderReset,"JxlDecoderReset");
    }
    /**
     * Returns the decoder to its freshly created state, dropping subscribed events and options as
     * well as the input position, so these must be set again before decoding another image;
     * JxlDecoderRewind keeps them.
     */
    public static void JxlDecoderReset(MemorySegment dec) {
        var mh$ = JxlDecoderReset$MH();
        try {
            mh$.invokeExact(dec);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderDestroy$MH() {
        return RuntimeHelper.requireNonNull(Bindings20.jxlDecoderDestroy,"JxlDecoderDestroy");
    }
    /**
     * Frees the native decoder. The segment still holds the old address afterwards, so any later
     * call with it reaches freed memory; discard every copy of it, and destroy it only once.
     */
    public static void JxlDecoderDestroy(MemorySegment dec) {
        var mh$ = JxlDecoderDestroy$MH();
        try {
            mh$.invokeExact(dec);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Status codes from JxlDecoderProcessInput and the decoder setters: 0 success, 1 error, then
     * requests 2, 3, 5, 6 and 7, with no method for 4. ProcessInput also returns the event bits
     * defined below in the same int, so a switch on its result must handle both sets.
     */
    public static int JXL_DEC_SUCCESS() {
        return 0;
    }
    public static int JXL_DEC_ERROR() {
        return 1;
    }
    public static int JXL_DEC_NEED_MORE_INPUT() {
        return 2;
    }
    public static int JXL_DEC_NEED_PREVIEW_OUT_BUFFER() {
        return 3;
    }
    public static int JXL_DEC_NEED_IMAGE_OUT_BUFFER() {
        return 5;
    }
    public static int JXL_DEC_JPEG_NEED_MORE_OUTPUT() {
        return 6;
    }
    public static int JXL_DEC_BOX_NEED_MORE_OUTPUT() {
        return 7;
    }
    /**
     * Event flags are single bits and can be ORed into one subscription mask. For example,
     * BASIC_INFO | COLOR_ENCODING | FULL_IMAGE is 64 + 256 + 4096 = 4416.
     */
    public static int JXL_DEC_BASIC_INFO() {
        return 64;
    }
    /**
     * COLOR_ENCODING is 256 = 1 << 8; every event value here is one power of two from 1 << 6 up to
     * 1 << 16, so masks can be tested with (mask & JXL_DEC_X()) != 0.
     */
    public static int JXL_DEC_COLOR_ENCODING() {
        return 256;
    }
    public static int JXL_DEC_PREVIEW_IMAGE() {
        return 512;
    }
    public static int JXL_DEC_FRAME() {
        return 1024;
    }
    public static int JXL_DEC_FULL_IMAGE() {
        return 4096;
    }
    /**
     * When this event is subscribed, JPEG bytes are written only into a buffer given with
     * JxlDecoderSetJPEGBuffer, and JXL_DEC_JPEG_NEED_MORE_OUTPUT asks for more room in it.
     */
    public static int JXL_DEC_JPEG_RECONSTRUCTION() {
        return 8192;
    }
    public static int JXL_DEC_BOX() {
        return 16384;
    }
    /**
     * FRAME_PROGRESSION (1 << 15) works together with the level set through
     * JxlDecoderSetProgressiveDetail and with JxlDecoderFlushImage.
     */
    public static int JXL_DEC_FRAME_PROGRESSION() {
        return 32768;
    }
    public static int JXL_DEC_BOX_COMPLETE() {
        return 65536;
    }
    /**
     * Progressive detail levels 0 to 6 for JxlDecoderSetProgressiveDetail, from kFrames (whole
     * frames only) up to kGroups (finest); they carry no JXL_ prefix and are a separate set from
     * the event bits, though kDC and kGroups are small ints that could be confused with status
     * codes.
     */
    public static int kFrames() {
        return 0;
    }
    public static int kDC() {
        return 1;
    }
    public static int kLastPasses() {
        return 2;
    }
    public static int kPasses() {
        return 3;
    }
    public static int kDCProgressive() {
        return 4;
    }
    public static int kDCGroups() {
        return 5;
    }
    public static int kGroups() {
        return 6;
    }

    public static MethodHandle JxlDecoderRewind$MH() {
        return RuntimeHelper.requireNonNull(Bindings20.jxlDecoderRewind,"JxlDecoderRewind");
    }
    /**
     * Restarts decoding from the beginning while keeping subscribed events and options; the same
     * input has to be supplied again from its first byte with JxlDecoderSetInput.
     */
    public static void JxlDecoderRewind(MemorySegment dec) {
        var mh$ = JxlDecoderRewind$MH();
        try {
            mh$.invokeExact(dec);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSkipFrames$MH() {
        return RuntimeHelper.requireNonNull(Bindings21.jxlDecoderSkipFrames,"JxlDecoderSkipFrames");
    }
    /**
     * amount counts frames and is passed as the native size_t. The native function returns
     * nothing, so no status is available to confirm the skip.
     */
    public static void JxlDecoderSkipFrames(MemorySegment dec, long amount) {
        var mh$ = JxlDecoderSkipFrames$MH();
        try {
            mh$.invokeExact(dec, amount);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSkipCurrentFrame$MH() {
        return RuntimeHelper.requireNonNull(Bindings21.jxlDecoderSkipCurrentFrame,"JxlDecoderSkipCurrentFrame");
    }
    /**
     * Returns a status int; a frame can only be skipped once its header has been reached, and the
     * library answers with an error status otherwise.
     */
    public static int JxlDecoderSkipCurrentFrame(MemorySegment dec) {
        var mh$ = JxlDecoderSkipCurrentFrame$MH();
        try {
            return (int) mh$.invokeExact(dec);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetParallelRunner$MH() {
        return RuntimeHelper.requireNonNull(Bindings21.jxlDecoderSetParallelRunner,"JxlDecoderSetParallelRunner");
    }
    /**
     * parallel_runner is a native function pointer and parallel_runner_opaque its state, such as
     * the segment from JxlThreadParallelRunnerCreate. The opaque must stay alive until the decoder
     * is destroyed or given another runner, because the decoder keeps both pointers.
     */
    public static int JxlDecoderSetParallelRunner(MemorySegment dec, MemorySegment parallel_runner, MemorySegment parallel_runner_opaque) {
        var mh$ = JxlDecoderSetParallelRunner$MH();
        try {
            return (int) mh$.invokeExact(dec, parallel_runner, parallel_runner_opaque);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSizeHintBasicInfo$MH() {
        return RuntimeHelper.requireNonNull(Bindings22.jxlDecoderSizeHintBasicInfo,"JxlDecoderSizeHintBasicInfo");
    }
    /**
     * Returns a suggested number of input bytes to have before basic info can be parsed. It is a
     * hint, so a later JxlDecoderProcessInput can still return NEED_MORE_INPUT.
     */
    public static long JxlDecoderSizeHintBasicInfo(MemorySegment dec) {
        var mh$ = JxlDecoderSizeHintBasicInfo$MH();
        try {
            return (long) mh$.invokeExact(dec);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSubscribeEvents$MH() {
        return RuntimeHelper.requireNonNull(Bindings22.jxlDecoderSubscribeEvents,"JxlDecoderSubscribeEvents");
    }
    /**
     * events_wanted is the OR of the event bits, e.g. BASIC_INFO | FRAME = 64 + 1024 = 1088.
     * Subscribe before the first JxlDecoderProcessInput; events not subscribed are never returned
     * by it.
     */
    public static int JxlDecoderSubscribeEvents(MemorySegment dec, int events_wanted) {
        var mh$ = JxlDecoderSubscribeEvents$MH();
        try {
            return (int) mh$.invokeExact(dec, events_wanted);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetKeepOrientation$MH() {
        return RuntimeHelper.requireNonNull(Bindings22.jxlDecoderSetKeepOrientation,"JxlDecoderSetKeepOrientation");
    }
    /**
     * With JXL_TRUE the pixels stay in their stored orientation and the output uses stored width
     * and height; with JXL_FALSE the decoder applies the orientation, which swaps the dimensions
     * for ids 5 to 8.
     */
    public static int JxlDecoderSetKeepOrientation(MemorySegment dec, int skip_reorientation) {
        var mh$ = JxlDecoderSetKeepOrientation$MH();
        try {
            return (int) mh$.invokeExact(dec, skip_reorientation);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetUnpremultiplyAlpha$MH() {
        return RuntimeHelper.requireNonNull(Bindings22.jxlDecoderSetUnpremultiplyAlpha,"JxlDecoderSetUnpremultiplyAlpha");
    }
    /**
     * unpremul_alpha is JXL_TRUE or JXL_FALSE; it matters only for images whose alpha channel is
     * stored premultiplied.
     */
    public static int JxlDecoderSetUnpremultiplyAlpha(MemorySegment dec, int unpremul_alpha) {
        var mh$ = JxlDecoderSetUnpremultiplyAlpha$MH();
        try {
            return (int) mh$.invokeExact(dec, unpremul_alpha);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetRenderSpotcolors$MH() {
        return RuntimeHelper.requireNonNull(Bindings23.jxlDecoderSetRenderSpotcolors,"JxlDecoderSetRenderSpotcolors");
    }
    /**
     * render_spotcolors is JXL_TRUE or JXL_FALSE; with JXL_FALSE spot color channels are left out
     * of the color output and only reach the caller as extra channels.
     */
    public static int JxlDecoderSetRenderSpotcolors(MemorySegment dec, int render_spotcolors) {
        var mh$ = JxlDecoderSetRenderSpotcolors$MH();
        try {
            return (int) mh$.invokeExact(dec, render_spotcolors);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetCoalescing$MH() {
        return RuntimeHelper.requireNonNull(Bindings23.jxlDecoderSetCoalescing,"JxlDecoderSetCoalescing");
    }
    /**
     * With coalescing off, each frame is returned on its own with its own size and blend info,
     * rather than blended onto the full canvas; the blend constants above and
     * JxlDecoderGetExtraChannelBlendInfo then describe how frames combine.
     */
    public static int JxlDecoderSetCoalescing(MemorySegment dec, int coalescing) {
        var mh$ = JxlDecoderSetCoalescing$MH();
        try {
            return (int) mh$.invokeExact(dec, coalescing);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderProcessInput$MH() {
        return RuntimeHelper.requireNonNull(Bindings23.jxlDecoderProcessInput,"JxlDecoderProcessInput");
    }
    /**
     * Advances decoding and returns either a status or one subscribed event bit. Call it in a
     * loop, reacting to each return, until SUCCESS or ERROR. On NEED_MORE_INPUT, call
     * JxlDecoderReleaseInput, then give the unused tail plus new bytes to JxlDecoderSetInput.
     */
    public static int JxlDecoderProcessInput(MemorySegment dec) {
        var mh$ = JxlDecoderProcessInput$MH();
        try {
            return (int) mh$.invokeExact(dec);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetInput$MH() {
        return RuntimeHelper.requireNonNull(Bindings23.jxlDecoderSetInput,"JxlDecoderSetInput");
    }
    /**
     * The decoder keeps the address, not a copy, so data must stay valid until
     * JxlDecoderReleaseInput; allocate it from an arena that outlives the decode loop. Setting
     * input again before releasing the previous input returns an error status.
     */
    public static int JxlDecoderSetInput(MemorySegment dec, MemorySegment data, long size) {
        var mh$ = JxlDecoderSetInput$MH();
        try {
            return (int) mh$.invokeExact(dec, data, size);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderReleaseInput$MH() {
        return RuntimeHelper.requireNonNull(Bindings23.jxlDecoderReleaseInput,"JxlDecoderReleaseInput");
    }
    /**
     * Returns how many bytes at the end of the last input were not consumed. With 100 bytes set
     * and 30 returned, bytes 70 to 99 must start the next buffer passed to JxlDecoderSetInput.
     */
    public static long JxlDecoderReleaseInput(MemorySegment dec) {
        var mh$ = JxlDecoderReleaseInput$MH();
        try {
            return (long) mh$.invokeExact(dec);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderCloseInput$MH() {
        return RuntimeHelper.requireNonNull(Bindings24.jxlDecoderCloseInput,"JxlDecoderCloseInput");
    }
    /**
     * Marks the current input as the last; after this, a shortage of data is reported as an error
     * instead of NEED_MORE_INPUT.
     */
    public static void JxlDecoderCloseInput(MemorySegment dec) {
        var mh$ = JxlDecoderCloseInput$MH();
        try {
            mh$.invokeExact(dec);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderGetBasicInfo$MH() {
        return RuntimeHelper.requireNonNull(Bindings24.jxlDecoderGetBasicInfo,"JxlDecoderGetBasicInfo");
    }
    /**
     * info is a caller-allocated basic info struct that native code fills; the call succeeds only
     * once the BASIC_INFO event or a later stage has been reached.
     */
    public static int JxlDecoderGetBasicInfo(MemorySegment dec, MemorySegment info) {
        var mh$ = JxlDecoderGetBasicInfo$MH();
        try {
            return (int) mh$.invokeExact(dec, info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderGetExtraChannelInfo$MH() {
        return RuntimeHelper.requireNonNull(Bindings24.jxlDecoderGetExtraChannelInfo,"JxlDecoderGetExtraChannelInfo");
    }
    /**
     * index is a long (size_t) here, counting from 0 up to the number of extra channels in the
     * basic info; the extra channel buffer calls below take it as an int instead.
     */
    public static int JxlDecoderGetExtraChannelInfo(MemorySegment dec, long index, MemorySegment info) {
        var mh$ = JxlDecoderGetExtraChannelInfo$MH();
        try {
            return (int) mh$.invokeExact(dec, index, info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderGetExtraChannelName$MH() {
        return RuntimeHelper.requireNonNull(Bindings24.jxlDecoderGetExtraChannelName,"JxlDecoderGetExtraChannelName");
    }
    /**
     * size is the byte length of name and must leave room for the terminating zero, e.g. 5 bytes
     * for a 4-character name; the length itself comes from the extra channel info.
     */
    public static int JxlDecoderGetExtraChannelName(MemorySegment dec, long index, MemorySegment name, long size) {
        var mh$ = JxlDecoderGetExtraChannelName$MH();
        try {
            return (int) mh$.invokeExact(dec, index, name, size);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Selects which color profile the getters describe: ORIGINAL (0) as stored in the file, DATA
     * (1) as the pixels are delivered.
     */
    public static int JXL_COLOR_PROFILE_TARGET_ORIGINAL() {
        return 0;
    }
    public static int JXL_COLOR_PROFILE_TARGET_DATA() {
        return 1;
    }

    public static MethodHandle JxlDecoderGetColorAsEncodedProfile$MH() {
        return RuntimeHelper.requireNonNull(Bindings25.jxlDecoderGetColorAsEncodedProfile,"JxlDecoderGetColorAsEncodedProfile");
    }
    /**
     * Fills a caller-allocated color encoding struct. It returns an error status when the profile
     * can only be expressed as ICC, in which case use the two ICC calls below.
     */
    public static int JxlDecoderGetColorAsEncodedProfile(MemorySegment dec, int target, MemorySegment color_encoding) {
        var mh$ = JxlDecoderGetColorAsEncodedProfile$MH();
        try {
            return (int) mh$.invokeExact(dec, target, color_encoding);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderGetICCProfileSize$MH() {
        return RuntimeHelper.requireNonNull(Bindings25.jxlDecoderGetICCProfileSize,"JxlDecoderGetICCProfileSize");
    }
    /**
     * size is an out-parameter: native code writes the profile's byte count there, so it must
     * point at writable memory large enough for a native size_t.
     */
    public static int JxlDecoderGetICCProfileSize(MemorySegment dec, int target, MemorySegment size) {
        var mh$ = JxlDecoderGetICCProfileSize$MH();
        try {
            return (int) mh$.invokeExact(dec, target, size);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderGetColorAsICCProfile$MH() {
        return RuntimeHelper.requireNonNull(Bindings25.jxlDecoderGetColorAsICCProfile,"JxlDecoderGetColorAsICCProfile");
    }
    /**
     * Two-step read: get the length from JxlDecoderGetICCProfileSize, allocate that many bytes,
     * then pass the same count as size here; a smaller size gives an error status.
     */
    public static int JxlDecoderGetColorAsICCProfile(MemorySegment dec, int target, MemorySegment icc_profile, long size) {
        var mh$ = JxlDecoderGetColorAsICCProfile$MH();
        try {
            return (int) mh$.invokeExact(dec, target, icc_profile, size);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetPreferredColorProfile$MH() {
        return RuntimeHelper.requireNonNull(Bindings25.jxlDecoderSetPreferredColorProfile,"JxlDecoderSetPreferredColorProfile");
    }
    /**
     * Requests an output color profile given as an encoded struct; it is a preference, so check
     * the profile actually used with the getters and JXL_COLOR_PROFILE_TARGET_DATA.
     */
    public static int JxlDecoderSetPreferredColorProfile(MemorySegment dec, MemorySegment color_encoding) {
        var mh$ = JxlDecoderSetPreferredColorProfile$MH();
        try {
            return (int) mh$.invokeExact(dec, color_encoding);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetDesiredIntensityTarget$MH() {
        return RuntimeHelper.requireNonNull(Bindings26.jxlDecoderSetDesiredIntensityTarget,"JxlDecoderSetDesiredIntensityTarget");
    }
    /**
     * The float is passed unchanged as a native float; its unit is the same as the intensity
     * target field in the basic info.
     */
    public static int JxlDecoderSetDesiredIntensityTarget(MemorySegment dec, float desired_intensity_target) {
        var mh$ = JxlDecoderSetDesiredIntensityTarget$MH();
        try {
            return (int) mh$.invokeExact(dec, desired_intensity_target);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetOutputColorProfile$MH() {
        return RuntimeHelper.requireNonNull(Bindings26.jxlDecoderSetOutputColorProfile,"JxlDecoderSetOutputColorProfile");
    }
    /**
     * icc_size is the byte count of icc_data; the two profile arguments are alternatives, so the
     * unused one is passed as MemorySegment.NULL.
     */
    public static int JxlDecoderSetOutputColorProfile(MemorySegment dec, MemorySegment color_encoding, MemorySegment icc_data, long icc_size) {
        var mh$ = JxlDecoderSetOutputColorProfile$MH();
        try {
            return (int) mh$.invokeExact(dec, color_encoding, icc_data, icc_size);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetCms$MH() {
        return RuntimeHelper.requireNonNull(Bindings26.jxlDecoderSetCms,"JxlDecoderSetCms");
    }
    /**
     * Returns a status int, unlike JxlEncoderSetCms, which returns nothing.
     */
    public static int JxlDecoderSetCms(MemorySegment dec, MemorySegment cms) {
        var mh$ = JxlDecoderSetCms$MH();
        try {
            return (int) mh$.invokeExact(dec, cms);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderPreviewOutBufferSize$MH() {
        return RuntimeHelper.requireNonNull(Bindings27.jxlDecoderPreviewOutBufferSize,"JxlDecoderPreviewOutBufferSize");
    }
    /**
     * size is an out-parameter receiving the byte count a preview buffer needs for the given pixel
     * format; call after the preview image event has been requested.
     */
    public static int JxlDecoderPreviewOutBufferSize(MemorySegment dec, MemorySegment format, MemorySegment size) {
        var mh$ = JxlDecoderPreviewOutBufferSize$MH();
        try {
            return (int) mh$.invokeExact(dec, format, size);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetPreviewOutBuffer$MH() {
        return RuntimeHelper.requireNonNull(Bindings27.jxlDecoderSetPreviewOutBuffer,"JxlDecoderSetPreviewOutBuffer");
    }
    /**
     * The decoder keeps buffer's address until the preview is written, so it must be at least size
     * bytes and stay allocated until then.
     */
    public static int JxlDecoderSetPreviewOutBuffer(MemorySegment dec, MemorySegment format, MemorySegment buffer, long size) {
        var mh$ = JxlDecoderSetPreviewOutBuffer$MH();
        try {
            return (int) mh$.invokeExact(dec, format, buffer, size);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderGetFrameHeader$MH() {
        return RuntimeHelper.requireNonNull(Bindings27.jxlDecoderGetFrameHeader,"JxlDecoderGetFrameHeader");
    }
    /**
     * Fills a caller-allocated frame header struct; valid after a JXL_DEC_FRAME event for the
     * current frame.
     */
    public static int JxlDecoderGetFrameHeader(MemorySegment dec, MemorySegment header) {
        var mh$ = JxlDecoderGetFrameHeader$MH();
        try {
            return (int) mh$.invokeExact(dec, header);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderGetFrameName$MH() {
        return RuntimeHelper.requireNonNull(Bindings27.jxlDecoderGetFrameName,"JxlDecoderGetFrameName");
    }
    /**
     * Same rule as the extra channel name: size counts the name bytes plus the terminating zero.
     */
    public static int JxlDecoderGetFrameName(MemorySegment dec, MemorySegment name, long size) {
        var mh$ = JxlDecoderGetFrameName$MH();
        try {
            return (int) mh$.invokeExact(dec, name, size);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderGetExtraChannelBlendInfo$MH() {
        return RuntimeHelper.requireNonNull(Bindings27.jxlDecoderGetExtraChannelBlendInfo,"JxlDecoderGetExtraChannelBlendInfo");
    }
    /**
     * Fills a caller-allocated blend info struct for one extra channel of the current frame; index
     * is a long counting from 0.
     */
    public static int JxlDecoderGetExtraChannelBlendInfo(MemorySegment dec, long index, MemorySegment blend_info) {
        var mh$ = JxlDecoderGetExtraChannelBlendInfo$MH();
        try {
            return (int) mh$.invokeExact(dec, index, blend_info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderImageOutBufferSize$MH() {
        return RuntimeHelper.requireNonNull(Bindings27.jxlDecoderImageOutBufferSize,"JxlDecoderImageOutBufferSize");
    }
    /**
     * size receives the byte count an image buffer needs for format. For 640×480 RGBA UINT8 with
     * no row alignment that is 640 × 480 × 4 = 1228800 bytes.
     */
    public static int JxlDecoderImageOutBufferSize(MemorySegment dec, MemorySegment format, MemorySegment size) {
        var mh$ = JxlDecoderImageOutBufferSize$MH();
        try {
            return (int) mh$.invokeExact(dec, format, size);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetImageOutBuffer$MH() {
        return RuntimeHelper.requireNonNull(Bindings28.jxlDecoderSetImageOutBuffer,"JxlDecoderSetImageOutBuffer");
    }
    /**
     * buffer must hold at least the size reported by JxlDecoderImageOutBufferSize for the same
     * format and stay allocated until the FULL_IMAGE event, since native code writes into it while
     * decoding.
     */
    public static int JxlDecoderSetImageOutBuffer(MemorySegment dec, MemorySegment format, MemorySegment buffer, long size) {
        var mh$ = JxlDecoderSetImageOutBuffer$MH();
        try {
            return (int) mh$.invokeExact(dec, format, buffer, size);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetImageOutCallback$MH() {
        return RuntimeHelper.requireNonNull(Bindings29.jxlDecoderSetImageOutCallback,"JxlDecoderSetImageOutCallback");
    }
    /**
     * An alternative to JxlDecoderSetImageOutBuffer: callback is a native function pointer, for
     * example an upcall stub from Linker.upcallStub, and opaque is handed back to it on each call;
     * the stub's arena must outlive decoding.
     */
    public static int JxlDecoderSetImageOutCallback(MemorySegment dec, MemorySegment format, MemorySegment callback, MemorySegment opaque) {
        var mh$ = JxlDecoderSetImageOutCallback$MH();
        try {
            return (int) mh$.invokeExact(dec, format, callback, opaque);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetMultithreadedImageOutCallback$MH() {
        return RuntimeHelper.requireNonNull(Bindings30.jxlDecoderSetMultithreadedImageOutCallback,"JxlDecoderSetMultithreadedImageOutCallback");
    }
    /**
     * A version of the callback setup for several threads: init_callback runs once with
     * init_opaque, run_callback is called per pixel run, and destroy_callback runs at the end;
     * each is a native function pointer.
     */
    public static int JxlDecoderSetMultithreadedImageOutCallback(MemorySegment dec, MemorySegment format, MemorySegment init_callback, MemorySegment run_callback, MemorySegment destroy_callback, MemorySegment init_opaque) {
        var mh$ = JxlDecoderSetMultithreadedImageOutCallback$MH();
        try {
            return (int) mh$.invokeExact(dec, format, init_callback, run_callback, destroy_callback, init_opaque);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderExtraChannelBufferSize$MH() {
        return RuntimeHelper.requireNonNull(Bindings30.jxlDecoderExtraChannelBufferSize,"JxlDecoderExtraChannelBufferSize");
    }
    /**
     * Unlike JxlDecoderGetExtraChannelInfo, index here is an int (uint32_t), so passing a long
     * breaks the exact type match and ends as an AssertionError.
     */
    public static int JxlDecoderExtraChannelBufferSize(MemorySegment dec, MemorySegment format, MemorySegment size, int index) {
        var mh$ = JxlDecoderExtraChannelBufferSize$MH();
        try {
            return (int) mh$.invokeExact(dec, format, size, index);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetExtraChannelBuffer$MH() {
        return RuntimeHelper.requireNonNull(Bindings30.jxlDecoderSetExtraChannelBuffer,"JxlDecoderSetExtraChannelBuffer");
    }
    /**
     * Same ownership rule as the image buffer: buffer must be at least size bytes and stay
     * allocated until the image is complete; index is an int.
     */
    public static int JxlDecoderSetExtraChannelBuffer(MemorySegment dec, MemorySegment format, MemorySegment buffer, long size, int index) {
        var mh$ = JxlDecoderSetExtraChannelBuffer$MH();
        try {
            return (int) mh$.invokeExact(dec, format, buffer, size, index);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetJPEGBuffer$MH() {
        return RuntimeHelper.requireNonNull(Bindings31.jxlDecoderSetJPEGBuffer,"JxlDecoderSetJPEGBuffer");
    }
    /**
     * The decoder writes reconstructed JPEG bytes into data; on JXL_DEC_JPEG_NEED_MORE_OUTPUT,
     * release this buffer and set a larger one.
     */
    public static int JxlDecoderSetJPEGBuffer(MemorySegment dec, MemorySegment data, long size) {
        var mh$ = JxlDecoderSetJPEGBuffer$MH();
        try {
            return (int) mh$.invokeExact(dec, data, size);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderReleaseJPEGBuffer$MH() {
        return RuntimeHelper.requireNonNull(Bindings31.jxlDecoderReleaseJPEGBuffer,"JxlDecoderReleaseJPEGBuffer");
    }
    /**
     * Returns the number of bytes at the end of the JPEG buffer that were not written; the written
     * length is the buffer size minus this value.
     */
    public static long JxlDecoderReleaseJPEGBuffer(MemorySegment dec) {
        var mh$ = JxlDecoderReleaseJPEGBuffer$MH();
        try {
            return (long) mh$.invokeExact(dec);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetBoxBuffer$MH() {
        return RuntimeHelper.requireNonNull(Bindings31.jxlDecoderSetBoxBuffer,"JxlDecoderSetBoxBuffer");
    }
    /**
     * Box contents are written into data. On JXL_DEC_BOX_NEED_MORE_OUTPUT, release it, copy the
     * written part, and set a buffer for the rest.
     */
    public static int JxlDecoderSetBoxBuffer(MemorySegment dec, MemorySegment data, long size) {
        var mh$ = JxlDecoderSetBoxBuffer$MH();
        try {
            return (int) mh$.invokeExact(dec, data, size);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderReleaseBoxBuffer$MH() {
        return RuntimeHelper.requireNonNull(Bindings31.jxlDecoderReleaseBoxBuffer,"JxlDecoderReleaseBoxBuffer");
    }
    /**
     * Returns the unwritten byte count. For a 1024-byte buffer returning 24, 1000 bytes hold box
     * data.
     */
    public static long JxlDecoderReleaseBoxBuffer(MemorySegment dec) {
        var mh$ = JxlDecoderReleaseBoxBuffer$MH();
        try {
            return (long) mh$.invokeExact(dec);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetDecompressBoxes$MH() {
        return RuntimeHelper.requireNonNull(Bindings31.jxlDecoderSetDecompressBoxes,"JxlDecoderSetDecompressBoxes");
    }
    /**
     * With JXL_TRUE, compressed boxes are delivered decompressed; JxlDecoderGetBoxType then takes
     * JXL_TRUE as decompressed to report the inner type.
     */
    public static int JxlDecoderSetDecompressBoxes(MemorySegment dec, int decompress) {
        var mh$ = JxlDecoderSetDecompressBoxes$MH();
        try {
            return (int) mh$.invokeExact(dec, decompress);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderGetBoxType$MH() {
        return RuntimeHelper.requireNonNull(Bindings31.jxlDecoderGetBoxType,"JxlDecoderGetBoxType");
    }
    /**
     * type is a caller-allocated buffer of 4 bytes receiving the four-character box type, with no
     * terminating zero.
     */
    public static int JxlDecoderGetBoxType(MemorySegment dec, MemorySegment type, int decompressed) {
        var mh$ = JxlDecoderGetBoxType$MH();
        try {
            return (int) mh$.invokeExact(dec, type, decompressed);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderGetBoxSizeRaw$MH() {
        return RuntimeHelper.requireNonNull(Bindings32.jxlDecoderGetBoxSizeRaw,"JxlDecoderGetBoxSizeRaw");
    }
    /**
     * size is an out-parameter receiving the whole box size as stored, header included.
     */
    public static int JxlDecoderGetBoxSizeRaw(MemorySegment dec, MemorySegment size) {
        var mh$ = JxlDecoderGetBoxSizeRaw$MH();
        try {
            return (int) mh$.invokeExact(dec, size);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderGetBoxSizeContents$MH() {
        return RuntimeHelper.requireNonNull(Bindings32.jxlDecoderGetBoxSizeContents,"JxlDecoderGetBoxSizeContents");
    }
    /**
     * size receives the size of the box contents only, so it is smaller than the raw size by the
     * box header length.
     */
    public static int JxlDecoderGetBoxSizeContents(MemorySegment dec, MemorySegment size) {
        var mh$ = JxlDecoderGetBoxSizeContents$MH();
        try {
            return (int) mh$.invokeExact(dec, size);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetProgressiveDetail$MH() {
        return RuntimeHelper.requireNonNull(Bindings32.jxlDecoderSetProgressiveDetail,"JxlDecoderSetProgressiveDetail");
    }
    /**
     * detail is one of kFrames to kGroups above; a finer level produces more FRAME_PROGRESSION
     * events.
     */
    public static int JxlDecoderSetProgressiveDetail(MemorySegment dec, int detail) {
        var mh$ = JxlDecoderSetProgressiveDetail$MH();
        try {
            return (int) mh$.invokeExact(dec, detail);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderGetIntendedDownsamplingRatio$MH() {
        return RuntimeHelper.requireNonNull(Bindings32.jxlDecoderGetIntendedDownsamplingRatio,"JxlDecoderGetIntendedDownsamplingRatio");
    }
    /**
     * Returns the downsampling ratio, 1, 2, 4 or 8, of the image JxlDecoderFlushImage would
     * produce after the latest FRAME_PROGRESSION event.
     */
    public static long JxlDecoderGetIntendedDownsamplingRatio(MemorySegment dec) {
        var mh$ = JxlDecoderGetIntendedDownsamplingRatio$MH();
        try {
            return (long) mh$.invokeExact(dec);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderFlushImage$MH() {
        return RuntimeHelper.requireNonNull(Bindings32.jxlDecoderFlushImage,"JxlDecoderFlushImage");
    }
    /**
     * Writes the image decoded so far into the output buffer or callback; meaningful only between
     * events, when an output target has been set.
     */
    public static int JxlDecoderFlushImage(MemorySegment dec) {
        var mh$ = JxlDecoderFlushImage$MH();
        try {
            return (int) mh$.invokeExact(dec);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlDecoderSetImageOutBitDepth$MH() {
        return RuntimeHelper.requireNonNull(Bindings32.jxlDecoderSetImageOutBitDepth,"JxlDecoderSetImageOutBitDepth");
    }
    /**
     * bit_depth points at a caller-allocated bit depth struct whose type is one of the
     * JXL_BIT_DEPTH_* kinds above.
     */
    public static int JxlDecoderSetImageOutBitDepth(MemorySegment dec, MemorySegment bit_depth) {
        var mh$ = JxlDecoderSetImageOutBitDepth$MH();
        try {
            return (int) mh$.invokeExact(dec, bit_depth);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderStatsCreate$MH() {
        return RuntimeHelper.requireNonNull(Bindings33.jxlEncoderStatsCreate,"JxlEncoderStatsCreate");
    }
    /**
     * The stats object is separate from any encoder: create it here, attach it with
     * JxlEncoderCollectStats and free it with JxlEncoderStatsDestroy; a failure returns a segment
     * with address 0.
     */
    public static MemorySegment JxlEncoderStatsCreate() {
        var mh$ = JxlEncoderStatsCreate$MH();
        try {
            return (MemorySegment) mh$.invokeExact();
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderStatsDestroy$MH() {
        return RuntimeHelper.requireNonNull(Bindings33.jxlEncoderStatsDestroy,"JxlEncoderStatsDestroy");
    }
    /**
     * Frees the stats object; it must not still be attached to frame settings that an encoder will
     * use.
     */
    public static void JxlEncoderStatsDestroy(MemorySegment stats) {
        var mh$ = JxlEncoderStatsDestroy$MH();
        try {
            mh$.invokeExact(stats);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Stat keys 0 to 25 for JxlEncoderStatsGet: keys 0 to 14 count bits spent per stream part, 15
     * to 24 count blocks per transform size, and 25 counts iterations.
     */
    public static int JXL_ENC_STAT_HEADER_BITS() {
        return 0;
    }
    public static int JXL_ENC_STAT_TOC_BITS() {
        return 1;
    }
    public static int JXL_ENC_STAT_DICTIONARY_BITS() {
        return 2;
    }
    public static int JXL_ENC_STAT_SPLINES_BITS() {
        return 3;
    }
    public static int JXL_ENC_STAT_NOISE_BITS() {
        return 4;
    }
    public static int JXL_ENC_STAT_QUANT_BITS() {
        return 5;
    }
    public static int JXL_ENC_STAT_MODULAR_TREE_BITS() {
        return 6;
    }
    public static int JXL_ENC_STAT_MODULAR_GLOBAL_BITS() {
        return 7;
    }
    public static int JXL_ENC_STAT_DC_BITS() {
        return 8;
    }
    public static int JXL_ENC_STAT_MODULAR_DC_GROUP_BITS() {
        return 9;
    }
    public static int JXL_ENC_STAT_CONTROL_FIELDS_BITS() {
        return 10;
    }
    public static int JXL_ENC_STAT_COEF_ORDER_BITS() {
        return 11;
    }
    public static int JXL_ENC_STAT_AC_HISTOGRAM_BITS() {
        return 12;
    }
    public static int JXL_ENC_STAT_AC_BITS() {
        return 13;
    }
    public static int JXL_ENC_STAT_MODULAR_AC_GROUP_BITS() {
        return 14;
    }
    public static int JXL_ENC_STAT_NUM_SMALL_BLOCKS() {
        return 15;
    }
    public static int JXL_ENC_STAT_NUM_DCT4X8_BLOCKS() {
        return 16;
    }
    public static int JXL_ENC_STAT_NUM_AFV_BLOCKS() {
        return 17;
    }
    public static int JXL_ENC_STAT_NUM_DCT8_BLOCKS() {
        return 18;
    }
    public static int JXL_ENC_STAT_NUM_DCT8X32_BLOCKS() {
        return 19;
    }
    public static int JXL_ENC_STAT_NUM_DCT16_BLOCKS() {
        return 20;
    }
    public static int JXL_ENC_STAT_NUM_DCT16X32_BLOCKS() {
        return 21;
    }
    public static int JXL_ENC_STAT_NUM_DCT32_BLOCKS() {
        return 22;
    }
    public static int JXL_ENC_STAT_NUM_DCT32X64_BLOCKS() {
        return 23;
    }
    public static int JXL_ENC_STAT_NUM_DCT64_BLOCKS() {
        return 24;
    }
    public static int JXL_ENC_STAT_NUM_BUTTERAUGLI_ITERS() {
        return 25;
    }
    /**
     * Equals the number of stat keys (0 to 25 gives 26), so an array of this length indexed by key
     * holds every value.
     */
    public static int JXL_ENC_NUM_STATS() {
        return 26;
    }

    public static MethodHandle JxlEncoderStatsGet$MH() {
        return RuntimeHelper.requireNonNull(Bindings33.jxlEncoderStatsGet,"JxlEncoderStatsGet");
    }
    /**
     * key is one of the JXL_ENC_STAT_* values; the count comes back as a long from a native
     * size_t.
     */
    public static long JxlEncoderStatsGet(MemorySegment stats, int key) {
        var mh$ = JxlEncoderStatsGet$MH();
        try {
            return (long) mh$.invokeExact(stats, key);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderStatsMerge$MH() {
        return RuntimeHelper.requireNonNull(Bindings33.jxlEncoderStatsMerge,"JxlEncoderStatsMerge");
    }
    /**
     * Adds the counts of other into stats; other is left unchanged and must still be destroyed
     * separately.
     */
    public static void JxlEncoderStatsMerge(MemorySegment stats, MemorySegment other) {
        var mh$ = JxlEncoderStatsMerge$MH();
        try {
            mh$.invokeExact(stats, other);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderVersion$MH() {
        return RuntimeHelper.requireNonNull(Bindings34.jxlEncoderVersion,"JxlEncoderVersion");
    }
    /**
     * Like JxlDecoderVersion, the int is returned as reported by the loaded library and may differ
     * from the version literals in this class.
     */
    public static int JxlEncoderVersion() {
        var mh$ = JxlEncoderVersion$MH();
        try {
            return (int) mh$.invokeExact();
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Encoder status codes 0 to 2; on JXL_ENC_ERROR, JxlEncoderGetError gives the reason as one of
     * the JXL_ENC_ERR_* codes.
     */
    public static int JXL_ENC_SUCCESS() {
        return 0;
    }
    public static int JXL_ENC_ERROR() {
        return 1;
    }
    public static int JXL_ENC_NEED_MORE_OUTPUT() {
        return 2;
    }
    /**
     * Error codes are 0 to 4, then NOT_SUPPORTED and API_USAGE at 128 and 129 (bit 7 set), so they
     * do not form one contiguous range.
     */
    public static int JXL_ENC_ERR_OK() {
        return 0;
    }
    public static int JXL_ENC_ERR_GENERIC() {
        return 1;
    }
    public static int JXL_ENC_ERR_OOM() {
        return 2;
    }
    public static int JXL_ENC_ERR_JBRD() {
        return 3;
    }
    public static int JXL_ENC_ERR_BAD_INPUT() {
        return 4;
    }
    public static int JXL_ENC_ERR_NOT_SUPPORTED() {
        return 128;
    }
    public static int JXL_ENC_ERR_API_USAGE() {
        return 129;
    }
    /**
     * Frame setting ids 0 to 40 for JxlEncoderFrameSettingsSetOption and its float variant;
     * INDEX_BOX at 31 is named without the SETTING_ part but belongs to the same run.
     */
    public static int JXL_ENC_FRAME_SETTING_EFFORT() {
        return 0;
    }
    public static int JXL_ENC_FRAME_SETTING_DECODING_SPEED() {
        return 1;
    }
    public static int JXL_ENC_FRAME_SETTING_RESAMPLING() {
        return 2;
    }
    public static int JXL_ENC_FRAME_SETTING_EXTRA_CHANNEL_RESAMPLING() {
        return 3;
    }
    public static int JXL_ENC_FRAME_SETTING_ALREADY_DOWNSAMPLED() {
        return 4;
    }
    public static int JXL_ENC_FRAME_SETTING_PHOTON_NOISE() {
        return 5;
    }
    public static int JXL_ENC_FRAME_SETTING_NOISE() {
        return 6;
    }
    public static int JXL_ENC_FRAME_SETTING_DOTS() {
        return 7;
    }
    public static int JXL_ENC_FRAME_SETTING_PATCHES() {
        return 8;
    }
    public static int JXL_ENC_FRAME_SETTING_EPF() {
        return 9;
    }
    public static int JXL_ENC_FRAME_SETTING_GABORISH() {
        return 10;
    }
    public static int JXL_ENC_FRAME_SETTING_MODULAR() {
        return 11;
    }
    public static int JXL_ENC_FRAME_SETTING_KEEP_INVISIBLE() {
        return 12;
    }
    public static int JXL_ENC_FRAME_SETTING_GROUP_ORDER() {
        return 13;
    }
    public static int JXL_ENC_FRAME_SETTING_GROUP_ORDER_CENTER_X() {
        return 14;
    }
    public static int JXL_ENC_FRAME_SETTING_GROUP_ORDER_CENTER_Y() {
        return 15;
    }
    public static int JXL_ENC_FRAME_SETTING_RESPONSIVE() {
        return 16;
    }
    public static int JXL_ENC_FRAME_SETTING_PROGRESSIVE_AC() {
        return 17;
    }
    public static int JXL_ENC_FRAME_SETTING_QPROGRESSIVE_AC() {
        return 18;
    }
    public static int JXL_ENC_FRAME_SETTING_PROGRESSIVE_DC() {
        return 19;
    }
    public static int JXL_ENC_FRAME_SETTING_CHANNEL_COLORS_GLOBAL_PERCENT() {
        return 20;
    }
    public static int JXL_ENC_FRAME_SETTING_CHANNEL_COLORS_GROUP_PERCENT() {
        return 21;
    }
    public static int JXL_ENC_FRAME_SETTING_PALETTE_COLORS() {
        return 22;
    }
    public static int JXL_ENC_FRAME_SETTING_LOSSY_PALETTE() {
        return 23;
    }
    public static int JXL_ENC_FRAME_SETTING_COLOR_TRANSFORM() {
        return 24;
    }
    public static int JXL_ENC_FRAME_SETTING_MODULAR_COLOR_SPACE() {
        return 25;
    }
    public static int JXL_ENC_FRAME_SETTING_MODULAR_GROUP_SIZE() {
        return 26;
    }
    public static int JXL_ENC_FRAME_SETTING_MODULAR_PREDICTOR() {
        return 27;
    }
    public static int JXL_ENC_FRAME_SETTING_MODULAR_MA_TREE_LEARNING_PERCENT() {
        return 28;
    }
    public static int JXL_ENC_FRAME_SETTING_MODULAR_NB_PREV_CHANNELS() {
        return 29;
    }
    public static int JXL_ENC_FRAME_SETTING_JPEG_RECON_CFL() {
        return 30;
    }
    public static int JXL_ENC_FRAME_INDEX_BOX() {
        return 31;
    }
    public static int JXL_ENC_FRAME_SETTING_BROTLI_EFFORT() {
        return 32;
    }
    public static int JXL_ENC_FRAME_SETTING_JPEG_COMPRESS_BOXES() {
        return 33;
    }
    public static int JXL_ENC_FRAME_SETTING_BUFFERING() {
        return 34;
    }
    public static int JXL_ENC_FRAME_SETTING_JPEG_KEEP_EXIF() {
        return 35;
    }
    public static int JXL_ENC_FRAME_SETTING_JPEG_KEEP_XMP() {
        return 36;
    }
    public static int JXL_ENC_FRAME_SETTING_JPEG_KEEP_JUMBF() {
        return 37;
    }
    public static int JXL_ENC_FRAME_SETTING_USE_FULL_IMAGE_HEURISTICS() {
        return 38;
    }
    public static int JXL_ENC_FRAME_SETTING_DISABLE_PERCEPTUAL_HEURISTICS() {
        return 39;
    }
    public static int JXL_ENC_FRAME_SETTING_OUTPUT_MODE() {
        return 40;
    }
    /**
     * 0xFFFF, outside the 0 to 40 run of the other ids, so a loop over 0..40 never reaches it.
     */
    public static int JXL_ENC_FRAME_SETTING_FILL_ENUM() {
        return 65535;
    }

    public static MethodHandle JxlEncoderCreate$MH() {
        return RuntimeHelper.requireNonNull(Bindings34.jxlEncoderCreate,"JxlEncoderCreate");
    }
    /**
     * Same ownership rule as the decoder: free with JxlEncoderDestroy once, and check address()
     * against 0 after creation.
     */
    public static MemorySegment JxlEncoderCreate(MemorySegment memory_manager) {
        var mh$ = JxlEncoderCreate$MH();
        try {
            return (MemorySegment) mh$.invokeExact(memory_manager);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderReset$MH() {
        return RuntimeHelper.requireNonNull(Bindings34.jxlEncoderReset,"JxlEncoderReset");
    }
    /**
     * Returns the encoder to its initial state; frame settings created from it are tied to the
     * encoder and must be created again afterwards.
     */
    public static void JxlEncoderReset(MemorySegment enc) {
        var mh$ = JxlEncoderReset$MH();
        try {
            mh$.invokeExact(enc);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderDestroy$MH() {
        return RuntimeHelper.requireNonNull(Bindings34.jxlEncoderDestroy,"JxlEncoderDestroy");
    }
    /**
     * Frees the encoder together with the frame settings created from it, so those segments must
     * not be used afterwards.
     */
    public static void JxlEncoderDestroy(MemorySegment enc) {
        var mh$ = JxlEncoderDestroy$MH();
        try {
            mh$.invokeExact(enc);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetCms$MH() {
        return RuntimeHelper.requireNonNull(Bindings34.jxlEncoderSetCms,"JxlEncoderSetCms");
    }
    /**
     * Returns nothing, unlike JxlDecoderSetCms, so the call gives no status to check.
     */
    public static void JxlEncoderSetCms(MemorySegment enc, MemorySegment cms) {
        var mh$ = JxlEncoderSetCms$MH();
        try {
            mh$.invokeExact(enc, cms);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetParallelRunner$MH() {
        return RuntimeHelper.requireNonNull(Bindings35.jxlEncoderSetParallelRunner,"JxlEncoderSetParallelRunner");
    }
    /**
     * Same pointer and lifetime rules as JxlDecoderSetParallelRunner, for the encoder.
     */
    public static int JxlEncoderSetParallelRunner(MemorySegment enc, MemorySegment parallel_runner, MemorySegment parallel_runner_opaque) {
        var mh$ = JxlEncoderSetParallelRunner$MH();
        try {
            return (int) mh$.invokeExact(enc, parallel_runner, parallel_runner_opaque);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderGetError$MH() {
        return RuntimeHelper.requireNonNull(Bindings35.jxlEncoderGetError,"JxlEncoderGetError");
    }
    /**
     * Returns one of the JXL_ENC_ERR_* codes; read it after a call returned JXL_ENC_ERROR.
     */
    public static int JxlEncoderGetError(MemorySegment enc) {
        var mh$ = JxlEncoderGetError$MH();
        try {
            return (int) mh$.invokeExact(enc);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderProcessOutput$MH() {
        return RuntimeHelper.requireNonNull(Bindings35.jxlEncoderProcessOutput,"JxlEncoderProcessOutput");
    }
    /**
     * next_out points at a native pointer and avail_out at a native size_t; the encoder writes
     * into the buffer, then moves the pointer forward and reduces the count. On NEED_MORE_OUTPUT,
     * drain what was written, reset both and call again until SUCCESS.
     */
    public static int JxlEncoderProcessOutput(MemorySegment enc, MemorySegment next_out, MemorySegment avail_out) {
        var mh$ = JxlEncoderProcessOutput$MH();
        try {
            return (int) mh$.invokeExact(enc, next_out, avail_out);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetFrameHeader$MH() {
        return RuntimeHelper.requireNonNull(Bindings35.jxlEncoderSetFrameHeader,"JxlEncoderSetFrameHeader");
    }
    /**
     * frame_header is a caller-filled struct, usually started with JxlEncoderInitFrameHeader so
     * unset fields keep their defaults.
     */
    public static int JxlEncoderSetFrameHeader(MemorySegment frame_settings, MemorySegment frame_header) {
        var mh$ = JxlEncoderSetFrameHeader$MH();
        try {
            return (int) mh$.invokeExact(frame_settings, frame_header);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetExtraChannelBlendInfo$MH() {
        return RuntimeHelper.requireNonNull(Bindings35.jxlEncoderSetExtraChannelBlendInfo,"JxlEncoderSetExtraChannelBlendInfo");
    }
    /**
     * index is a long for the extra channel; blend_info is usually started with
     * JxlEncoderInitBlendInfo.
     */
    public static int JxlEncoderSetExtraChannelBlendInfo(MemorySegment frame_settings, long index, MemorySegment blend_info) {
        var mh$ = JxlEncoderSetExtraChannelBlendInfo$MH();
        try {
            return (int) mh$.invokeExact(frame_settings, index, blend_info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetFrameName$MH() {
        return RuntimeHelper.requireNonNull(Bindings35.jxlEncoderSetFrameName,"JxlEncoderSetFrameName");
    }
    /**
     * frame_name is a zero-terminated UTF-8 string in native memory.
     */
    public static int JxlEncoderSetFrameName(MemorySegment frame_settings, MemorySegment frame_name) {
        var mh$ = JxlEncoderSetFrameName$MH();
        try {
            return (int) mh$.invokeExact(frame_settings, frame_name);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetFrameBitDepth$MH() {
        return RuntimeHelper.requireNonNull(Bindings36.jxlEncoderSetFrameBitDepth,"JxlEncoderSetFrameBitDepth");
    }
    /**
     * bit_depth uses the same struct and JXL_BIT_DEPTH_* kinds as JxlDecoderSetImageOutBitDepth.
     */
    public static int JxlEncoderSetFrameBitDepth(MemorySegment frame_settings, MemorySegment bit_depth) {
        var mh$ = JxlEncoderSetFrameBitDepth$MH();
        try {
            return (int) mh$.invokeExact(frame_settings, bit_depth);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderAddJPEGFrame$MH() {
        return RuntimeHelper.requireNonNull(Bindings36.jxlEncoderAddJPEGFrame,"JxlEncoderAddJPEGFrame");
    }
    /**
     * buffer holds a whole JPEG file of size bytes.
     */
    public static int JxlEncoderAddJPEGFrame(MemorySegment frame_settings, MemorySegment buffer, long size) {
        var mh$ = JxlEncoderAddJPEGFrame$MH();
        try {
            return (int) mh$.invokeExact(frame_settings, buffer, size);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderAddImageFrame$MH() {
        return RuntimeHelper.requireNonNull(Bindings36.jxlEncoderAddImageFrame,"JxlEncoderAddImageFrame");
    }
    /**
     * size must cover the whole frame: 640×480 RGB UINT8 needs 640 × 480 × 3 = 921600 bytes. Basic
     * info must already be set on the encoder.
     */
    public static int JxlEncoderAddImageFrame(MemorySegment frame_settings, MemorySegment pixel_format, MemorySegment buffer, long size) {
        var mh$ = JxlEncoderAddImageFrame$MH();
        try {
            return (int) mh$.invokeExact(frame_settings, pixel_format, buffer, size);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetOutputProcessor$MH() {
        return RuntimeHelper.requireNonNull(Bindings38.jxlEncoderSetOutputProcessor,"JxlEncoderSetOutputProcessor");
    }
    /**
     * output_processor points at a caller-filled struct of callbacks that replace
     * JxlEncoderProcessOutput as the way output leaves the encoder.
     */
    public static int JxlEncoderSetOutputProcessor(MemorySegment enc, MemorySegment output_processor) {
        var mh$ = JxlEncoderSetOutputProcessor$MH();
        try {
            return (int) mh$.invokeExact(enc, output_processor);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderFlushInput$MH() {
        return RuntimeHelper.requireNonNull(ChunkedFrameSourceBindings.FLUSH_INPUT_HANDLE,"JxlEncoderFlushInput");
    }
    /**
     * Used with an output processor, to have the encoder process the input given so far.
     */
    public static int JxlEncoderFlushInput(MemorySegment enc) {
        var mh$ = JxlEncoderFlushInput$MH();
        try {
            return (int) mh$.invokeExact(enc);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderAddChunkedFrame$MH() {
        return RuntimeHelper.requireNonNull(ChunkedFrameSourceEncoderBindings.ADD_CHUNKED_FRAME_HANDLE,"JxlEncoderAddChunkedFrame");
    }
    /**
     * is_last_frame is JXL_TRUE or JXL_FALSE; with JXL_TRUE no further frames may follow.
     * chunked_frame_input points at a struct of callbacks that supply the pixels on demand.
     */
    public static int JxlEncoderAddChunkedFrame(MemorySegment frame_settings, int is_last_frame, MemorySegment chunked_frame_input) {
        var mh$ = JxlEncoderAddChunkedFrame$MH();
        try {
            return (int) mh$.invokeExact(frame_settings, is_last_frame, chunked_frame_input);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetExtraChannelBuffer$MH() {
        return RuntimeHelper.requireNonNull(ChunkedFrameSourceEncoderBindings.SET_EXTRA_CHANNEL_BUFFER_HANDLE,"JxlEncoderSetExtraChannelBuffer");
    }
    /**
     * index is an int here (uint32_t), as in the decoder's extra channel buffer calls; size must
     * cover that channel's pixels in pixel_format.
     */
    public static int JxlEncoderSetExtraChannelBuffer(MemorySegment frame_settings, MemorySegment pixel_format, MemorySegment buffer, long size, int index) {
        var mh$ = JxlEncoderSetExtraChannelBuffer$MH();
        try {
            return (int) mh$.invokeExact(frame_settings, pixel_format, buffer, size, index);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderAddBox$MH() {
        return RuntimeHelper.requireNonNull(ChunkedFrameSourceEncoderBindings.ADD_BOX_HANDLE,"JxlEncoderAddBox");
    }
    /**
     * type is a 4-byte box type and contents holds size bytes; compress_box is JXL_TRUE or
     * JXL_FALSE. JxlEncoderUseBoxes must be called first, and boxes cannot be added after
     * JxlEncoderCloseBoxes.
     */
    public static int JxlEncoderAddBox(MemorySegment enc, MemorySegment type, MemorySegment contents, long size, int compress_box) {
        var mh$ = JxlEncoderAddBox$MH();
        try {
            return (int) mh$.invokeExact(enc, type, contents, size, compress_box);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderUseBoxes$MH() {
        return RuntimeHelper.requireNonNull(ChunkedFrameSourceEncoderBindings.USE_BOXES_HANDLE,"JxlEncoderUseBoxes");
    }
    /**
     * Enables adding boxes; call before the first JxlEncoderAddBox and before encoding starts.
     */
    public static int JxlEncoderUseBoxes(MemorySegment enc) {
        var mh$ = JxlEncoderUseBoxes$MH();
        try {
            return (int) mh$.invokeExact(enc);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderCloseBoxes$MH() {
        return RuntimeHelper.requireNonNull(EncoderControlHandles.CLOSE_BOXES_HANDLE,"JxlEncoderCloseBoxes");
    }
    /**
     * Ends box input while frames may still follow.
     */
    public static void JxlEncoderCloseBoxes(MemorySegment enc) {
        var mh$ = JxlEncoderCloseBoxes$MH();
        try {
            mh$.invokeExact(enc);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderCloseFrames$MH() {
        return RuntimeHelper.requireNonNull(EncoderControlHandles.CLOSE_FRAMES_HANDLE,"JxlEncoderCloseFrames");
    }
    /**
     * Ends frame input while boxes may still follow; the frame added last becomes the last frame.
     */
    public static void JxlEncoderCloseFrames(MemorySegment enc) {
        var mh$ = JxlEncoderCloseFrames$MH();
        try {
            mh$.invokeExact(enc);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderCloseInput$MH() {
        return RuntimeHelper.requireNonNull(EncoderControlHandles.CLOSE_INPUT_HANDLE,"JxlEncoderCloseInput");
    }
    /**
     * Ends both frame and box input at once; after it, JxlEncoderProcessOutput runs until SUCCESS.
     */
    public static void JxlEncoderCloseInput(MemorySegment enc) {
        var mh$ = JxlEncoderCloseInput$MH();
        try {
            mh$.invokeExact(enc);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetColorEncoding$MH() {
        return RuntimeHelper.requireNonNull(EncoderControlHandles.SET_COLOR_ENCODING_HANDLE,"JxlEncoderSetColorEncoding");
    }
    /**
     * Describes the color space with an encoded struct; use either this or
     * JxlEncoderSetICCProfile, not both, after JxlEncoderSetBasicInfo.
     */
    public static int JxlEncoderSetColorEncoding(MemorySegment enc, MemorySegment color) {
        var mh$ = JxlEncoderSetColorEncoding$MH();
        try {
            return (int) mh$.invokeExact(enc, color);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetICCProfile$MH() {
        return RuntimeHelper.requireNonNull(EncoderControlHandles.SET_ICC_PROFILE_HANDLE,"JxlEncoderSetICCProfile");
    }
    /**
     * icc_profile holds size bytes of an ICC profile.
     */
    public static int JxlEncoderSetICCProfile(MemorySegment enc, MemorySegment icc_profile, long size) {
        var mh$ = JxlEncoderSetICCProfile$MH();
        try {
            return (int) mh$.invokeExact(enc, icc_profile, size);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderInitBasicInfo$MH() {
        return RuntimeHelper.requireNonNull(EncoderControlHandles.INIT_BASIC_INFO_HANDLE,"JxlEncoderInitBasicInfo");
    }
    /**
     * Fills info with default values; call before setting fields, so any field left unset holds a
     * valid default rather than leftover memory.
     */
    public static void JxlEncoderInitBasicInfo(MemorySegment info) {
        var mh$ = JxlEncoderInitBasicInfo$MH();
        try {
            mh$.invokeExact(info);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderInitFrameHeader$MH() {
        return RuntimeHelper.requireNonNull(EncoderInitHandles.INIT_FRAME_HEADER_HANDLE,"JxlEncoderInitFrameHeader");
    }
    /**
     * Writes defaults into a caller-allocated frame header, as JxlEncoderInitBasicInfo does for
     * basic info.
     */
    public static void JxlEncoderInitFrameHeader(MemorySegment frame_header) {
        var mh$ = JxlEncoderInitFrameHeader$MH();
        try {
            mh$.invokeExact(frame_header);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderInitBlendInfo$MH() {
        return RuntimeHelper.requireNonNull(EncoderInitHandles.INIT_BLEND_INFO_HANDLE,"JxlEncoderInitBlendInfo");
    }
    /**
     * Writes defaults into a caller-allocated blend info struct.
     */
    public static void JxlEncoderInitBlendInfo(MemorySegment blend_info) {
        var mh$ = JxlEncoderInitBlendInfo$MH();
        try {
            mh$.invokeExact(blend_info);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetBasicInfo$MH() {
        return RuntimeHelper.requireNonNull(EncoderInitHandles.SET_BASIC_INFO_HANDLE,"JxlEncoderSetBasicInfo");
    }
    /**
     * Must come before color encoding and frames; the width, height and sample counts given here
     * decide the buffer sizes frames need.
     */
    public static int JxlEncoderSetBasicInfo(MemorySegment enc, MemorySegment info) {
        var mh$ = JxlEncoderSetBasicInfo$MH();
        try {
            return (int) mh$.invokeExact(enc, info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetUpsamplingMode$MH() {
        return RuntimeHelper.requireNonNull(EncoderInitHandles.SET_UPSAMPLING_MODE_HANDLE,"JxlEncoderSetUpsamplingMode");
    }
    /**
     * factor and mode are passed as 64-bit values, so both are long even for small numbers.
     */
    public static int JxlEncoderSetUpsamplingMode(MemorySegment enc, long factor, long mode) {
        var mh$ = JxlEncoderSetUpsamplingMode$MH();
        try {
            return (int) mh$.invokeExact(enc, factor, mode);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderInitExtraChannelInfo$MH() {
        return RuntimeHelper.requireNonNull(EncoderInitHandles.INIT_EXTRA_CHANNEL_INFO_HANDLE,"JxlEncoderInitExtraChannelInfo");
    }
    /**
     * Note the order: type, one of the JXL_CHANNEL_* ids, comes before info, unlike the other init
     * calls that take only the struct.
     */
    public static void JxlEncoderInitExtraChannelInfo(int type, MemorySegment info) {
        var mh$ = JxlEncoderInitExtraChannelInfo$MH();
        try {
            mh$.invokeExact(type, info);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetExtraChannelInfo$MH() {
        return RuntimeHelper.requireNonNull(EncoderOptionHandles.SET_EXTRA_CHANNEL_INFO_HANDLE,"JxlEncoderSetExtraChannelInfo");
    }
    /**
     * index is a long counting from 0; the number of extra channels must already be set in the
     * basic info.
     */
    public static int JxlEncoderSetExtraChannelInfo(MemorySegment enc, long index, MemorySegment info) {
        var mh$ = JxlEncoderSetExtraChannelInfo$MH();
        try {
            return (int) mh$.invokeExact(enc, index, info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetExtraChannelName$MH() {
        return RuntimeHelper.requireNonNull(EncoderOptionHandles.SET_EXTRA_CHANNEL_NAME_HANDLE,"JxlEncoderSetExtraChannelName");
    }
    /**
     * size is the name's byte length; index is a long.
     */
    public static int JxlEncoderSetExtraChannelName(MemorySegment enc, long index, MemorySegment name, long size) {
        var mh$ = JxlEncoderSetExtraChannelName$MH();
        try {
            return (int) mh$.invokeExact(enc, index, name, size);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderFrameSettingsSetOption$MH() {
        return RuntimeHelper.requireNonNull(EncoderOptionHandles.FRAME_SETTINGS_SET_OPTION_HANDLE,"JxlEncoderFrameSettingsSetOption");
    }
    /**
     * option is a JXL_ENC_FRAME_SETTING_* id; value is a 64-bit long.
     */
    public static int JxlEncoderFrameSettingsSetOption(MemorySegment frame_settings, int option, long value) {
        var mh$ = JxlEncoderFrameSettingsSetOption$MH();
        try {
            return (int) mh$.invokeExact(frame_settings, option, value);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderFrameSettingsSetFloatOption$MH() {
        return RuntimeHelper.requireNonNull(EncoderOptionHandles.FRAME_SETTINGS_SET_FLOAT_OPTION_HANDLE,"JxlEncoderFrameSettingsSetFloatOption");
    }
    /**
     * For the options that take a float value; passing an integer-only option here returns an
     * error status.
     */
    public static int JxlEncoderFrameSettingsSetFloatOption(MemorySegment frame_settings, int option, float value) {
        var mh$ = JxlEncoderFrameSettingsSetFloatOption$MH();
        try {
            return (int) mh$.invokeExact(frame_settings, option, value);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderUseContainer$MH() {
        return RuntimeHelper.requireNonNull(EncoderContainerHandles.USE_CONTAINER_HANDLE,"JxlEncoderUseContainer");
    }
    /**
     * use_container is JXL_TRUE or JXL_FALSE; set it before output starts.
     */
    public static int JxlEncoderUseContainer(MemorySegment enc, int use_container) {
        var mh$ = JxlEncoderUseContainer$MH();
        try {
            return (int) mh$.invokeExact(enc, use_container);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderStoreJPEGMetadata$MH() {
        return RuntimeHelper.requireNonNull(EncoderContainerHandles.STORE_JPEG_METADATA_HANDLE,"JxlEncoderStoreJPEGMetadata");
    }
    /**
     * store_jpeg_metadata is JXL_TRUE or JXL_FALSE; it affects JPEG frames added with
     * JxlEncoderAddJPEGFrame.
     */
    public static int JxlEncoderStoreJPEGMetadata(MemorySegment enc, int store_jpeg_metadata) {
        var mh$ = JxlEncoderStoreJPEGMetadata$MH();
        try {
            return (int) mh$.invokeExact(enc, store_jpeg_metadata);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetCodestreamLevel$MH() {
        return RuntimeHelper.requireNonNull(EncoderContainerHandles.SET_CODESTREAM_LEVEL_HANDLE,"JxlEncoderSetCodestreamLevel");
    }
    /**
     * level is passed as an int; check the settings against it with
     * JxlEncoderGetRequiredCodestreamLevel.
     */
    public static int JxlEncoderSetCodestreamLevel(MemorySegment enc, int level) {
        var mh$ = JxlEncoderSetCodestreamLevel$MH();
        try {
            return (int) mh$.invokeExact(enc, level);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderGetRequiredCodestreamLevel$MH() {
        return RuntimeHelper.requireNonNull(EncoderContainerHandles.GET_REQUIRED_CODESTREAM_LEVEL_HANDLE,"JxlEncoderGetRequiredCodestreamLevel");
    }
    /**
     * Returns the codestream level the current settings need, to compare with the level set via
     * JxlEncoderSetCodestreamLevel.
     */
    public static int JxlEncoderGetRequiredCodestreamLevel(MemorySegment enc) {
        var mh$ = JxlEncoderGetRequiredCodestreamLevel$MH();
        try {
            return (int) mh$.invokeExact(enc);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetFrameLossless$MH() {
        return RuntimeHelper.requireNonNull(EncoderContainerHandles.SET_FRAME_LOSSLESS_HANDLE,"JxlEncoderSetFrameLossless");
    }
    /**
     * lossless is JXL_TRUE or JXL_FALSE; with JXL_TRUE the distance setting does not apply to the
     * frame.
     */
    public static int JxlEncoderSetFrameLossless(MemorySegment frame_settings, int lossless) {
        var mh$ = JxlEncoderSetFrameLossless$MH();
        try {
            return (int) mh$.invokeExact(frame_settings, lossless);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetFrameDistance$MH() {
        return RuntimeHelper.requireNonNull(EncoderContainerHandles.SET_FRAME_DISTANCE_HANDLE,"JxlEncoderSetFrameDistance");
    }
    /**
     * distance is a float, where 0 means lossless and larger values allow more loss.
     */
    public static int JxlEncoderSetFrameDistance(MemorySegment frame_settings, float distance) {
        var mh$ = JxlEncoderSetFrameDistance$MH();
        try {
            return (int) mh$.invokeExact(frame_settings, distance);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetExtraChannelDistance$MH() {
        return RuntimeHelper.requireNonNull(EncoderSettingsHandles.SET_EXTRA_CHANNEL_DISTANCE_HANDLE,"JxlEncoderSetExtraChannelDistance");
    }
    /**
     * index is a long for the extra channel; distance uses the same scale as
     * JxlEncoderSetFrameDistance.
     */
    public static int JxlEncoderSetExtraChannelDistance(MemorySegment frame_settings, long index, float distance) {
        var mh$ = JxlEncoderSetExtraChannelDistance$MH();
        try {
            return (int) mh$.invokeExact(frame_settings, index, distance);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderDistanceFromQuality$MH() {
        return RuntimeHelper.requireNonNull(EncoderSettingsHandles.DISTANCE_FROM_QUALITY_HANDLE,"JxlEncoderDistanceFromQuality");
    }
    /**
     * Converts a quality value to a distance for JxlEncoderSetFrameDistance; it takes no encoder
     * and has no side effects.
     */
    public static float JxlEncoderDistanceFromQuality(float quality) {
        var mh$ = JxlEncoderDistanceFromQuality$MH();
        try {
            return (float) mh$.invokeExact(quality);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderFrameSettingsCreate$MH() {
        return RuntimeHelper.requireNonNull(EncoderSettingsHandles.FRAME_SETTINGS_CREATE_HANDLE,"JxlEncoderFrameSettingsCreate");
    }
    /**
     * source is MemorySegment.NULL for defaults, or existing settings to copy. The result belongs
     * to the encoder and is not freed separately.
     */
    public static MemorySegment JxlEncoderFrameSettingsCreate(MemorySegment enc, MemorySegment source) {
        var mh$ = JxlEncoderFrameSettingsCreate$MH();
        try {
            return (MemorySegment) mh$.invokeExact(enc, source);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlColorEncodingSetToSRGB$MH() {
        return RuntimeHelper.requireNonNull(EncoderSettingsHandles.COLOR_ENCODING_SET_TO_SRGB_HANDLE,"JxlColorEncodingSetToSRGB");
    }
    /**
     * is_gray is JXL_TRUE or JXL_FALSE and picks a gray or RGB encoding; the caller allocates the
     * struct.
     */
    public static void JxlColorEncodingSetToSRGB(MemorySegment color_encoding, int is_gray) {
        var mh$ = JxlColorEncodingSetToSRGB$MH();
        try {
            mh$.invokeExact(color_encoding, is_gray);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlColorEncodingSetToLinearSRGB$MH() {
        return RuntimeHelper.requireNonNull(ColorEncodingDebugHandles.COLOR_ENCODING_SET_TO_LINEAR_SRGB_HANDLE,"JxlColorEncodingSetToLinearSRGB");
    }
    /**
     * Same as JxlColorEncodingSetToSRGB but with a linear transfer function.
     */
    public static void JxlColorEncodingSetToLinearSRGB(MemorySegment color_encoding, int is_gray) {
        var mh$ = JxlColorEncodingSetToLinearSRGB$MH();
        try {
            mh$.invokeExact(color_encoding, is_gray);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderAllowExpertOptions$MH() {
        return RuntimeHelper.requireNonNull(ColorEncodingDebugHandles.ALLOW_EXPERT_OPTIONS_HANDLE,"JxlEncoderAllowExpertOptions");
    }
    /**
     * Enables options that are otherwise refused; call before setting them.
     */
    public static void JxlEncoderAllowExpertOptions(MemorySegment enc) {
        var mh$ = JxlEncoderAllowExpertOptions$MH();
        try {
            mh$.invokeExact(enc);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderSetDebugImageCallback$MH() {
        return RuntimeHelper.requireNonNull(ColorEncodingDebugHandles.SET_DEBUG_IMAGE_CALLBACK_HANDLE,"JxlEncoderSetDebugImageCallback");
    }
    /**
     * callback is a native function pointer, e.g. an upcall stub, and opaque is handed back to it;
     * the stub's arena must outlive encoding.
     */
    public static void JxlEncoderSetDebugImageCallback(MemorySegment frame_settings, MemorySegment callback, MemorySegment opaque) {
        var mh$ = JxlEncoderSetDebugImageCallback$MH();
        try {
            mh$.invokeExact(frame_settings, callback, opaque);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlEncoderCollectStats$MH() {
        return RuntimeHelper.requireNonNull(ParallelRunnerHandles.COLLECT_STATS_HANDLE,"JxlEncoderCollectStats");
    }
    /**
     * stats comes from JxlEncoderStatsCreate and is filled while encoding with these frame
     * settings, so it must stay alive until encoding ends.
     */
    public static void JxlEncoderCollectStats(MemorySegment frame_settings, MemorySegment stats) {
        var mh$ = JxlEncoderCollectStats$MH();
        try {
            mh$.invokeExact(frame_settings, stats);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlResizableParallelRunner$MH() {
        return RuntimeHelper.requireNonNull(ParallelRunnerHandles.RESIZABLE_PARALLEL_RUNNER_HANDLE,"JxlResizableParallelRunner");
    }
    /**
     * Invokes the runner function directly. JxlDecoderSetParallelRunner and
     * JxlEncoderSetParallelRunner instead take the runner as a native function pointer, which this
     * method does not produce.
     */
    public static int JxlResizableParallelRunner(MemorySegment runner_opaque, MemorySegment jpegxl_opaque, MemorySegment init, MemorySegment func, int start_range, int end_range) {
        var mh$ = JxlResizableParallelRunner$MH();
        try {
            return (int) mh$.invokeExact(runner_opaque, jpegxl_opaque, init, func, start_range, end_range);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlResizableParallelRunnerCreate$MH() {
        return RuntimeHelper.requireNonNull(ParallelRunnerHandles.RESIZABLE_PARALLEL_RUNNER_CREATE_HANDLE,"JxlResizableParallelRunnerCreate");
    }
    /**
     * The result is the runner_opaque for the other resizable runner calls; free it with
     * JxlResizableParallelRunnerDestroy.
     */
    public static MemorySegment JxlResizableParallelRunnerCreate(MemorySegment memory_manager) {
        var mh$ = JxlResizableParallelRunnerCreate$MH();
        try {
            return (MemorySegment) mh$.invokeExact(memory_manager);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlResizableParallelRunnerSetThreads$MH() {
        return RuntimeHelper.requireNonNull(ParallelRunnerHandles.RESIZABLE_PARALLEL_RUNNER_SET_THREADS_HANDLE,"JxlResizableParallelRunnerSetThreads");
    }
    /**
     * num_threads is a long; set it, e.g. from JxlResizableParallelRunnerSuggestThreads, before
     * decoding or encoding uses the runner.
     */
    public static void JxlResizableParallelRunnerSetThreads(MemorySegment runner_opaque, long num_threads) {
        var mh$ = JxlResizableParallelRunnerSetThreads$MH();
        try {
            mh$.invokeExact(runner_opaque, num_threads);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlResizableParallelRunnerSuggestThreads$MH() {
        return RuntimeHelper.requireNonNull(ParallelRunnerHandles.RESIZABLE_PARALLEL_RUNNER_SUGGEST_THREADS_HANDLE,"JxlResizableParallelRunnerSuggestThreads");
    }
    /**
     * Suggests a thread count from image width and height, e.g. those of the basic info, passed as
     * longs.
     */
    public static int JxlResizableParallelRunnerSuggestThreads(long xsize, long ysize) {
        var mh$ = JxlResizableParallelRunnerSuggestThreads$MH();
        try {
            return (int) mh$.invokeExact(xsize, ysize);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlResizableParallelRunnerDestroy$MH() {
        return RuntimeHelper.requireNonNull(ThreadRunnerHandles.RESIZABLE_PARALLEL_RUNNER_DESTROY_HANDLE,"JxlResizableParallelRunnerDestroy");
    }
    /**
     * Frees the runner; no decoder or encoder may still use it.
     */
    public static void JxlResizableParallelRunnerDestroy(MemorySegment runner_opaque) {
        var mh$ = JxlResizableParallelRunnerDestroy$MH();
        try {
            mh$.invokeExact(runner_opaque);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlThreadParallelRunner$MH() {
        return RuntimeHelper.requireNonNull(ThreadRunnerHandles.THREAD_PARALLEL_RUNNER_HANDLE,"JxlThreadParallelRunner");
    }
    /**
     * Direct call of the thread runner function, with the same caveat as
     * JxlResizableParallelRunner.
     */
    public static int JxlThreadParallelRunner(MemorySegment runner_opaque, MemorySegment jpegxl_opaque, MemorySegment init, MemorySegment func, int start_range, int end_range) {
        var mh$ = JxlThreadParallelRunner$MH();
        try {
            return (int) mh$.invokeExact(runner_opaque, jpegxl_opaque, init, func, start_range, end_range);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlThreadParallelRunnerCreate$MH() {
        return RuntimeHelper.requireNonNull(ThreadRunnerHandles.THREAD_PARALLEL_RUNNER_CREATE_HANDLE,"JxlThreadParallelRunnerCreate");
    }
    /**
     * num_worker_threads is a long, e.g. from JxlThreadParallelRunnerDefaultNumWorkerThreads; free
     * the result with JxlThreadParallelRunnerDestroy.
     */
    public static MemorySegment JxlThreadParallelRunnerCreate(MemorySegment memory_manager, long num_worker_threads) {
        var mh$ = JxlThreadParallelRunnerCreate$MH();
        try {
            return (MemorySegment) mh$.invokeExact(memory_manager, num_worker_threads);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlThreadParallelRunnerDestroy$MH() {
        return RuntimeHelper.requireNonNull(ThreadRunnerHandles.THREAD_PARALLEL_RUNNER_DESTROY_HANDLE,"JxlThreadParallelRunnerDestroy");
    }
    /**
     * Frees the runner; detach or destroy the decoder or encoder that uses it first.
     */
    public static void JxlThreadParallelRunnerDestroy(MemorySegment runner_opaque) {
        var mh$ = JxlThreadParallelRunnerDestroy$MH();
        try {
            mh$.invokeExact(runner_opaque);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MethodHandle JxlThreadParallelRunnerDefaultNumWorkerThreads$MH() {
        return RuntimeHelper.requireNonNull(ThreadRunnerHandles.THREAD_PARALLEL_RUNNER_DEFAULT_NUM_WORKER_THREADS_HANDLE,"JxlThreadParallelRunnerDefaultNumWorkerThreads");
    }
    /**
     * Returns the library's default worker count as a long, ready for
     * JxlThreadParallelRunnerCreate.
     */
    public static long JxlThreadParallelRunnerDefaultNumWorkerThreads() {
        var mh$ = JxlThreadParallelRunnerDefaultNumWorkerThreads$MH();
        try {
            return (long) mh$.invokeExact();
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The runner return code for success.
     */
    public static int JXL_PARALLEL_RET_SUCCESS() {
        return 0;
    }
    /**
     * What a runner returns on failure, -1 as in C.
     */
    public static int JXL_PARALLEL_RET_RUNNER_ERROR() {
        return -1;
    }
    /**
     * Equals (0 << 24) | (12 << 16) | (0 << 8) = 12 × 65536 = 786432, the same 0.12.0 as the
     * version literals above, and like them fixed in this class.
     */
    public static int JPEGXL_NUMERIC_VERSION() {
        return 786432;
    }
}
