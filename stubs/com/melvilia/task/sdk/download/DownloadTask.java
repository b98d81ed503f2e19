// Stand-in for the H5 task SDK's download order (com.melvilia.task.sdk.download, bundled H5 task SDK code not in the tree).
package com.melvilia.task.sdk.download;

import org.json.JSONObject;

/** One file the task page asks for: its id on the page and its URL. */
public class DownloadTask {
    public String id;
    public String url;

    /** Null when the JSON cannot be read or has no url. */
    public static DownloadTask fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            DownloadTask task = new DownloadTask();
            task.id = o.optString("id");
            task.url = o.optString("url");
            return task.url.isEmpty() ? null : task;
        } catch (Exception e) {
            return null;
        }
    }
}
