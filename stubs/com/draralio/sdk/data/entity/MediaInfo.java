// Stand-in for the YL video SDK's video entry (com.draralio.sdk.data.entity, not in the tree).
package com.draralio.sdk.data.entity;

public class MediaInfo {
    private String video_id;
    private String url;

    public MediaInfo(String video_id, String url) {
        this.video_id = video_id;
        this.url = url;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getUrl() {
        return url;
    }
}
