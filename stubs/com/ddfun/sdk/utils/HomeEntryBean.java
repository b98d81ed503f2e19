// Stand-in for the ddfun task SDK's home entry bean (outside code): the entry's title and image url.
package com.ddfun.sdk.utils;

public class HomeEntryBean {
    public String title;
    public String url;
}
