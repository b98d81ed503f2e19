package com.belnelin.common_dear.bean;

/**
 * An entry that opens something when tapped (banners): its title, plus the jump target in
 * jumpData inherited from BaseEntity.
 */
public class JumpEntity extends BaseEntity {

    public String title;
}
