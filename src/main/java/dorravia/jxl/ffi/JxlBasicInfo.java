package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

/**
 * Basic image information. This information is available from the file signature and first part of the codestream header.
 */
public class JxlBasicInfo {

    /**
     * Layout for the whole struct. The fixed offsets used by the *$slice methods (72, 80, 104)
     * assume it matches the C struct field for field, with no extra padding.
     */
    public static MemoryLayout $LAYOUT() {
        return Bindings8.basicInfoLayout;
    }

    /**
     * Whether the codestream is embedded in the container format. If true, metadata information and extensions may be available in addition to the codestream.
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle have_container$VH() {
        // All int and float fields before preview are 4 bytes each, 18 fields in all, which is why
        // preview begins at byte 72.
        return Bindings9.haveContainerHandle;
    }

    /**
     * {@snippet lang=c :
     * int have_container
     * }
     */
    public static int have_container$get(MemorySegment seg) {
        return (int)have_container$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int have_container
     * }
     */
    public static void have_container$set(MemorySegment seg, int x) {
        have_container$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int have_container
     * }
     */
    public static int have_container$get(MemorySegment seg, long index) {
        // Indexed access walks an array of whole JxlBasicInfo structs, not an array of ints. With
        // the 204-byte struct, index 2 starts at byte 408.
        return (int)have_container$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int have_container
     * }
     */
    public static void have_container$set(MemorySegment seg, long index, int x) {
        have_container$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Size of the image in pixels. This does not include any image orientation transformation.
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle xsize$VH() {
        return Bindings9.xsizeHandle;
    }

    /**
     * {@snippet lang=c :
     * int xsize
     * }
     */
    public static int xsize$get(MemorySegment seg) {
        return (int)xsize$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int xsize
     * }
     */
    public static void xsize$set(MemorySegment seg, int x) {
        xsize$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int xsize
     * }
     */
    public static int xsize$get(MemorySegment seg, long index) {
        return (int)xsize$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int xsize
     * }
     */
    public static void xsize$set(MemorySegment seg, long index, int x) {
        xsize$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * type: int
     */
    public static VarHandle ysize$VH() {
        return Bindings9.ysizeHandle;
    }

    /**
     * {@snippet lang=c :
     * int ysize
     * }
     */
    public static int ysize$get(MemorySegment seg) {
        return (int)ysize$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int ysize
     * }
     */
    public static void ysize$set(MemorySegment seg, int x) {
        ysize$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int ysize
     * }
     */
    public static int ysize$get(MemorySegment seg, long index) {
        return (int)ysize$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int ysize
     * }
     */
    public static void ysize$set(MemorySegment seg, long index, int x) {
        ysize$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Bit depth of the original pixel data of the image. This is intended for e.g.(tone)mapping purposes. Use 32 for floating point. For lossy compression where the paramater {@code JxlEncoderSetFrameLossless} is set to false, the bit depth does not necessarily reflect the exact signaled bit depth for the decoded image, but instead may represent the source bit depth before encoding. When the signaled image (decoded output) is floating point (using the {@code float_sample} field), it should be by convention assumed to be in range [0..1] for standard dynamic range (SDR) so that e.g. when converting to integer, 1.0 maps to 255 (8-bit SDR), 65535 ( 16 bit) or 1023 (10 bit HDR). This does not necessarily hold if the {@code intensity_target} field is used.
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle bits_per_sample$VH() {
        // Read this together with exponent_bits_per_sample: a nonzero exponent count marks float
        // samples, which by the field notes are conventionally 32.
        return Bindings9.bitsPerSampleHandle;
    }

    /**
     * {@snippet lang=c :
     * int bits_per_sample
     * }
     */
    public static int bits_per_sample$get(MemorySegment seg) {
        return (int)bits_per_sample$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int bits_per_sample
     * }
     */
    public static void bits_per_sample$set(MemorySegment seg, int x) {
        bits_per_sample$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int bits_per_sample
     * }
     */
    public static int bits_per_sample$get(MemorySegment seg, long index) {
        return (int)bits_per_sample$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int bits_per_sample
     * }
     */
    public static void bits_per_sample$set(MemorySegment seg, long index, int x) {
        bits_per_sample$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * type: int
     */
    public static VarHandle exponent_bits_per_sample$VH() {
        return Bindings9.exponentBitsPerSampleHandle;
    }

    /**
     * {@snippet lang=c :
     * int exponent_bits_per_sample
     * }
     */
    public static int exponent_bits_per_sample$get(MemorySegment seg) {
        return (int)exponent_bits_per_sample$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int exponent_bits_per_sample
     * }
     */
    public static void exponent_bits_per_sample$set(MemorySegment seg, int x) {
        exponent_bits_per_sample$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int exponent_bits_per_sample
     * }
     */
    public static int exponent_bits_per_sample$get(MemorySegment seg, long index) {
        return (int)exponent_bits_per_sample$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int exponent_bits_per_sample
     * }
     */
    public static void exponent_bits_per_sample$set(MemorySegment seg, long index, int x) {
        exponent_bits_per_sample$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Upper bound on the intensity level present in the image. That value is guaranteed not to be smaller than the maximum luminance of any pixel in the image. It can be greater, for example if a looser upper bound is known on the maximum brightness or to ensure that SDR images are displayed at a 255 nits level. A value of around 250 is recommended for SDR images. The primary goal of this field is to inform how to display float samples, but it could also guide the decision of an image viewer on what to do when the image has more brightness than it can display (for example, if the current output display is not HDR capable). In the absence of other limitations, it is suggested to display the image with {@code intensity_target} nits as the brightness of a 1.0 input floating point value. The value zero indicates absence of information on the intended data range.
     * <p>
     * type: float
     * </p>
     */
    public static VarHandle intensity_target$VH() {
        // Read as a Java float with the same bit pattern as the C float. Zero means the data range
        // is unknown, so callers must not divide by it.
        return Bindings9.intensityTargetHandle;
    }

    /**
     * {@snippet lang=c :
     * float intensity_target
     * }
     */
    public static float intensity_target$get(MemorySegment seg) {
        return (float)intensity_target$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * float intensity_target
     * }
     */
    public static void intensity_target$set(MemorySegment seg, float x) {
        intensity_target$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * float intensity_target
     * }
     */
    public static float intensity_target$get(MemorySegment seg, long index) {
        return (float)intensity_target$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * float intensity_target
     * }
     */
    public static void intensity_target$set(MemorySegment seg, long index, float x) {
        intensity_target$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Lower bound on the intensity level.
     * <p>
     * type: float
     * </p>
     */
    public static VarHandle min_nits$VH() {
        return Bindings10.minNitsHandle;
    }

    /**
     * {@snippet lang=c :
     * float min_nits
     * }
     */
    public static float min_nits$get(MemorySegment seg) {
        return (float)min_nits$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * float min_nits
     * }
     */
    public static void min_nits$set(MemorySegment seg, float x) {
        min_nits$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * float min_nits
     * }
     */
    public static float min_nits$get(MemorySegment seg, long index) {
        return (float)min_nits$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * float min_nits
     * }
     */
    public static void min_nits$set(MemorySegment seg, long index, float x) {
        min_nits$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Whether {@code linear_below} is relative to the maximum display brightness.
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle relative_to_max_display$VH() {
        // Int flag that changes the units of linear_below. It should be read before linear_below
        // is interpreted.
        return Bindings10.relativeToMaxDisplayHandle;
    }

    /**
     * {@snippet lang=c :
     * int relative_to_max_display
     * }
     */
    public static int relative_to_max_display$get(MemorySegment seg) {
        return (int)relative_to_max_display$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int relative_to_max_display
     * }
     */
    public static void relative_to_max_display$set(MemorySegment seg, int x) {
        relative_to_max_display$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int relative_to_max_display
     * }
     */
    public static int relative_to_max_display$get(MemorySegment seg, long index) {
        return (int)relative_to_max_display$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int relative_to_max_display
     * }
     */
    public static void relative_to_max_display$set(MemorySegment seg, long index, int x) {
        relative_to_max_display$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * The tone mapping will leave unchanged (linear mapping) any pixels whose brightness is strictly below this. The interpretation depends on {@code relative_to_max_display}.
     * <p>
     * type: float
     * </p>
     */
    public static VarHandle linear_below$VH() {
        return Bindings10.linearBelowHandle;
    }

    /**
     * {@snippet lang=c :
     * float linear_below
     * }
     */
    public static float linear_below$get(MemorySegment seg) {
        return (float)linear_below$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * float linear_below
     * }
     */
    public static void linear_below$set(MemorySegment seg, float x) {
        linear_below$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * float linear_below
     * }
     */
    public static float linear_below$get(MemorySegment seg, long index) {
        return (float)linear_below$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * float linear_below
     * }
     */
    public static void linear_below$set(MemorySegment seg, long index, float x) {
        linear_below$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Whether the data in the codestream is encoded in the original color profile that is attached to the codestream metadata header, or is encoded in an internally supported absolute color space (which the decoder can always convert to linear or non-linear sRGB or to XYB). If the original profile is used, the decoder outputs pixel data in the color space matching that profile, but doesn't convert it to any other color space. If the original profile is not used, the decoder only outputs the data as sRGB and will not return the original data. The decoder can also convert to XYB.
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle uses_original_profile$VH() {
        return Bindings10.usesOriginalProfileHandle;
    }

    /**
     * {@snippet lang=c :
     * int uses_original_profile
     * }
     */
    public static int uses_original_profile$get(MemorySegment seg) {
        return (int)uses_original_profile$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int uses_original_profile
     * }
     */
    public static void uses_original_profile$set(MemorySegment seg, int x) {
        uses_original_profile$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int uses_original_profile
     * }
     */
    public static int uses_original_profile$get(MemorySegment seg, long index) {
        return (int)uses_original_profile$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int uses_original_profile
     * }
     */
    public static void uses_original_profile$set(MemorySegment seg, long index, int x) {
        uses_original_profile$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * There is a preview image available in the file.
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle have_preview$VH() {
        return Bindings10.havePreviewHandle;
    }

    /**
     * {@snippet lang=c :
     * int have_preview
     * }
     */
    public static int have_preview$get(MemorySegment seg) {
        return (int)have_preview$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int have_preview
     * }
     */
    public static void have_preview$set(MemorySegment seg, int x) {
        have_preview$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int have_preview
     * }
     */
    public static int have_preview$get(MemorySegment seg, long index) {
        return (int)have_preview$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int have_preview
     * }
     */
    public static void have_preview$set(MemorySegment seg, long index, int x) {
        have_preview$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Whether the codestream contains multiple animation frames.
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle have_animation$VH() {
        // The animation sub-struct is only meaningful when this is nonzero, so check it before
        // calling animation$slice.
        return Bindings10.haveAnimationHandle;
    }

    /**
     * {@snippet lang=c :
     * int have_animation
     * }
     */
    public static int have_animation$get(MemorySegment seg) {
        return (int)have_animation$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int have_animation
     * }
     */
    public static void have_animation$set(MemorySegment seg, int x) {
        have_animation$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int have_animation
     * }
     */
    public static int have_animation$get(MemorySegment seg, long index) {
        return (int)have_animation$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int have_animation
     * }
     */
    public static void have_animation$set(MemorySegment seg, long index, int x) {
        have_animation$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Image orientation. This is an enum with values defined in {@code JxlOrientation} which match the TIFF/EXIF definitions
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle orientation$VH() {
        // The raw enum int is returned unchecked. Values outside the JxlOrientation range pass
        // through as-is.
        return Bindings11.orientationHandle;
    }

    /**
     * {@snippet lang=c :
     * int orientation
     * }
     */
    public static int orientation$get(MemorySegment seg) {
        return (int)orientation$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int orientation
     * }
     */
    public static void orientation$set(MemorySegment seg, int x) {
        orientation$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int orientation
     * }
     */
    public static int orientation$get(MemorySegment seg, long index) {
        return (int)orientation$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int orientation
     * }
     */
    public static void orientation$set(MemorySegment seg, long index, int x) {
        orientation$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Number of color channels encoded in the image, this is either 1 for grayscale data, or 3 for colored data. This count does not include the alpha channel or other extra channels. To check presence of an alpha channel, such as in the case of RGBA color, check {@code alpha_bits != 0}. If and only if this is 1, the grayscale color space option can be used.
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle num_color_channels$VH() {
        // Per the field notes this is 1 or 3 and excludes alpha. Use alpha_bits, not this count,
        // to detect an alpha channel.
        return Bindings11.numColorChannelsHandle;
    }

    /**
     * {@snippet lang=c :
     * int num_color_channels
     * }
     */
    public static int num_color_channels$get(MemorySegment seg) {
        return (int)num_color_channels$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int num_color_channels
     * }
     */
    public static void num_color_channels$set(MemorySegment seg, int x) {
        num_color_channels$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int num_color_channels
     * }
     */
    public static int num_color_channels$get(MemorySegment seg, long index) {
        return (int)num_color_channels$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int num_color_channels
     * }
     */
    public static void num_color_channels$set(MemorySegment seg, long index, int x) {
        num_color_channels$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Number of additional image channels. This includes the main alpha channel, but can also include additional channels such as depth, additional alpha channels, spot colors, and so on. Information about the extra channels can be queried with {@code JxlDecoderGetExtraChannelInfo}. The main alpha channel, if it exists, also has its information available in the {@code JxlDecoderGetExtraChannelInfo} call.
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle num_extra_channels$VH() {
        // Includes the main alpha channel, so an RGBA image reports 1 here while
        // num_color_channels reports 3.
        return Bindings11.numExtraChannelsHandle;
    }

    /**
     * {@snippet lang=c :
     * int num_extra_channels
     * }
     */
    public static int num_extra_channels$get(MemorySegment seg) {
        return (int)num_extra_channels$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int num_extra_channels
     * }
     */
    public static void num_extra_channels$set(MemorySegment seg, int x) {
        num_extra_channels$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int num_extra_channels
     * }
     */
    public static int num_extra_channels$get(MemorySegment seg, long index) {
        return (int)num_extra_channels$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int num_extra_channels
     * }
     */
    public static void num_extra_channels$set(MemorySegment seg, long index, int x) {
        num_extra_channels$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Bit depth of the encoded alpha channel, or {@code 0} if there is no alpha channel.
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle alpha_bits$VH() {
        // Zero means there is no alpha channel. alpha_exponent_bits and alpha_premultiplied are
        // then irrelevant.
        return Bindings11.alphaBitsHandle;
    }

    /**
     * {@snippet lang=c :
     * int alpha_bits
     * }
     */
    public static int alpha_bits$get(MemorySegment seg) {
        return (int)alpha_bits$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int alpha_bits
     * }
     */
    public static void alpha_bits$set(MemorySegment seg, int x) {
        alpha_bits$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int alpha_bits
     * }
     */
    public static int alpha_bits$get(MemorySegment seg, long index) {
        return (int)alpha_bits$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int alpha_bits
     * }
     */
    public static void alpha_bits$set(MemorySegment seg, long index, int x) {
        alpha_bits$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Alpha channel floating point exponent bits, or {@code 0} if the alpha channel is unsigned.
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle alpha_exponent_bits$VH() {
        return Bindings11.alphaExponentBitsHandle;
    }

    /**
     * {@snippet lang=c :
     * int alpha_exponent_bits
     * }
     */
    public static int alpha_exponent_bits$get(MemorySegment seg) {
        return (int)alpha_exponent_bits$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int alpha_exponent_bits
     * }
     */
    public static void alpha_exponent_bits$set(MemorySegment seg, int x) {
        alpha_exponent_bits$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int alpha_exponent_bits
     * }
     */
    public static int alpha_exponent_bits$get(MemorySegment seg, long index) {
        return (int)alpha_exponent_bits$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int alpha_exponent_bits
     * }
     */
    public static void alpha_exponent_bits$set(MemorySegment seg, long index, int x) {
        alpha_exponent_bits$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Whether the alpha channel is premultiplied. Only used if there is a main alpha channel.
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle alpha_premultiplied$VH() {
        return Bindings11.alphaPremultipliedHandle;
    }

    /**
     * {@snippet lang=c :
     * int alpha_premultiplied
     * }
     */
    public static int alpha_premultiplied$get(MemorySegment seg) {
        return (int)alpha_premultiplied$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int alpha_premultiplied
     * }
     */
    public static void alpha_premultiplied$set(MemorySegment seg, int x) {
        alpha_premultiplied$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int alpha_premultiplied
     * }
     */
    public static int alpha_premultiplied$get(MemorySegment seg, long index) {
        return (int)alpha_premultiplied$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int alpha_premultiplied
     * }
     */
    public static void alpha_premultiplied$set(MemorySegment seg, long index, int x) {
        alpha_premultiplied$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Image preview header.
     * <p>
     * type: JxlPreviewHeader
     * </p>
     */
    public static MemorySegment preview$slice(MemorySegment seg) {
        // The preview sub-struct covers bytes 72 to 80, which is two ints. The returned slice
        // shares memory with seg, so writes through it change this struct. It throws if seg is
        // shorter than 80 bytes.
        return seg.asSlice(72, 8);
    }

    /**
     * Animation header with global animation properties for all frames. Only matters for decoders supporting JPEG XL animation, and if {@code have_animation} is true.
     * <p>
     * type: JxlAnimationHeader
     * </p>
     */
    public static MemorySegment animation$slice(MemorySegment seg) {
        // The animation sub-struct covers bytes 80 to 96, exactly one JxlAnimationHeader. Its
        // accessors can be applied to this slice directly because it starts at that struct's
        // boundary. Like the preview slice, it aliases seg rather than copying.
        return seg.asSlice(80, 16);
    }

    /**
     * Intrinsic width of the image. The intrinsic size can differ from the actual image size.
     * <p>
     * type: int
     * </p>
     */
    public static VarHandle intrinsic_xsize$VH() {
        // This follows the 16-byte animation struct, so the field sits at byte 96 and
        // intrinsic_ysize at byte 100.
        return Bindings12.intrinsicXsizeHandle;
    }

    /**
     * {@snippet lang=c :
     * int intrinsic_xsize
     * }
     */
    public static int intrinsic_xsize$get(MemorySegment seg) {
        return (int)intrinsic_xsize$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int intrinsic_xsize
     * }
     */
    public static void intrinsic_xsize$set(MemorySegment seg, int x) {
        intrinsic_xsize$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int intrinsic_xsize
     * }
     */
    public static int intrinsic_xsize$get(MemorySegment seg, long index) {
        return (int)intrinsic_xsize$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int intrinsic_xsize
     * }
     */
    public static void intrinsic_xsize$set(MemorySegment seg, long index, int x) {
        intrinsic_xsize$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * type: int
     */
    public static VarHandle intrinsic_ysize$VH() {
        return Bindings12.intrinsicYsizeHandle;
    }

    /**
     * {@snippet lang=c :
     * int intrinsic_ysize
     * }
     */
    public static int intrinsic_ysize$get(MemorySegment seg) {
        return (int)intrinsic_ysize$VH().get(seg);
    }

    /**
     * {@snippet lang=c :
     * int intrinsic_ysize
     * }
     */
    public static void intrinsic_ysize$set(MemorySegment seg, int x) {
        intrinsic_ysize$VH().set(seg, x);
    }

    /**
     * {@snippet lang=c :
     * int intrinsic_ysize
     * }
     */
    public static int intrinsic_ysize$get(MemorySegment seg, long index) {
        return (int)intrinsic_ysize$VH().get(seg.asSlice(index*sizeof()));
    }

    /**
     * {@snippet lang=c :
     * int intrinsic_ysize
     * }
     */
    public static void intrinsic_ysize$set(MemorySegment seg, long index, int x) {
        intrinsic_ysize$VH().set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Padding for forwards-compatibility, in case more fields are exposed in a future version of the library. Set to zero for now.
     * <p>
     * type: byte[100]
     * </p>
     */
    public static MemorySegment padding$slice(MemorySegment seg) {
        // Bytes 104 to 204 close the struct, so sizeof() is 204. The C side expects these bytes to
        // be zero, and allocation through an arena zero-fills them.
        return seg.asSlice(104, 100);
    }


    /**
     * {@snippet lang=c :
     * struct JxlBasicInfo {
     *     int have_container;
     *     int xsize;
     *     int ysize;
     *     int bits_per_sample;
     *     int exponent_bits_per_sample;
     *     float intensity_target;
     *     float min_nits;
     *     int relative_to_max_display;
     *     float linear_below;
     *     int uses_original_profile;
     *     int have_preview;
     *     int have_animation;
     *     int orientation;
     *     int num_color_channels;
     *     int num_extra_channels;
     *     int alpha_bits;
     *     int alpha_exponent_bits;
     *     int alpha_premultiplied;
     *     JxlPreviewHeader preview;
     *     JxlAnimationHeader animation;
     *     int intrinsic_xsize;
     *     int intrinsic_ysize;
     *     byte padding[100];
     * }
     * }
     */
    public static long sizeof() { return $LAYOUT().byteSize(); }

    /**
     * {@snippet lang=c :
     * struct JxlBasicInfo {
     *     int have_container;
     *     int xsize;
     *     int ysize;
     *     int bits_per_sample;
     *     int exponent_bits_per_sample;
     *     float intensity_target;
     *     float min_nits;
     *     int relative_to_max_display;
     *     float linear_below;
     *     int uses_original_profile;
     *     int have_preview;
     *     int have_animation;
     *     int orientation;
     *     int num_color_channels;
     *     int num_extra_channels;
     *     int alpha_bits;
     *     int alpha_exponent_bits;
     *     int alpha_premultiplied;
     *     JxlPreviewHeader preview;
     *     JxlAnimationHeader animation;
     *     int intrinsic_xsize;
     *     int intrinsic_ysize;
     *     byte padding[100];
     * }
     * }
     */
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }

    /**
     * {@snippet lang=c :
     * struct JxlBasicInfo {
     *     int have_container;
     *     int xsize;
     *     int ysize;
     *     int bits_per_sample;
     *     int exponent_bits_per_sample;
     *     float intensity_target;
     *     float min_nits;
     *     int relative_to_max_display;
     *     float linear_below;
     *     int uses_original_profile;
     *     int have_preview;
     *     int have_animation;
     *     int orientation;
     *     int num_color_channels;
     *     int num_extra_channels;
     *     int alpha_bits;
     *     int alpha_exponent_bits;
     *     int alpha_premultiplied;
     *     JxlPreviewHeader preview;
     *     JxlAnimationHeader animation;
     *     int intrinsic_xsize;
     *     int intrinsic_ysize;
     *     byte padding[100];
     * }
     * }
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) { return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT())); }

    /**
     * {@snippet lang=c :
     * struct JxlBasicInfo {
     *     int have_container;
     *     int xsize;
     *     int ysize;
     *     int bits_per_sample;
     *     int exponent_bits_per_sample;
     *     float intensity_target;
     *     float min_nits;
     *     int relative_to_max_display;
     *     float linear_below;
     *     int uses_original_profile;
     *     int have_preview;
     *     int have_animation;
     *     int orientation;
     *     int num_color_channels;
     *     int num_extra_channels;
     *     int alpha_bits;
     *     int alpha_exponent_bits;
     *     int alpha_premultiplied;
     *     JxlPreviewHeader preview;
     *     JxlAnimationHeader animation;
     *     int intrinsic_xsize;
     *     int intrinsic_ysize;
     *     byte padding[100];
     * }
     * }
     */
    public static MemorySegment ofAddress(MemorySegment addr, Arena arena) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, arena); }
}
