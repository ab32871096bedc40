// Stand-in for the theme-core SDK's download list: the keyboards that the theme server lists for
// this theme (the SDK can't be had here).
package com.kikatech.theme.core.config.model;

import java.util.List;

public class DownloadList {
    public List<KeyboardInfo> downloadList;
}
