package dorravia.jxl.ffi;

import java.lang.invoke.MethodHandle;

/**
 * Descriptors and handles for JXL encoder control and initialization helpers.
 *
 * <p>Defines downcall handles for encoder lifecycle control such as initializing basic
 * info, setting ICC profiles, and closing encoder stages.
 */
final class EncoderControlHandles {

    /**
     * Holds only static handles, so it is never instantiated.
     */
    private EncoderControlHandles() {
    }

    // -------------------------------------------------------------------------
    // Close input channels
    // -------------------------------------------------------------------------

    /**
     * Close remaining active boxes before the stream is finalized.
     */
    static final MethodHandle CLOSE_BOXES_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderCloseBoxes", CmsRunBindings.VOID_POINTER_DESCRIPTOR);

    /**
     * Close frame input to signal no further frames follow.
     */
    static final MethodHandle CLOSE_FRAMES_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderCloseFrames", CmsRunBindings.VOID_POINTER_DESCRIPTOR);

    /**
     * Close the encoder input.
     */
    static final MethodHandle CLOSE_INPUT_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderCloseInput", CmsRunBindings.VOID_POINTER_DESCRIPTOR);

    // -------------------------------------------------------------------------
    // Color encoding / ICC profile
    // -------------------------------------------------------------------------

    /**
     * Set the color encoding from a {@code JxlColorEncoding} struct.
     */
    static final MethodHandle SET_COLOR_ENCODING_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderSetColorEncoding", Bindings24.intPtrPtr);

    /**
     * Set the color encoding from an ICC profile byte array.
     */
    static final MethodHandle SET_ICC_PROFILE_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderSetICCProfile", Bindings23.intPtrPtrLong);

    // -------------------------------------------------------------------------
    // Basic info
    // -------------------------------------------------------------------------

    /**
     * Initialize a {@code JxlBasicInfo} struct to default values.
     */
    static final MethodHandle INIT_BASIC_INFO_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderInitBasicInfo", CmsRunBindings.VOID_POINTER_DESCRIPTOR);

}
