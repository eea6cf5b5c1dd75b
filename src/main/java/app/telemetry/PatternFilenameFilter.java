/*
 * Accepts file names only when the whole name matches a regular expression, and ignores the
 * directory.
 */
package app.telemetry;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class PatternFilenameFilter implements FilenameFilter
{
    public final Pattern pattern;

    public PatternFilenameFilter(final Pattern pattern) {
        super();
        this.pattern = pattern;
    }

    @Override
    public final boolean accept(final File dir, final String name) {
        // matches() needs the full name to match; for example the pattern a\d+ accepts "a12" but
        // not "xa12".
        return this.pattern.matcher(name).matches();
    }
}
