/*
 * Encodes a two-frame animation with named frames, per-frame durations and a named depth extra
 * channel, then decodes it and checks what comes back. The test reads the basic info and the extra
 * channel's type and name. It then lets frames walk the remaining events: each frame event records
 * a name and duration, each output-buffer request gets a colour and a depth buffer, and each full
 * image is compared with its input. After a rewind the same input is decoded again with the first
 * frame skipped. The frame header and extra channel info are read and written by raw int offsets.
 */
package dorravia.jxl.ffi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class FramesTest {

    private static final int SIZE = 8;
    /** sizeof(JxlFrameHeader) and sizeof(JxlExtraChannelInfo), which have no class here. */
    private static final long FRAME_HEADER_SIZE = 56;
    private static final long EXTRA_CHANNEL_INFO_SIZE = 44;

    @Test
    void decodesAnimationFramesNamesAndADepthChannel() {
        // The second colour frame is a copy of the first with its first byte XORed with 0x55. The
        // frames therefore differ, and a swapped frame would fail the pixel checks.
        byte[][] colour = {TestImages.gradient(SIZE, SIZE, 3), TestImages.gradient(SIZE, SIZE, 3).clone()};
        colour[1][0] ^= 0x55;
        // The second depth frame is all zeros.
        byte[][] depth = {TestImages.gradient(SIZE, SIZE, 1), new byte[SIZE * SIZE]};
        byte[] file = encode(colour, depth);

        MemorySegment dec = Jxl.JxlDecoderCreate(MemorySegment.NULL);
        try (Arena arena = Arena.ofConfined()) {
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSubscribeEvents(dec,
                    Jxl.JXL_DEC_BASIC_INFO() | Jxl.JXL_DEC_FRAME() | Jxl.JXL_DEC_FULL_IMAGE()));
            MemorySegment input = arena.allocateFrom(ValueLayout.JAVA_BYTE, file);
            Jxl.JxlDecoderSetInput(dec, input, input.byteSize());
            // Closing the input tells the decoder that the whole file is present.
            Jxl.JxlDecoderCloseInput(dec);

            assertEquals(Jxl.JXL_DEC_BASIC_INFO(), Jxl.JxlDecoderProcessInput(dec));
            MemorySegment info = JxlBasicInfo.allocate(arena);
            Jxl.JxlDecoderGetBasicInfo(dec, info);
            assertEquals(Jxl.JXL_TRUE(), JxlBasicInfo.have_animation$get(info));
            // 10 ticks per second over 1 means the encoded durations of 1 and 2 ticks are 0.1 s
            // and 0.2 s.
            assertEquals(10, JxlAnimationHeader.tps_numerator$get(JxlBasicInfo.animation$slice(info)));
            assertEquals(1, JxlAnimationHeader.tps_denominator$get(JxlBasicInfo.animation$slice(info)));
            assertEquals(1, JxlBasicInfo.num_extra_channels$get(info));
            MemorySegment channel = arena.allocate(EXTRA_CHANNEL_INFO_SIZE);
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderGetExtraChannelInfo(dec, 0, channel));
            // The int at offset 0 of the channel info is its type.
            assertEquals(Jxl.JXL_CHANNEL_DEPTH(), channel.get(ValueLayout.JAVA_INT, 0));
            // The int at offset 16 is read as the name length, and one more byte holds the
            // terminating zero, so "depth" needs 6 bytes.
            MemorySegment name = arena.allocate(channel.get(ValueLayout.JAVA_INT, 16) + 1);
            assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderGetExtraChannelName(dec, 0, name, name.byteSize()));
            assertEquals("depth", name.getString(0));

            List<String> frames = frames(dec, arena, colour, depth);
            // Each entry is a frame name followed by its duration in ticks, in file order.
            assertEquals(List.of("a 1", "b 2"), frames);

            Jxl.JxlDecoderRewind(dec);
            // After the rewind, events are subscribed again without basic info, so the first event
            // frames sees is a frame. The input is given again from the start.
            Jxl.JxlDecoderSubscribeEvents(dec, Jxl.JXL_DEC_FRAME() | Jxl.JXL_DEC_FULL_IMAGE());
            Jxl.JxlDecoderSetInput(dec, input, input.byteSize());
            Jxl.JxlDecoderCloseInput(dec);
            // Skipping one frame means only frame "b" is reported and decoded.
            Jxl.JxlDecoderSkipFrames(dec, 1);
            assertEquals(List.of("b 2"), frames(dec, arena, colour, depth));
        } finally {
            Jxl.JxlDecoderDestroy(dec);
        }
    }

    /** Decodes the remaining frames, checks their pixels and gives each one's name and duration. */
    private static List<String> frames(MemorySegment dec, Arena arena, byte[][] colour, byte[][] depth) {
        List<String> frames = new ArrayList<>();
        // One header and one pair of pixel buffers are reused for every frame. Each full image is
        // checked before the next frame's output can overwrite them.
        MemorySegment header = arena.allocate(FRAME_HEADER_SIZE);
        MemorySegment colourFormat = TestImages.pixelFormat(arena, 3, Jxl.JXL_TYPE_UINT8());
        MemorySegment depthFormat = TestImages.pixelFormat(arena, 1, Jxl.JXL_TYPE_UINT8());
        MemorySegment size = arena.allocate(ValueLayout.JAVA_LONG);
        MemorySegment pixels = arena.allocate(SIZE * SIZE * 3);
        MemorySegment depthPixels = arena.allocate(SIZE * SIZE);
        // The loop ends at decoder success. Any status other than the three handled here fails the
        // assertion in the last branch.
        for (int status = Jxl.JxlDecoderProcessInput(dec); status != Jxl.JXL_DEC_SUCCESS();
                status = Jxl.JxlDecoderProcessInput(dec)) {
            if (status == Jxl.JXL_DEC_FRAME()) {
                assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderGetFrameHeader(dec, header));
                // The int at offset 8 of the frame header is read as the name length, plus one
                // byte for the terminating zero. The int at offset 0 is the duration.
                MemorySegment name = arena.allocate(header.get(ValueLayout.JAVA_INT, 8) + 1);
                assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderGetFrameName(dec, name, name.byteSize()));
                frames.add(name.getString(0) + " " + header.get(ValueLayout.JAVA_INT, 0));
                MemorySegment blend = JxlBlendInfo.allocate(arena);
                // Extra channel 0 is expected to blend by replacement, matching the blend info the
                // encoder left at its initial values.
                assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderGetExtraChannelBlendInfo(dec, 0, blend));
                assertEquals(Jxl.JXL_BLEND_REPLACE(), JxlBlendInfo.blendmode$get(blend));
            } else if (status == Jxl.JXL_DEC_NEED_IMAGE_OUT_BUFFER()) {
                assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetImageOutBuffer(dec, colourFormat, pixels, pixels.byteSize()));
                assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderExtraChannelBufferSize(dec, depthFormat, size, 0));
                // The depth buffer must match the size the decoder asks for: 8 * 8 = 64 bytes for
                // one 8-bit channel.
                assertEquals(depthPixels.byteSize(), size.get(ValueLayout.JAVA_LONG, 0));
                assertEquals(Jxl.JXL_DEC_SUCCESS(), Jxl.JxlDecoderSetExtraChannelBuffer(dec, depthFormat, depthPixels, depthPixels.byteSize(), 0));
            } else {
                assertEquals(Jxl.JXL_DEC_FULL_IMAGE(), status);
                // The frame index comes from the name recorded last: "a" is frame 0 and "b" is
                // frame 1.
                int frame = frames.getLast().startsWith("a") ? 0 : 1;
                assertArrayEquals(colour[frame], pixels.toArray(ValueLayout.JAVA_BYTE));
                assertArrayEquals(depth[frame], depthPixels.toArray(ValueLayout.JAVA_BYTE));
            }
        }
        return frames;
    }

    private static byte[] encode(byte[][] colour, byte[][] depth) {
        // Builds the animated file in this order: basic info and sRGB colour, then the depth
        // channel's info and name, then one frame-settings object shared by both frames.
        MemorySegment enc = Jxl.JxlEncoderCreate(MemorySegment.NULL);
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment info = JxlBasicInfo.allocate(arena);
            Jxl.JxlEncoderInitBasicInfo(info);
            JxlBasicInfo.xsize$set(info, SIZE);
            JxlBasicInfo.ysize$set(info, SIZE);
            JxlBasicInfo.bits_per_sample$set(info, 8);
            JxlBasicInfo.num_extra_channels$set(info, 1);
            JxlBasicInfo.uses_original_profile$set(info, Jxl.JXL_TRUE());
            JxlBasicInfo.have_animation$set(info, Jxl.JXL_TRUE());
            JxlAnimationHeader.tps_numerator$set(JxlBasicInfo.animation$slice(info), 10);
            JxlAnimationHeader.tps_denominator$set(JxlBasicInfo.animation$slice(info), 1);
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetBasicInfo(enc, info));
            MemorySegment color = arena.allocate(TestImages.COLOR_ENCODING_SIZE);
            Jxl.JxlColorEncodingSetToSRGB(color, Jxl.JXL_FALSE());
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetColorEncoding(enc, color));
            MemorySegment channel = arena.allocate(EXTRA_CHANNEL_INFO_SIZE);
            Jxl.JxlEncoderInitExtraChannelInfo(Jxl.JXL_CHANNEL_DEPTH(), channel);
            channel.set(ValueLayout.JAVA_INT, 4, 8); // bits_per_sample
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetExtraChannelInfo(enc, 0, channel));
            MemorySegment channelName = arena.allocateFrom("depth");
            // The length 5 counts the characters of "depth" without the terminating zero.
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetExtraChannelName(enc, 0, channelName, 5));

            MemorySegment settings = Jxl.JxlEncoderFrameSettingsCreate(enc, MemorySegment.NULL);
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetFrameLossless(settings, Jxl.JXL_TRUE()));
            // Distance 0 keeps the depth channel lossless along with the colour.
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetExtraChannelDistance(settings, 0, 0f));
            MemorySegment blend = JxlBlendInfo.allocate(arena);
            Jxl.JxlEncoderInitBlendInfo(blend);
            assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetExtraChannelBlendInfo(settings, 0, blend));
            MemorySegment header = arena.allocate(FRAME_HEADER_SIZE);
            MemorySegment depthFormat = TestImages.pixelFormat(arena, 1, Jxl.JXL_TYPE_UINT8());
            for (int frame = 0; frame < 2; frame++) {
                // The header is reset for each frame before its duration is set. Header and name
                // are set before the frame's pixels are added, so they apply to that frame.
                Jxl.JxlEncoderInitFrameHeader(header);
                header.set(ValueLayout.JAVA_INT, 0, frame + 1); // duration in ticks
                assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetFrameHeader(settings, header));
                assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetFrameName(settings, arena.allocateFrom(frame == 0 ? "a" : "b")));
                TestImages.addFrame(settings, arena, 3, colour[frame]);
                MemorySegment depthBuffer = arena.allocateFrom(ValueLayout.JAVA_BYTE, depth[frame]);
                // The depth buffer for channel 0 follows the colour pixels of the same frame.
                assertEquals(Jxl.JXL_ENC_SUCCESS(), Jxl.JxlEncoderSetExtraChannelBuffer(settings, depthFormat,
                        depthBuffer, depthBuffer.byteSize(), 0));
            }
            return TestImages.output(enc);
        } finally {
            Jxl.JxlEncoderDestroy(enc);
        }
    }
}
