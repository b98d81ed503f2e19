/*
 * Holds a single plural-resource int constant in a class that cannot be instantiated.
 */
package com.landario.module_project;

public final class R$plurals {
  public static final int mtrl_badge_content_description=0x7f0e0001;//mtrl_badge_content_description
  private R$plurals() {}
}
