// Stand-in for the sectionedrecyclerviewadapter library (not served): a RecyclerView adapter that
// shows its sections' items one section after the other, in the order they were added.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();

    public void addSection(String tag, Section section) {
        sections.put(tag, section);
    }

    public void removeAllSections() {
        sections.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            // Every section's items are counted and nothing more, unlike the library, which also
            // counts section headers and footers and leaves out sections set hidden.
            count += section.getContentItemsTotal();
        }
        return count;
    }

    /** The view type is the index of the item's section. */
    @Override
    public int getItemViewType(int position) {
        // Each section gets a single view type, unlike the library, which gives each section a
        // block of types so that its header, footer and item views are created apart.
        List<Section> list = new ArrayList<>(sections.values());
        for (int i = 0; i < list.size(); i++) {
            int total = list.get(i).getContentItemsTotal();
            if (position < total) {
                return i;
            }
            position -= total;
        }
        throw new IndexOutOfBoundsException("No item at " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = new ArrayList<>(sections.values()).get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(section.parameters.itemResourceId, parent, false);
        return section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        for (Section section : sections.values()) {
            int total = section.getContentItemsTotal();
            if (position < total) {
                section.onBindItemViewHolder(holder, position);
                return;
            }
            position -= total;
        }
    }
}
