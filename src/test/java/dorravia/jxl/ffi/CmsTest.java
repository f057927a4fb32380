/*
 * Plugs a small Java colour management system into libjxl through upcall stubs. Encoding with the
 * standard sRGB ICC profile makes libjxl ask the Java code for colour fields. Decoding to Display
 * P3 with the sRGB transfer function sends pixels through the Java init, run and destroy
 * callbacks. The shared counters record each of these callbacks. The callback output is then
 * compared with a linear Display P3 decode that the test converts to sRGB by hand.
 */
package dorravia.jxl.ffi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;
import java.lang.foreign.Arena;
import java.lang.foreign.MemoryLayout.PathElement;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

class CmsTest {

    private static final int SIZE = 16;
    /**
     * Byte offset of the transfer function inside the colour encoding nested in a JxlColorProfile;
     * init uses it to read both profiles.
     */
    private static final long TRANSFER_FUNCTION_OFFSET = Bindings3.colorProfileLayout.byteOffset(
            PathElement.groupElement("color_encoding"), PathElement.groupElement("transfer_function"));

    /**
     * Counters are fields so the callbacks set up in javaCms and the assertions in the test method
     * can share them.
     */
    private final AtomicInteger setFields = new AtomicInteger();
    private final AtomicInteger inits = new AtomicInteger();
    private final AtomicInteger runs = new AtomicInteger();
    private final AtomicInteger destroys = new AtomicInteger();
    /** Input channels, output channels, and the input and output transfer functions. */
    private final int[] transform = new int[4];

    @Test
    void encodesAndDecodesThroughAJavaColourManagementSystem() {
        // The profile bytes come from Java's built-in sRGB colour space.
        byte[] icc = ICC_Profile.getInstance(ColorSpace.CS_sRGB).getData();
        try (Arena arena = Arena.ofShared()) {
            MemorySegment cms = javaCms(arena);
            byte[] file;
            MemorySegment enc = Jxl.JxlEncoderCreate(MemorySegment.NULL);
            try {
                // The CMS is set before the ICC profile, so the Java set_fields_from_icc callback
                // is the one that interprets it.
                Jxl.JxlEncoderSetCms(enc, cms);
                MemorySegment info = JxlBasicInfo.allocate(arena);
                Jxl.JxlEncoderInitBasicInfo(info);
                JxlBasicInfo.xsize$set(info, SIZE);
                JxlBasicInfo.ysize$set(info, SIZE);
                JxlBasicInfo.num_color_channels$set(info, 3);
                assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetBasicInfo(enc, info));
                MemorySegment profile = arena.allocateFrom(ValueLayout.JAVA_BYTE, icc);
                // Giving an ICC profile instead of an encoded colour is what leads the encoder to
                // call set_fields_from_icc.
                assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetICCProfile(enc, profile, profile.byteSize()));
                MemorySegment settings = Jxl.JxlEncoderFrameSettingsCreate(enc, MemorySegment.NULL);
                TestImages.addFrame(settings, arena, 3, TestImages.gradient(SIZE, SIZE, 3));
                file = TestImages.output(enc);
            } finally {
                Jxl.JxlEncoderDestroy(enc);
            }
            assertTrue(setFields.get() > 0, "set_fields_from_icc was called");

            // libjxl 0.11.2 turns the decoded pixels into the linear form of the output encoding by
            // itself and leaves only the step to the output transfer function to the CMS: linear
            // Display P3 needs no CMS, Display P3 with the sRGB transfer function does.
            MemorySegment p3 = arena.allocate(TestImages.COLOR_ENCODING_SIZE);
            // FALSE asks for RGB rather than grey; offset 24 of the encoding is then overwritten
            // with the P3 primaries.
            Jxl.JxlColorEncodingSetToSRGB(p3, Jxl.JXL_FALSE());
            p3.set(ValueLayout.JAVA_INT, 24, Jxl.JXL_PRIMARIES_P3());
            float[] viaCms = decode(file, arena, cms, p3);
            assertTrue(inits.get() > 0 && runs.get() > 0 && destroys.get() > 0,
                    "init " + inits + ", run " + runs + ", destroy " + destroys);
            // Offset 80 holds the transfer function; switching it to linear gives the reference
            // decode that should not need the CMS run step.
            p3.set(ValueLayout.JAVA_INT, 80, Jxl.JXL_TRANSFER_FUNCTION_LINEAR());
            float[] linear = decode(file, arena, cms, p3);
            for (int i = 0; i < linear.length; i++) {
                // fromLinear is applied to each linear sample, and the result must match the
                // CMS-decoded sample within 1e-4.
                assertEquals(fromLinear(linear[i]), viaCms[i], 1e-4f, "sample " + i);
            }
        }
    }

    /**
     * Decodes to 3-channel floats in the given colour encoding. The output profile can be set only
     * after COLOR_ENCODING is reached and before the image buffer is given; the 16 by 16 by 3
     * floats take 3072 bytes.
     */
    private static float[] decode(byte[] file, Arena arena, MemorySegment cms, MemorySegment colorEncoding) {
        MemorySegment dec = Jxl.JxlDecoderCreate(MemorySegment.NULL);
        try {
            Jxl.JxlDecoderSubscribeEvents(dec, Jxl.JXL_DEC_COLOR_ENCODING() | Jxl.JXL_DEC_FULL_IMAGE());
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetCms(dec, cms));
            MemorySegment input = arena.allocateFrom(ValueLayout.JAVA_BYTE, file);
            Jxl.JxlDecoderSetInput(dec, input, input.byteSize());
            Jxl.JxlDecoderCloseInput(dec);
            assertEquals(Jxl.JXL_DEC_COLOR_ENCODING(), Jxl.JxlDecoderProcessInput(dec));
            // The ICC arguments are NULL and 0, so the output is described by the encoded colour
            // alone.
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetOutputColorProfile(dec, colorEncoding, MemorySegment.NULL, 0));
            assertEquals(Jxl.JXL_DEC_NEED_IMAGE_OUT_BUFFER(), Jxl.JxlDecoderProcessInput(dec));
            MemorySegment format = TestImages.pixelFormat(arena, 3, Jxl.JXL_TYPE_FLOAT());
            MemorySegment out = arena.allocate(SIZE * SIZE * 3 * 4);
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetImageOutBuffer(dec, format, out, out.byteSize()));
            assertEquals(Jxl.JXL_DEC_FULL_IMAGE(), Jxl.JxlDecoderProcessInput(dec));
            return out.toArray(ValueLayout.JAVA_FLOAT);
        } finally {
            Jxl.JxlDecoderDestroy(dec);
        }
    }

    /**
     * A JxlCmsInterface whose callbacks are a small Java CMS: it reads sRGB from any ICC profile and
     * converts samples between the sRGB and the linear transfer functions.
     */
    private MemorySegment javaCms(Arena arena) {
        // The callbacks share the buffers array, bytesPerThread and the transform field. init
        // fills them, so it has to run before get_src_buf, get_dst_buf and run.
        MemorySegment cms = JxlCmsInterface.allocate(arena);
        JxlCmsInterface.set_fields_from_icc$set(cms, jpegxl_cms_set_fields_from_icc_func.allocate(
                (userData, iccData, iccSize, c, cmyk) -> {
                    setFields.incrementAndGet();
                    Jxl.JxlColorEncodingSetToSRGB(c, Jxl.JXL_FALSE());
                    // The cmyk pointer has zero length; it is widened to 4 bytes to store an
                    // int-sized JXL_BOOL.
                    cmyk.reinterpret(4).set(ValueLayout.JAVA_INT, 0, Jxl.JXL_FALSE());
                    return Jxl.JXL_TRUE();
                }, arena));
        MemorySegment[] buffers = new MemorySegment[2];
        long[] bytesPerThread = new long[1];
        JxlCmsInterface.init$set(cms, jpegxl_cms_init_func.allocate(
                (initData, numThreads, pixelsPerThread, inputProfile, outputProfile, intensityTarget) -> {
                    inits.incrementAndGet();
                    MemorySegment in = inputProfile.reinterpret(Bindings3.colorProfileLayout.byteSize());
                    MemorySegment out = outputProfile.reinterpret(Bindings3.colorProfileLayout.byteSize());
                    // The channel count is read through the handle as a long and narrowed to int.
                    transform[0] = (int) (long) Bindings3.colorProfileNumChannelsHandle.get(in);
                    transform[1] = (int) (long) Bindings3.colorProfileNumChannelsHandle.get(out);
                    transform[2] = in.get(ValueLayout.JAVA_INT, TRANSFER_FUNCTION_OFFSET);
                    transform[3] = out.get(ValueLayout.JAVA_INT, TRANSFER_FUNCTION_OFFSET);
                    // Each thread's slice holds pixelsPerThread pixels of the wider profile in
                    // 4-byte floats. For example, 256 pixels and 3 channels give 3072 bytes.
                    bytesPerThread[0] = pixelsPerThread * Math.max(transform[0], transform[1]) * 4;
                    // Both buffers are allocated from the test's arena, so each init call adds new
                    // buffers that last until the test ends.
                    buffers[0] = arena.allocate(numThreads * bytesPerThread[0]);
                    buffers[1] = arena.allocate(numThreads * bytesPerThread[0]);
                    return buffers[0];
                }, arena));
        JxlCmsInterface.get_src_buf$set(cms, jpegxl_cms_get_buffer_func.allocate(
                (userData, thread) -> buffers[0].asSlice(thread * bytesPerThread[0]), arena));
        JxlCmsInterface.get_dst_buf$set(cms, jpegxl_cms_get_buffer_func.allocate(
                (userData, thread) -> buffers[1].asSlice(thread * bytesPerThread[0]), arena));
        JxlCmsInterface.run$set(cms, jpegxl_cms_run_func.allocate((userData, thread, input, output, numPixels) -> {
            runs.incrementAndGet();
            // Both pointers arrive with zero length and are sized here from numPixels and each
            // side's channel count.
            MemorySegment from = input.reinterpret(numPixels * transform[0] * 4);
            MemorySegment to = output.reinterpret(numPixels * transform[1] * 4);
            for (long p = 0; p < numPixels; p++) {
                for (int c = 0; c < transform[1]; c++) {
                    // Math.min repeats the last input channel when the output has more channels.
                    // For example, 1 input and 3 output channels read index p three times.
                    float sample = from.getAtIndex(ValueLayout.JAVA_FLOAT, p * transform[0] + Math.min(c, transform[0] - 1));
                    // Only linear to sRGB and sRGB to linear change the samples; every other pair
                    // of transfer functions copies them unchanged.
                    if (transform[2] == Jxl.JXL_TRANSFER_FUNCTION_LINEAR() && transform[3] == Jxl.JXL_TRANSFER_FUNCTION_SRGB()) {
                        sample = fromLinear(sample);
                    } else if (transform[2] == Jxl.JXL_TRANSFER_FUNCTION_SRGB() && transform[3] == Jxl.JXL_TRANSFER_FUNCTION_LINEAR()) {
                        sample = toLinear(sample);
                    }
                    to.setAtIndex(ValueLayout.JAVA_FLOAT, p * transform[1] + c, sample);
                }
            }
            return Jxl.JXL_TRUE();
        }, arena));
        // Destroy only counts, because the buffers belong to the arena and are freed when it
        // closes.
        JxlCmsInterface.destroy$set(cms, jpegxl_cms_destroy_func.allocate(userData -> destroys.incrementAndGet(), arena));
        return cms;
    }

    /**
     * Piecewise sRGB decoding curve. For example, 0.5 becomes (0.555 / 1.055) to the power 2.4,
     * about 0.214.
     */
    private static float toLinear(float srgb) {
        return srgb <= 0.04045f ? srgb / 12.92f : (float) Math.pow((srgb + 0.055) / 1.055, 2.4);
    }

    /**
     * Inverse of toLinear: 0.214 maps back to about 0.5, and the 0.0031308 threshold is 0.04045
     * divided by 12.92.
     */
    private static float fromLinear(float linear) {
        return linear <= 0.0031308f ? linear * 12.92f : (float) (1.055 * Math.pow(linear, 1 / 2.4) - 0.055);
    }
}
