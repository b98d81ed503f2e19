package app;

/**
 * Data binding variable ids of the app's bindings, with the app-wide values of
 * com.landario.common_conmon.BR. all (0, the _all id) tells data binding that every property
 * changed.
 */
public class BR {
  public static final int all = 0;

  public static final int model = 8;
}
