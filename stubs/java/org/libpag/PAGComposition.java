package org.libpag;

/**
 * Stand-in for libpag's PAGComposition (com.tencent.tav:libpag, not served by the package
 * registry and native): a composition of a given length that draws nothing.
 */
public class PAGComposition {
    private final long durationUs;

    PAGComposition(long durationUs) {
        this.durationUs = durationUs;
    }

    /** Length in microseconds. */
    public long duration() {
        return durationUs;
    }
}
