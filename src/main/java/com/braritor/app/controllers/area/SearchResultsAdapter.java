/*
 * Turns each area into a row showing its name and reports row clicks as positions through the
 * OnAreaClicked callback. It keeps the caller's list reference rather than its own list, so
 * positions match the activity's list. The listener must be set before any row is clicked, since
 * the click handler calls it directly.
 */
package com.braritor.app.controllers.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.app.R;
import com.braritor.app.models.area.SpinnerData;

import java.util.ArrayList;
import java.util.List;

class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.viewHolder> {
    private List<SpinnerData> areas = new ArrayList<>();
    public OnAreaClicked listener;

    SearchResultsAdapter(Context context, List<SpinnerData> areas) {
        this.areas = areas;
    }

    public void setOnItemClickedListener(OnAreaClicked listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_results_layout, viewGroup, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder, int pos) {
        holder.areaName.setText(areas.get(pos).getAreaName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time instead of the bound pos, so a row that has
                // moved reports its current index; RecyclerView returns NO_POSITION (-1) while the
                // position is unknown.
                listener.onAreaClicked(holder.getAdapterPosition());

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so it reflects whatever list the constructor received.
        return areas.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        private TextView areaName;

        viewHolder(@NonNull View itemView) {
            super(itemView);
            areaName = itemView.findViewById(R.id.areaName);
        }
    }

    public interface OnAreaClicked {
        void onAreaClicked(int pos);
    }

}
