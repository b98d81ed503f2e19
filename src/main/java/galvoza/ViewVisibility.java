/*
 * Integer visibility flags matching Android View.VISIBLE, INVISIBLE and GONE.
 */
package galvoza;

public class ViewVisibility {
    public static final int VISIBLE = 0;

    public static final int INVISIBLE = 4;

    public static final int GONE = 8;
}
