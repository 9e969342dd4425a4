/*
 * Shows the name of each SurveyModelData entry as one RecyclerView row and tracks a single
 * selected row. A click reports the row's adapter position to the OnItemClicked listener, then
 * rebinds the old and new selected rows. Each bind sets the row's selected state from selectedPos.
 */
package com.braritor.app.controllers.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.app.R;
import com.braritor.app.models.survey.SurveyModelData;

import java.util.ArrayList;
import java.util.List;

public class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.ViewHolder> {

    private List<SurveyModelData> data = new ArrayList<>();
    /**
     * Stays NO_POSITION until the first click, so a fresh list shows no row as selected.
     */
    private int selectedPos = RecyclerView.NO_POSITION;
    private OnItemClicked onItemClickedListener;

    public SurveyAdapter(Context context, List<SurveyModelData> data) {
        // Keeps the given list itself; getItemCount reads its size on each call.
        this.data = data;
    }

    public void setOnItemClickedListener(OnItemClicked itemClickedListener)
    {
        this.onItemClickedListener = itemClickedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.survey_items_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        if(data!=null && data.size()>0)
        {
            // Removes every backslash from the name, so Don\'t is shown as Don't.
            holder.surveyItem.setText(data.get(position).getName().replace("\\", ""));
        }

        // Set on every bind because rows are recycled; a row reused from the selected position
        // would otherwise keep its selected look.
        holder.itemView.setSelected(selectedPos == holder.getAdapterPosition());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set through setOnItemClickedListener before any row is
                // clicked.
                onItemClickedListener.onItemClicked(holder.getAdapterPosition());
                // Updating old as well as new positions
                notifyItemChanged(selectedPos);
                // The old position was notified before this reassignment, so that row is redrawn
                // unselected while the new one is redrawn selected.
                selectedPos = holder.getAdapterPosition();
                notifyItemChanged(selectedPos);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClicked{
        void onItemClicked(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView surveyItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            surveyItem = itemView.findViewById(R.id.surveyItemName);

        }
    }

}
