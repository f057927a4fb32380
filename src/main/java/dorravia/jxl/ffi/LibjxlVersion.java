package dorravia.jxl.ffi;

/**
 * Header version macros exposed as constants; they describe the headers used for binding, not the
 * library loaded at run time.
 */
public final class LibjxlVersion {

    /**
     * {@snippet :
     * #define JPEGXL_MAJOR_VERSION 0
     * }
     */
    public static final int MAJOR = 0;

    /**
     * {@snippet :
     * #define JPEGXL_MINOR_VERSION 12
     * }
     */
    public static final int MINOR = 12;

    /**
     * {@snippet :
     * #define JPEGXL_PATCH_VERSION 0
     * }
     */
    public static final int PATCH = 0;
    /**
     * Constants only; blocks instantiation.
     */
    private LibjxlVersion() {}
}
