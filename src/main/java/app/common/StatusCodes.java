package app.common;

public class StatusCodes {

    /**
     * Hex literals match the decimal in each name: 0x1D is 29.
     */
    public static final int CODE_29 = 0x0000001D;

    public static final int CODE_30 = 0x0000001E;

    /**
     * Binding variable id of the no-login placeholder's click listener: the same id as CODE_30
     * (toLogin in com.landario.common_conmon.BR).
     */
    public static final int STATE_B = CODE_30;


}
