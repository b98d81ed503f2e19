/*
 * Serializable root of the bean classes, carrying a view type, a jump-data string and a selection
 * flag.
 */
package com.belnelin.common_dear.bean;

import java.io.Serializable;

public class BaseEntity implements Serializable {

    public static final long serialVersionUID = 1L;

    public int viewType;
    public String jumpData;

    public boolean isSelect;

}
