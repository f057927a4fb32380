/*
 * Checks that a JPEG can be stored in JPEG XL and its exact bytes rebuilt. ImageIO writes a 16x16
 * gradient as JPEG, which is then added as a JPEG frame with its metadata kept. The file is
 * decoded with JPEG reconstruction into a buffer that is emptied, and doubled whenever the decoder
 * needs more room; the collected bytes must equal the JPEG. A second test expects raw pixels to be
 * refused as a JPEG frame.
 */
package dorravia.jxl.ffi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class JpegTest {

    @Test
    void recompressesAJpegAndGivesBackItsBytes() throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                // Red is x * 16, green is y * 16 and blue is (x + y) * 8, so the far corner at x =
                // y = 15 is 240 in each channel.
                image.setRGB(x, y, (x * 16) << 16 | (y * 16) << 8 | (x + y) * 8);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        byte[] jpeg = out.toByteArray();

        byte[] file;
        MemorySegment enc = Jxl.JxlEncoderCreate(MemorySegment.NULL);
        try (Arena arena = Arena.ofConfined()) {
            // Keeping the JPEG metadata is what lets the decoder rebuild the original file bytes.
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderStoreJPEGMetadata(enc, Jxl.JXL_TRUE()));
            MemorySegment settings = Jxl.JxlEncoderFrameSettingsCreate(enc, MemorySegment.NULL);
            MemorySegment buffer = arena.allocateFrom(ValueLayout.JAVA_BYTE, jpeg);
            // No basic info is set here; the JPEG frame alone supplies the image.
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderAddJPEGFrame(settings, buffer, buffer.byteSize()));
            file = TestImages.output(enc);
        } finally {
            Jxl.JxlEncoderDestroy(enc);
        }

        ByteArrayOutputStream reconstructed = new ByteArrayOutputStream();
        MemorySegment dec = Jxl.JxlDecoderCreate(MemorySegment.NULL);
        try (Arena arena = Arena.ofConfined()) {
            Jxl.JxlDecoderSubscribeEvents(dec, Jxl.JXL_DEC_JPEG_RECONSTRUCTION() | Jxl.JXL_DEC_FULL_IMAGE());
            MemorySegment input = arena.allocateFrom(ValueLayout.JAVA_BYTE, file);
            Jxl.JxlDecoderSetInput(dec, input, input.byteSize());
            Jxl.JxlDecoderCloseInput(dec);
            MemorySegment buffer = arena.allocate(64); // small, so that JPEG_NEED_MORE_OUTPUT comes
            for (int status = Jxl.JxlDecoderProcessInput(dec); status != Jxl.JXL_DEC_SUCCESS();
                    status = Jxl.JxlDecoderProcessInput(dec)) {
                if (status == Jxl.JXL_DEC_JPEG_RECONSTRUCTION()) {
                    assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetJPEGBuffer(dec, buffer, buffer.byteSize()));
                } else if (status == Jxl.JXL_DEC_JPEG_NEED_MORE_OUTPUT() || status == Jxl.JXL_DEC_FULL_IMAGE()) {
                    // Release returns how many bytes at the end of the buffer were left unwritten,
                    // so only the leading size minus that count is kept. For example, a 64-byte
                    // buffer with 10 unused bytes keeps 54.
                    long unused = Jxl.JxlDecoderReleaseJPEGBuffer(dec);
                    reconstructed.writeBytes(buffer.asSlice(0, buffer.byteSize() - unused).toArray(ValueLayout.JAVA_BYTE));
                    if (status == Jxl.JXL_DEC_JPEG_NEED_MORE_OUTPUT()) {
                        // A segment is written whole, so the buffer grows until the next one fits.
                        buffer = arena.allocate(buffer.byteSize() * 2);
                        Jxl.JxlDecoderSetJPEGBuffer(dec, buffer, buffer.byteSize());
                    }
                } else {
                    // Any other status, such as an error, ends the test.
                    throw new AssertionError("JxlDecoderProcessInput gave " + status);
                }
            }
        } finally {
            Jxl.JxlDecoderDestroy(dec);
        }
        assertArrayEquals(jpeg, reconstructed.toByteArray());
        // The same file also decodes to pixels: 16 * 16 * 3 = 768 bytes of RGB.
        assertEquals(16 * 16 * 3, TestImages.decode(file, 3).length);
    }

    @Test
    void refusesBytesThatAreNotAJpeg() {
        MemorySegment enc = Jxl.JxlEncoderCreate(MemorySegment.NULL);
        try (Arena arena = Arena.ofConfined()) {
            Jxl.JxlEncoderStoreJPEGMetadata(enc, Jxl.JXL_TRUE());
            MemorySegment settings = Jxl.JxlEncoderFrameSettingsCreate(enc, MemorySegment.NULL);
            // The 8x8 RGB gradient is raw samples, not JPEG data, so the frame is refused.
            MemorySegment buffer = arena.allocateFrom(ValueLayout.JAVA_BYTE, TestImages.gradient(8, 8, 3));
            assertEquals(Jxl.JXL_ENC_ERROR(), Jxl.JxlEncoderAddJPEGFrame(settings, buffer, buffer.byteSize()));
        } finally {
            Jxl.JxlEncoderDestroy(enc);
        }
    }
}
