package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * Descriptors and handles for JXL encoder option configuration methods.
 *
 * <p>Defines downcall method handles for setting integer and float options at the
 * frame settings level, along with extra channel settings.
 */
final class EncoderOptionHandles {

    /**
     * Holds only static handles, so it is never instantiated.
     */
    private EncoderOptionHandles() {
    }

    /**
     * Set a {@code JxlExtraChannelInfo} struct for the given extra channel index.
     */
    static final MethodHandle SET_EXTRA_CHANNEL_INFO_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderSetExtraChannelInfo", Bindings24.intPtrLongPtr);

    /**
     * Set the human-readable name of an extra channel.
     */
    static final MethodHandle SET_EXTRA_CHANNEL_NAME_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderSetExtraChannelName", Bindings24.intPtrLongPtrLong);

    /**
     * Set a frame-level encoder option of type {@code JxlEncoderFrameSettingId} using
     * an integer index and a long value.
     */
    static final FunctionDescriptor FRAME_SETTINGS_OPTION_DESCRIPTOR = FunctionDescriptor.of(
        ValueLayout.JAVA_INT, RuntimeHelper.POINTER, ValueLayout.JAVA_INT, ValueLayout.JAVA_LONG);

    /**
     * The option id is an int and the value a long; the int return is the status.
     */
    static final MethodHandle FRAME_SETTINGS_SET_OPTION_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderFrameSettingsSetOption", FRAME_SETTINGS_OPTION_DESCRIPTOR);

    /**
     * Set a frame-level encoder option of type {@code JxlEncoderFrameSettingId} using
     * an integer index and a float value.
     */
    static final FunctionDescriptor FRAME_SETTINGS_FLOAT_OPTION_DESCRIPTOR = FunctionDescriptor.of(
        ValueLayout.JAVA_INT, RuntimeHelper.POINTER, ValueLayout.JAVA_INT, ValueLayout.JAVA_FLOAT);

    /**
     * Separate entry point from the integer one; a float option sent through the long variant
     * would be misread.
     */
    static final MethodHandle FRAME_SETTINGS_SET_FLOAT_OPTION_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderFrameSettingsSetFloatOption", FRAME_SETTINGS_FLOAT_OPTION_DESCRIPTOR);

}
