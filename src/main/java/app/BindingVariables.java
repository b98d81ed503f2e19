package app;

/**
 * Data binding variable ids used by the login and config bindings, with the app-wide values of
 * com.landario.common_conmon.BR. _all (0) tells data binding that every property changed; config
 * has no id there and takes the next free one.
 */
public class BindingVariables {
  public static final int _all = 0;

  public static final int viewModel = 32;

  public static final int config = 33;
}
