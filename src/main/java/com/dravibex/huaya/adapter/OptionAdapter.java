/*
 * Lists the options of one profile choice. Exactly one option is marked chosen after a tap, and
 * none after setData. The mark is kept in each OptionEntity's isSelect, drawn as the row's
 * selected state. A tap clears the mark on all other options, redraws every row and reports the
 * chosen id to the listener.
 */
package com.dravibex.huaya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.huaya.R;
import com.dravibex.huaya.entity.SexListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of one choice on the profile page (age or job). A tap marks that option as the one
 * chosen and reports its id.
 */
public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.Holder> {

    public interface OnSelectListener {
        void onSelect(int id);
    }

    private final Context context;
    private final OnSelectListener listener;
    private final List<SexListEntity.OptionEntity> data = new ArrayList<>();

    public OptionAdapter(Context context, OnSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the options; none is chosen afterwards.
     */
    public void setData(List<SexListEntity.OptionEntity> list) {
        // Resets isSelect on the entities passed in, so an earlier choice never carries over; the
        // list must not be null.
        data.clear();
        for (SexListEntity.OptionEntity entity : list) {
            entity.isSelect = false;
            data.add(entity);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_start_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SexListEntity.OptionEntity entity = data.get(position);
        holder.name.setText(entity.name);
        // The selected state of the TextView is how the chosen option looks different.
        holder.name.setSelected(entity.isSelect);
        // The listener captures the entity of this bind, so a recycled row reports the option it
        // shows now.
        holder.itemView.setOnClickListener(v -> select(entity));
    }

    /**
     * Marks only the tapped option, compared by identity, so options with equal names or ids stay
     * distinct.
     */
    private void select(SexListEntity.OptionEntity chosen) {
        for (SexListEntity.OptionEntity entity : data) {
            entity.isSelect = entity == chosen;
        }
        // Every row is redrawn because the earlier choice may sit in any row.
        notifyDataSetChanged();
        // The id is reported after the list is updated, so the listener sees the new mark already
        // set.
        listener.onSelect(chosen.id);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_option);
        }
    }
}
