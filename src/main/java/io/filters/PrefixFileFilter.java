/*
 * Filename filter that accepts entries whose name starts with a fixed prefix, whether the entry is
 * a file or a directory.
 */
package io.filters;


import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class PrefixFileFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFileFilter(String str) {
        this.prefix = str;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        String str2 = this.prefix;
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        // Only the name is tested, and case-sensitively: prefix "log" accepts "log1.txt" but
        // rejects "Log1.txt".
        return str.startsWith(str2);
    }
}
