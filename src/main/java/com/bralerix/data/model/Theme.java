package com.bralerix.data.model;

/**
 * One theme as the theme server lists it; the fields are named as the JSON keys and any of them
 * may be null.
 */
public final class Theme {
    /**
     * There are no setters or constructor. The fields are filled from JSON by name, so renaming
     * one stops that key being read.
     */
    private String packageName;
    private String name;
    private String preview;
    private String icon;
    private String thumbUrl;

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    /**
     * URL of the large promotion image.
     */
    public String getPreview() {
        return preview;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * URL of the list thumbnail.
     */
    public String getThumbUrl() {
        return thumbUrl;
    }
}
