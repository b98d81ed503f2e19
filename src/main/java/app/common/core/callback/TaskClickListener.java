package app.common.core.callback;

/**
 * Told which task row was tapped: the row's entity and its adapter position (-1 when the row is no
 * longer bound).
 */
public interface TaskClickListener {
    void onItemClick(Object item, int position);
}
