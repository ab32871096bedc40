// Stand-in for the cross-promotion SDK's push message model (the SDK can't be had here): one
// pushed app, read from the push's JSON with Gson (fields named as the JSON keys).
package com.smartcross.app.model;

public class PushMsgContentSmartCrossList {
    private int smart_cross_id;
    private String title;
    private String pkgname;
    private String app_name;
    private String icon;
    private String impression_screenshot_url;
    private String referrer;

    public int getSmart_cross_id() {
        return smart_cross_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPkgname() {
        return pkgname;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getImpression_screenshot_url() {
        return impression_screenshot_url;
    }

    public String getReferrer() {
        return referrer;
    }
}
