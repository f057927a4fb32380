package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * Descriptors and handles for JXL encoder initialization helpers.
 *
 * <p>Defines downcall handles for initializing frame headers, blend information,
 * basic info, and upsampling/extra channel settings.
 */
final class EncoderInitHandles {

    /**
     * Holds only static handles, so it is never instantiated.
     */
    private EncoderInitHandles() {
    }

    /**
     * Initialize a {@code JxlFrameHeader} to default values.
     */
    static final MethodHandle INIT_FRAME_HEADER_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderInitFrameHeader", CmsRunBindings.VOID_POINTER_DESCRIPTOR);

    /**
     * Initialize a {@code JxlBlendInfo} to default values.
     */
    static final MethodHandle INIT_BLEND_INFO_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderInitBlendInfo", CmsRunBindings.VOID_POINTER_DESCRIPTOR);

    /**
     * Set the global {@code JxlBasicInfo} struct.
     */
    static final MethodHandle SET_BASIC_INFO_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderSetBasicInfo", Bindings24.intPtrPtr);

    /**
     * Set the global upsampling mode for the encoder.
     */
    static final FunctionDescriptor SET_UPSAMPLING_MODE_DESCRIPTOR = FunctionDescriptor.of(
        ValueLayout.JAVA_INT, RuntimeHelper.POINTER, ValueLayout.JAVA_LONG, ValueLayout.JAVA_LONG);

    /**
     * Both mode arguments are longs, matching size_t-width parameters; an int layout would misread
     * them.
     */
    static final MethodHandle SET_UPSAMPLING_MODE_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderSetUpsamplingMode", SET_UPSAMPLING_MODE_DESCRIPTOR);

    /**
     * Initialize a {@code JxlExtraChannelInfo} struct for a given channel type.
     */
    static final FunctionDescriptor INIT_EXTRA_CHANNEL_INFO_DESCRIPTOR = FunctionDescriptor.ofVoid(
        ValueLayout.JAVA_INT, RuntimeHelper.POINTER);

    /**
     * The channel type comes first as an int and the struct pointer second, which is the reverse
     * of most calls here.
     */
    static final MethodHandle INIT_EXTRA_CHANNEL_INFO_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderInitExtraChannelInfo", INIT_EXTRA_CHANNEL_INFO_DESCRIPTOR);

}
