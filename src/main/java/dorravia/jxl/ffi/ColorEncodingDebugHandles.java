package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * Descriptors and handles for JXL color-encoding fill helpers and debug facilities.
 *
 * <p>Defines downcall handles for additional color encoding helper functions, expert mode
 * behavior, and debug image callback controls.
 */
final class ColorEncodingDebugHandles {

    /**
     * Holds only static handles, so it is never instantiated.
     */
    private ColorEncodingDebugHandles() {
    }

    /**
     * Fill a {@code JxlColorEncoding} struct with linear sRGB.
     */
    static final MethodHandle COLOR_ENCODING_SET_TO_LINEAR_SRGB_HANDLE = RuntimeHelper.downcallHandle(
        "JxlColorEncodingSetToLinearSRGB", EncoderSettingsHandles.COLOR_ENCODING_SET_TO_SRGB_DESCRIPTOR);

    /**
     * Enable expert options.
     */
    static final MethodHandle ALLOW_EXPERT_OPTIONS_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderAllowExpertOptions", CmsRunBindings.VOID_POINTER_DESCRIPTOR);

    /**
     * CB from {@code JxlEncoderSetDebugImageCallback}:
     * {@code void (void*, const char*, size_t, size_t, const JxlColorEncoding*, const void*)}
     */
    static final FunctionDescriptor DEBUG_IMAGE_CALLBACK_DESCRIPTOR = FunctionDescriptor.ofVoid(
        RuntimeHelper.POINTER, RuntimeHelper.POINTER, ValueLayout.JAVA_LONG, ValueLayout.JAVA_LONG,
        RuntimeHelper.POINTER, RuntimeHelper.POINTER);

    /**
     * The two longs carry the image size and both trailing pointers are read-only data supplied by
     * the encoder.
     */
    static final MethodHandle DEBUG_IMAGE_CALLBACK_STUB = RuntimeHelper.upcallHandle(
        JxlDebugImageCallback.class, "apply", DEBUG_IMAGE_CALLBACK_DESCRIPTOR);

    /**
     * Downcall handle without a symbol name; the callback address is passed first on each call.
     */
    static final MethodHandle DEBUG_IMAGE_CALLBACK_HANDLE = RuntimeHelper.downcallHandle(
        DEBUG_IMAGE_CALLBACK_DESCRIPTOR);

    /**
     * Register the debug-image callback.
     */
    static final FunctionDescriptor SET_DEBUG_IMAGE_CALLBACK_DESCRIPTOR = FunctionDescriptor.ofVoid(
        RuntimeHelper.POINTER, RuntimeHelper.POINTER, RuntimeHelper.POINTER);

    /**
     * Takes the settings pointer, the callback stub address and an opaque pointer passed back to
     * the callback.
     */
    static final MethodHandle SET_DEBUG_IMAGE_CALLBACK_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderSetDebugImageCallback", SET_DEBUG_IMAGE_CALLBACK_DESCRIPTOR);

}
