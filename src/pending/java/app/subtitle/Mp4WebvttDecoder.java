/*
 * Decodes one WebVTT-in-MP4 sample into a subtitle. The decode method walks the sample's top-level
 * boxes, each headed by a 4-byte size and a 4-byte type. It hands each cue box to
 * readCuesFromBoxes, which reads that box's child boxes into the shared cueBuilder and builds one
 * cue. The collected cues are wrapped in an Mp4WebvttSubtitle. The buffer and the builder are
 * reused across calls and are reset at the start of each use.
 */
package app.subtitle;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import text.BaseSubtitleDecoder;
import text.Cue;
import text.Subtitle;
import util.MediaUtil;
import util.ParsableBuffer;

public final class Mp4WebvttDecoder extends BaseSubtitleDecoder {

    public final ParsableBuffer sampleBuffer;
    public final WebvttCue.Builder cueBuilder;

    public Mp4WebvttDecoder() {
        super("Mp4WebvttDecoder");
        sampleBuffer = new ParsableBuffer();
        cueBuilder = new WebvttCue.Builder();
    }

    @Override
    public Subtitle decode(byte[] bytes, int length, boolean reset) throws SubtitleDecoderException {
        // Webvtt in Mp4 samples have boxes inside of them, so we have to do a traditional box parsing:
        // first 4 bytes size and then 4 bytes type.
        sampleBuffer.reset(bytes, length);
        List<Cue> resultingCueList = new ArrayList<>();
        while (sampleBuffer.bytesLeft() > 0) {
            // A header needs 8 bytes for size plus type, so a shorter remainder is a truncated
            // sample.
            if (sampleBuffer.bytesLeft() < 8) {
                throw new SubtitleDecoderException("Incomplete Mp4Webvtt Top Level box header found.");
            }
            int boxSize = sampleBuffer.readInt();
            int boxType = sampleBuffer.readInt();
            // The size includes the 8 header bytes, so a box of size 20 has a 12-byte payload that
            // must all remain in the buffer; a size below 8 would imply a negative payload.
            if (boxSize < 8 || boxSize - 8 > sampleBuffer.bytesLeft()) {
                throw new SubtitleDecoderException("Invalid Mp4Webvtt Top Level box size found.");
            }
            // "vttc" box
            if (boxType == 1987343459) {
                // Passing the payload length keeps the child parse within this box's bytes.
                resultingCueList.add(readCuesFromBoxes(sampleBuffer, cueBuilder, boxSize - 8));
            } else {
                // Peers of the cue box are being ignored
                sampleBuffer.skipBytes(boxSize - 8);
            }
        }
        return new Mp4WebvttSubtitle(resultingCueList);
    }

    public static Cue readCuesFromBoxes(
            ParsableBuffer sampleBuffer, WebvttCue.Builder cueBuilder, int cueAtomSize) throws SubtitleDecoderException {
        // Clears any settings and text left over from the previous cue, because the builder is
        // shared.
        cueBuilder.reset();
        while (cueAtomSize > 0) {
            if (cueAtomSize < 8) {
                throw new SubtitleDecoderException("Incomplete vtt cue box header found.");
            }
            int boxSize = sampleBuffer.readInt();
            int boxType = sampleBuffer.readInt();
            // cueAtomSize counts the bytes still unread in the parent box, so each child header
            // and payload is subtracted from it.
            cueAtomSize -= 8;
            // A child must fit both inside its parent box and inside the buffer.
            if (boxSize < 8 || boxSize - 8 > cueAtomSize || boxSize - 8 > sampleBuffer.bytesLeft()) {
                throw new SubtitleDecoderException("Invalid vtt cue box size found.");
            }
            // The payload is read as a string before skipBytes moves the position past it.
            String boxPayload = MediaUtil.bytesToString(sampleBuffer.data, sampleBuffer.getPosition(), boxSize - 8);
            sampleBuffer.skipBytes(boxSize - 8);
            cueAtomSize -= (boxSize - 8);
            // "sttg" box
            if (boxType == 1937011815) {
                WebvttCueParser.parseCueSettings(boxPayload, cueBuilder);
            // "payl" box
            } else if (boxType == 1885436268) {
                WebvttCueParser.parseCueText(null, boxPayload.trim(), cueBuilder, Collections.emptyList());
            }
            // Boxes of other types are ignored.
        }
        // A cue box with no recognised children still yields a cue, built from the freshly reset
        // builder.
        return cueBuilder.build();
    }

}
