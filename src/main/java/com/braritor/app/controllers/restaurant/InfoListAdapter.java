/*
 * RecyclerView adapter for a fixed list of vendor facts, each row a label and a value. The label
 * comes from the row position through a fixed table of string resources, and the value is the
 * string at the same index in data. setData replaces the whole list and redraws. Each holder's two
 * TextViews are filled by ButterKnife from their annotations.
 */
package com.braritor.app.controllers.restaurant;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braritor.app.R;

import java.util.ArrayList;

class InfoListAdapter extends RecyclerView.Adapter<InfoListAdapter.viewHolder> {

    private Context context;
    /**
     * The list starts empty, so getItemCount returns 0 until setData is called.
     */
    private ArrayList<String> data = new ArrayList<>();

    InfoListAdapter(Context context) {
        this.context = context;
    }
    public void setData(ArrayList<String> data) {
        // The given list itself is stored, and every row is redrawn.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.info_list_item,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        // Position decides the label: positions 0 to 10 always get a title, and position 11 gets
        // one only when its value is non-empty. Positions above 11 get no title set here.
        switch (position){
            case 0:
                holder.title.setText(context.getResources().getString(R.string.infoStatus));
                break;
            case 1:
                holder.title.setText(context.getResources().getString(R.string.cuisine));
                break;
            case 2:
                holder.title.setText(context.getResources().getString(R.string.openingHour));
                break;
            case 3:
                holder.title.setText(context.getResources().getString(R.string.delivery));
                break;
            case 4:
                holder.title.setText(context.getResources().getString(R.string.delivery_time));
                break;
            case 5:
                holder.title.setText(context.getResources().getString(R.string.minimum_order));
                break;
            case 6:
                holder.title.setText(context.getResources().getString(R.string.deliveryFee));
                break;
            case 7:
                holder.title.setText(context.getResources().getString(R.string.acceptVoucher));
                break;
            case 8:
                holder.title.setText(context.getResources().getString(R.string.gst));
                break;
            case 9:
                holder.title.setText(context.getResources().getString(R.string.paymentMethod));
                break;
            case 10:
                holder.title.setText(context.getResources().getString(R.string.type));
                break;
            case 11:
                // When the order count value is empty, the title is left untouched.
                if(!data.get(11).equals(""))
                    holder.title.setText(context.getResources().getString(R.string.order_count));
                break;
        }

         // Both branches set a colour because holders are reused; the row at position 2 gets the
         // fixed teal colour, and all others get the dark text colour.
         if(position==2){
            holder.text.setTextColor(Color.parseColor("#5DC0B1"));
        } else {
            holder.text.setTextColor (ContextCompat.getColor(context, R.color.textColorDark));
        }
        holder.text.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.txt)
        TextView text;

        viewHolder(View itemView) {
            super(itemView);
            // Fills title and text through the generated view binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
