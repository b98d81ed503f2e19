package app.module.withdraw;

/**
 * Data binding variable ids of the withdraw task bindings, with the app-wide values of
 * com.landario.common_conmon.BR; remainingCash and task have no id there and take the next free
 * ones after config.
 */
public class BR {
  public static final int position = 13;

  public static final int remainingCash = 34;

  public static final int task = 35;
}
