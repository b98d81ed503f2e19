/*
 * RecyclerView holder base whose subclasses fill their views from an untyped item and its adapter
 * position through bind.
 */
package ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder {
    public BindableViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(Object result, int position);
}
