package app.databinding.withdraw;

/**
 * Data binding variable ids of the withdraw item bindings, with the app-wide values of
 * com.landario.common_conmon.BR.
 */
public class BR {
  public static final int entity = 4;

  public static final int position = 13;
}
