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
        "JxlEncoderUseContainer", constants$22.const$2);

    /**
     * Enable preserving JPEG reconstruction metadata.
     */
    static final MethodHandle STORE_JPEG_METADATA_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderStoreJPEGMetadata", constants$22.const$2);

    // -------------------------------------------------------------------------
    // Codestream level and frame settings
    // -------------------------------------------------------------------------

    /**
     * Force the encoder to use a specific codestream level.
     */
    static final MethodHandle SET_CODESTREAM_LEVEL_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderSetCodestreamLevel", constants$22.const$2);

    /**
     * Retrieve the minimal codestream level required by the encoder.
     */
    static final MethodHandle GET_REQUIRED_CODESTREAM_LEVEL_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderGetRequiredCodestreamLevel", constants$21.const$2);

    /**
     * Set whether the frame should be encoded losslessly.
     */
    static final MethodHandle SET_FRAME_LOSSLESS_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderSetFrameLossless", constants$22.const$2);

    /**
     * Set the target butteraugli distance for this frame (lossy encoding).
     */
    static final MethodHandle SET_FRAME_DISTANCE_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderSetFrameDistance", constants$26.const$0);

}
