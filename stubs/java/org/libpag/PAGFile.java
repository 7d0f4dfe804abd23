package org.libpag;

/**
 * Stand-in for libpag's PAGFile (com.tencent.tav:libpag, not served by the package registry and
 * native): it decodes nothing; a loaded file keeps its path and plays for one second.
 */
public class PAGFile extends PAGComposition {
    private static final long NOMINAL_DURATION_US = 1_000_000L;

    private final String path;

    private PAGFile(String path) {
        super(NOMINAL_DURATION_US);
        this.path = path;
    }

    public static PAGFile Load(String path) {
        return path == null || path.isEmpty() ? null : new PAGFile(path);
    }
}
