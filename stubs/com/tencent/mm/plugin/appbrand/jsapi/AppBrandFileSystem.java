// Stand-in for the mini-program engine, which is not rebuilt here: only the members the JS API uses.
package com.tencent.mm.plugin.appbrand.jsapi;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A mini program's files: paths are taken below one folder. */
public class AppBrandFileSystem {
    private final File root;

    public AppBrandFileSystem(File root) {
        this.root = root;
    }

    public File getAbsoluteFile(String path) {
        return new File(root, path);
    }

    public InputStream readStream(String path) throws IOException {
        return new FileInputStream(getAbsoluteFile(path));
    }
}
