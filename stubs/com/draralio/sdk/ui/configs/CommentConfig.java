// Stand-in for the YL video SDK's comment settings (com.draralio.sdk.ui.configs, not served here).
package com.draralio.sdk.ui.configs;

public class CommentConfig {
    public enum CommentType {
        SHOW_COMMENT_LIST
    }
}
