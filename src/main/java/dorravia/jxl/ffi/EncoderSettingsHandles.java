package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * Descriptors and handles for JXL encoder configuration helpers.
 *
 * <p>Defines downcall handles for distance mapping, per-channel distance settings,
 * frame settings creation, and colour encoding helpers.
 */
final class EncoderSettingsHandles {

    /**
     * Holds only static handles, so it is never instantiated.
     */
    private EncoderSettingsHandles() {
    }

    /**
     * Set the target butteraugli distance for a specific extra channel.
     */
    static final FunctionDescriptor SET_EXTRA_CHANNEL_DISTANCE_DESCRIPTOR = FunctionDescriptor.of(
        ValueLayout.JAVA_INT, RuntimeHelper.POINTER, ValueLayout.JAVA_LONG, ValueLayout.JAVA_FLOAT);

    /**
     * The channel index is a long and the distance a float; swapping those layouts would misplace
     * the arguments.
     */
    static final MethodHandle SET_EXTRA_CHANNEL_DISTANCE_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderSetExtraChannelDistance", SET_EXTRA_CHANNEL_DISTANCE_DESCRIPTOR);

    /**
     * Compute the butteraugli distance that corresponds to a JPEG-like quality value.
     */
    static final FunctionDescriptor DISTANCE_FROM_QUALITY_DESCRIPTOR = FunctionDescriptor.of(
        ValueLayout.JAVA_FLOAT, ValueLayout.JAVA_FLOAT);

    /**
     * Pure float to float call with no pointer, so it needs no encoder.
     */
    static final MethodHandle DISTANCE_FROM_QUALITY_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderDistanceFromQuality", DISTANCE_FROM_QUALITY_DESCRIPTOR);

    // -------------------------------------------------------------------------
    // Frame settings lifecycle
    // -------------------------------------------------------------------------

    /**
     * Create a new frame settings object off the given encoder.
     */
    static final MethodHandle FRAME_SETTINGS_CREATE_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderFrameSettingsCreate", Bindings36.ptrPtrPtr);

    // -------------------------------------------------------------------------
    // Color encoding helpers
    // -------------------------------------------------------------------------

    /**
     * Fill a {@code JxlColorEncoding} struct with sRGB.
     */
    static final FunctionDescriptor COLOR_ENCODING_SET_TO_SRGB_DESCRIPTOR = FunctionDescriptor.ofVoid(
        RuntimeHelper.POINTER, ValueLayout.JAVA_INT);

    /**
     * The int argument is a flag passed after the struct pointer; ColorEncodingDebugHandles reuses
     * this descriptor for the linear variant.
     */
    static final MethodHandle COLOR_ENCODING_SET_TO_SRGB_HANDLE = RuntimeHelper.downcallHandle(
        "JxlColorEncodingSetToSRGB", COLOR_ENCODING_SET_TO_SRGB_DESCRIPTOR);

}
