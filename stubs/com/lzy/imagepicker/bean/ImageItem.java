// Stand-in for lzy ImagePicker (com.lzy.imagepicker, not served by any registry): minimal working replacement of the members this app calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** A picked image; equal when the paths are equal. */
public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public String mimeType;
    public long addTime;

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
