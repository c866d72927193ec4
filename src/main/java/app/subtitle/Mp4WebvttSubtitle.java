/*
 * A subtitle with a single event at time 0, after which one fixed list of cues is shown for all
 * non-negative times.
 */
package app.subtitle;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

public final class Mp4WebvttSubtitle implements Subtitle {

    public final List<Cue> cues;

    public Mp4WebvttSubtitle(List<Cue> cues) {
        // The caller's list is wrapped in a read-only view.
        this.cues = Collections.unmodifiableList(cues);
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int i) {
        Assertions.checkArgument(i == 0);
        return 0;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Before time 0 the only event, index 0, is still ahead; from time 0 on, -1 reports that
        // no later event exists.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.<Cue>emptyList();
    }
}
