package dorravia.jxl.ffi;

import java.lang.invoke.MethodHandle;

/**
 * Descriptors and handles for JXL encoder container and metadata helpers.
 *
 * <p>Defines downcall handles for container use, metadata storage, codestream level
 * configuration, and frame-level encoding options.
 */
final class EncoderContainerHandles {

    /**
     * Holds only static handles, so it is never instantiated.
     */
    private EncoderContainerHandles() {
    }

    /**
     * Choose between a bare codestream and an ISO BMFF container.
     */
    static final MethodHandle USE_CONTAINER_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderUseContainer", Bindings22.intPtrInt);

    /**
     * Enable preserving JPEG reconstruction metadata.
     */
    static final MethodHandle STORE_JPEG_METADATA_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderStoreJPEGMetadata", Bindings22.intPtrInt);

    // -------------------------------------------------------------------------
    // Codestream level and frame settings
    // -------------------------------------------------------------------------

    /**
     * Force the encoder to use a specific codestream level.
     */
    static final MethodHandle SET_CODESTREAM_LEVEL_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderSetCodestreamLevel", Bindings22.intPtrInt);

    /**
     * Retrieve the minimal codestream level required by the encoder.
     */
    static final MethodHandle GET_REQUIRED_CODESTREAM_LEVEL_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderGetRequiredCodestreamLevel", Bindings21.intPtr);

    /**
     * Set whether the frame should be encoded losslessly.
     */
    static final MethodHandle SET_FRAME_LOSSLESS_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderSetFrameLossless", Bindings22.intPtrInt);

    /**
     * Set the target butteraugli distance for this frame (lossy encoding).
     */
    static final MethodHandle SET_FRAME_DISTANCE_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderSetFrameDistance", Bindings26.intPtrFloat);

}
