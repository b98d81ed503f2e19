/*
 * Holds integer IDs for the app's XML resources, one static final constant per resource name, so
 * code can pass them to Android resource lookups; the IDs rise by one in declaration order.
 */
package com.dravibex.huaya;

public final class R$xml {
  /**
   * Each value is a compile-time constant, so code that uses it gets the number inlined, and
   * changing a value means rebuilding those classes.
   */
  public static final int coral_gdt_file_path = 0x7f130000;

  public static final int csj_paths = 0x7f130001;

  public static final int dy_ad_provider_paths = 0x7f130002;

  public static final int file_paths = 0x7f130003;

  public static final int gdt_file_path = 0x7f130004;

  public static final int gdt_paths = 0x7f130005;

  public static final int ksad_file_paths = 0x7f130006;

  public static final int ksad_wallpaper = 0x7f130007;

  public static final int moku_file_paths = 0x7f130008;

  public static final int network_security_config = 0x7f130009;

  public static final int standalone_badge = 0x7f13000a;

  public static final int standalone_badge_gravity_bottom_end = 0x7f13000b;

  public static final int standalone_badge_gravity_bottom_start = 0x7f13000c;

  public static final int standalone_badge_gravity_top_start = 0x7f13000d;

  public static final int standalone_badge_offset = 0x7f13000e;

  public static final int tzsdk_path = 0x7f13000f;

  public static final int util_code_provider_paths = 0x7f130010;

  public static final int xw_paths = 0x7f130011;

  public static final int ywsdk_file_paths = 0x7f130012;

  /**
   * The private constructor stops the class from being instantiated, so only its static fields are
   * used.
   */
  private R$xml() {}
}
