/*
 * Checks that the decoder and encoder report the same version. It also checks that
 * JxlSignatureCheck tells apart a bare codestream, a container, a too-short prefix and a foreign
 * file.
 */
package dorravia.jxl.ffi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class VersionTest {

    @Test
    void versionsAndSignatures() {
        // libjxl 0.11.2, installed by .ci/libjxl: major * 1000000 + minor * 1000 + patch.
        assertEquals(11002, Jxl.JxlDecoderVersion());
        assertEquals(Jxl.JxlDecoderVersion(), Jxl.JxlEncoderVersion());

        byte[] pixels = TestImages.gradient(8, 8, 3);
        byte[] codestream = TestImages.encode(8, 8, 3, pixels);
        byte[] container;
        MemorySegment enc = Jxl.JxlEncoderCreate(MemorySegment.NULL);
        try (Arena arena = Arena.ofConfined()) {
            // Same pixels as the codestream, but wrapped in the container format.
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderUseContainer(enc, Jxl.JXL_TRUE()));
            TestImages.addFrame(TestImages.setUp(enc, arena, 8, 8, 3), arena, 3, pixels);
            container = TestImages.output(enc);
        } finally {
            Jxl.JxlEncoderDestroy(enc);
        }
        // The 16 opening bytes of a PNG file, which is neither form.
        byte[] png = "\u0089PNG\r\n\u001a\n\0\0\0\rIHDR".getBytes(StandardCharsets.ISO_8859_1);

        assertEquals(Jxl.JXL_SIG_CODESTREAM(), signature(codestream, 16));
        assertEquals(Jxl.JXL_SIG_CONTAINER(), signature(container, 16));
        // A single byte is too few to decide.
        assertEquals(Jxl.JXL_SIG_NOT_ENOUGH_BYTES(), signature(codestream, 1));
        assertEquals(Jxl.JXL_SIG_INVALID(), signature(png, 16));
    }

    private static int signature(byte[] file, int length) {
        try (Arena arena = Arena.ofConfined()) {
            // Only the first length bytes are checked, and asSlice throws if the file is shorter.
            MemorySegment prefix = arena.allocateFrom(ValueLayout.JAVA_BYTE, file).asSlice(0, length);
            return Jxl.JxlSignatureCheck(prefix, length);
        }
    }
}
