/*
 * Wraps a single image URL that is fixed at construction and only read afterwards, through
 * getImageurl.
 */
package com.solrorel.jisungwannaonewallpaperskpop.utilities;

public class Pojo {
    private String imageurl;

    public Pojo(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImageurl() {
        return imageurl;
    }
}
