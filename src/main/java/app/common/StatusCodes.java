package app.common;

public class StatusCodes {

    /**
     * Hex literals match the decimal in each name: 0x1D is 29.
     */
    public static final int CODE_29 = 0x0000001D;

    public static final int CODE_30 = 0x0000001E;


}
