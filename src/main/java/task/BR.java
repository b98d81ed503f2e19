package task;

/**
 * Data binding variable ids of the task bindings, with the app-wide values of
 * com.landario.common_conmon.BR. _all (0) tells data binding that every property changed.
 */
public class BR {
  public static final int _all = 0;

  public static final int entity = 4;

  public static final int model = 8;

  public static final int viewModel = 32;
}
