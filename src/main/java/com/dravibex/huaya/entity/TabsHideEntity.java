package com.dravibex.huaya.entity;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * hideFlag 1 hides the tabs: the app opens its plain page instead.
 */
public class TabsHideEntity extends BaseEntity {
    public int hideFlag;
}
