/*
 * Encodes an 8 by 8 RGB image with an Exif box stored plainly and an XMP box stored compressed. It
 * then decodes the file with box events and decompression on, gathering each box's contents
 * through a deliberately small buffer. Each decompressed type is keyed to its contents and to the
 * raw type found in the file, and both maps are checked against what was written.
 */
package dorravia.jxl.ffi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class BoxesTest {

    @Test
    void addsPlainAndCompressedBoxesAndReadsThemBack() {
        byte[] exif = "II*\0\b\0\0\0 some exif bytes".getBytes(StandardCharsets.ISO_8859_1);
        byte[] xml = "<x:xmpmeta xmlns:x='adobe:ns:meta/'>repeat repeat repeat repeat</x:xmpmeta>"
                .getBytes(StandardCharsets.UTF_8);
        byte[] file;
        MemorySegment enc = Jxl.JxlEncoderCreate(MemorySegment.NULL);
        try (Arena arena = Arena.ofConfined()) {
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderUseContainer(enc, Jxl.JXL_TRUE()));
            // AddBox is called only after boxes are switched on; the test expects each of these
            // calls to succeed.
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderUseBoxes(enc));
            MemorySegment settings = TestImages.setUp(enc, arena, 8, 8, 3);
            // The last argument is the compress flag: FALSE stores Exif as is, while TRUE for the
            // XML box makes the raw type "brob" on the file.
            addBox(enc, arena, "Exif", exif, Jxl.JXL_FALSE());
            addBox(enc, arena, "xml ", xml, Jxl.JXL_TRUE());
            // Closing boxes before the frame is added tells the encoder that no further boxes will
            // follow.
            Jxl.JxlEncoderCloseBoxes(enc);
            TestImages.addFrame(settings, arena, 3, TestImages.gradient(8, 8, 3));
            file = TestImages.output(enc);
        } finally {
            Jxl.JxlEncoderDestroy(enc);
        }

        Map<String, byte[]> boxes = new LinkedHashMap<>();
        Map<String, String> rawTypes = new LinkedHashMap<>();
        MemorySegment dec = Jxl.JxlDecoderCreate(MemorySegment.NULL);
        try (Arena arena = Arena.ofConfined()) {
            Jxl.JxlDecoderSubscribeEvents(dec, Jxl.JXL_DEC_BOX() | Jxl.JXL_DEC_BOX_COMPLETE());
            // With decompression on, the compressed box is handed back as plain bytes, so its
            // contents can be compared with the original xml array.
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetDecompressBoxes(dec, Jxl.JXL_TRUE()));
            MemorySegment input = arena.allocateFrom(ValueLayout.JAVA_BYTE, file);
            Jxl.JxlDecoderSetInput(dec, input, input.byteSize());
            Jxl.JxlDecoderCloseInput(dec);
            // Box types are four bytes with no terminator, so a 4-byte segment holds one exactly.
            MemorySegment type = arena.allocate(4);
            MemorySegment rawSize = arena.allocate(ValueLayout.JAVA_LONG);
            MemorySegment contentsSize = arena.allocate(ValueLayout.JAVA_LONG);
            MemorySegment buffer = arena.allocate(16); // small, so that BOX_NEED_MORE_OUTPUT comes
            ByteArrayOutputStream contents = new ByteArrayOutputStream();
            String current = null;
            // Any status other than SUCCESS and the three box statuses fails the test, so an
            // unexpected event cannot loop silently.
            for (int status = Jxl.JxlDecoderProcessInput(dec); status != Jxl.JXL_DEC_SUCCESS();
                    status = Jxl.JxlDecoderProcessInput(dec)) {
                if (status == Jxl.JXL_DEC_BOX()) {
                    // TRUE asks for the decompressed type, which is "xml " for the compressed box;
                    // the FALSE call just below reads the type as stored.
                    assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderGetBoxType(dec, type, Jxl.JXL_TRUE()));
                    current = new String(type.toArray(ValueLayout.JAVA_BYTE), StandardCharsets.ISO_8859_1);
                    assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderGetBoxType(dec, type, Jxl.JXL_FALSE()));
                    rawTypes.put(current, new String(type.toArray(ValueLayout.JAVA_BYTE), StandardCharsets.ISO_8859_1));
                    assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderGetBoxSizeRaw(dec, rawSize));
                    assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderGetBoxSizeContents(dec, contentsSize));
                    assertEquals(rawSize.get(ValueLayout.JAVA_LONG, 0) - 8, contentsSize.get(ValueLayout.JAVA_LONG, 0),
                            "a box of " + current + " has an 8-byte header");
                    // Contents collect per box, so the stream is cleared each time a new box
                    // starts.
                    contents.reset();
                    Jxl.JxlDecoderSetBoxBuffer(dec, buffer, buffer.byteSize());
                } else if (status == Jxl.JXL_DEC_BOX_NEED_MORE_OUTPUT() || status == Jxl.JXL_DEC_BOX_COMPLETE()) {
                    // The release call returns how many buffer bytes were left unwritten, so 16
                    // minus that count were filled. For example, 5 unused means 11 new bytes.
                    long unused = Jxl.JxlDecoderReleaseBoxBuffer(dec);
                    contents.writeBytes(buffer.asSlice(0, buffer.byteSize() - unused).toArray(ValueLayout.JAVA_BYTE));
                    if (status == Jxl.JXL_DEC_BOX_COMPLETE()) {
                        // Boxes are keyed by the decompressed type, so the XML box's bytes land
                        // under "xml " even though its raw type is "brob".
                        boxes.put(current, contents.toByteArray());
                    } else {
                        // After NEED_MORE_OUTPUT the same buffer is handed back so the rest of the
                        // box can continue from where it stopped.
                        Jxl.JxlDecoderSetBoxBuffer(dec, buffer, buffer.byteSize());
                    }
                } else {
                    throw new AssertionError("JxlDecoderProcessInput gave " + status);
                }
            }
        } finally {
            Jxl.JxlDecoderDestroy(dec);
        }
        assertArrayEquals(exif, boxes.get("Exif"));
        assertEquals("Exif", rawTypes.get("Exif"));
        assertArrayEquals(xml, boxes.get("xml "));
        assertEquals("brob", rawTypes.get("xml "));
    }

    /**
     * type must be four ISO-8859-1 characters, because the bytes are passed as the box type code
     * with no length.
     */
    private static void addBox(MemorySegment enc, Arena arena, String type, byte[] contents, int compress) {
        MemorySegment typeCode = arena.allocateFrom(ValueLayout.JAVA_BYTE, type.getBytes(StandardCharsets.ISO_8859_1));
        MemorySegment buffer = arena.allocateFrom(ValueLayout.JAVA_BYTE, contents);
        assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderAddBox(enc, typeCode, buffer, buffer.byteSize(), compress));
    }
}
