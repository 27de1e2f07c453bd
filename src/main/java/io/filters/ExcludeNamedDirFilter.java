/*
 * File filter that keeps only directories, dropping a directory whose name equals excludedName
 * exactly.
 */
package io.filters;


import java.io.File;
import java.io.FileFilter;
import java.nio.charset.Charset;

public final class ExcludeNamedDirFilter implements FileFilter {
    public final String excludedName;

    public ExcludeNamedDirFilter(String str) {
        this.excludedName = str;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File name) {
        String str = this.excludedName;
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        // Plain files are rejected whatever their name, and the comparison is case-sensitive:
        // "Cache" passes when excludedName is "cache".
        return name.isDirectory() && !name.getName().equals(str);
    }
}
