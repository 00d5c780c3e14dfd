package com.didi.hawiinav.outer.navigation.bubble;

import java.util.Arrays;
import java.util.List;

/**
 * The asset files that a camera bubble is drawn from: one, or two drawn side by side.
 */
public class CameraResourcePaths {
    private final List<String> fileNames;

    public CameraResourcePaths(String... fileNames) {
        this.fileNames = Arrays.asList(fileNames);
    }

    public int getFileCount() {
        return fileNames.size();
    }

    public String getFileName(int index) {
        return fileNames.get(index);
    }
}
