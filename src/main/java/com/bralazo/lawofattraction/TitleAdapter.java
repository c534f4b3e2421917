/*
 * A RecyclerView adapter shared by the plain list screens. It shows a list of strings, numbers
 * each row and hands the tapped row's position to the OnItemClick given at construction. setTitles
 * replaces the list wholesale and redraws every row. Callers keep their own item list and index it
 * with the position they receive.
 */
package com.bralazo.lawofattraction;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of book_chapter_layout for the plain lists: each title numbered from 1; a tap hands the
 * row's position on.
 */
class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.TitleHolder> {

    interface OnItemClick {
        void onItemClick(int position);
    }

    private final OnItemClick onItemClick;
    /**
     * Starts empty so a screen can attach the adapter before its data arrives.
     */
    private List<String> titles = new ArrayList<>();

    TitleAdapter(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    void setTitles(List<String> titles) {
        // Keeps the caller's list object rather than a copy, so later changes to that list show
        // only after another notify.
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.book_chapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, final int position) {
        // Positions start at 0, so the row at position 0 shows 1 and the row at position 4 shows
        // 5.
        holder.txtNum.setText(String.valueOf(position + 1));
        holder.txtTitle.setText(titles.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position);
            }
        });
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView txtNum;
        TextView txtTitle;

        TitleHolder(View itemView) {
            super(itemView);
            txtNum = (TextView) itemView.findViewById(R.id.txtNum);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
        }
    }
}
