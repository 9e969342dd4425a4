/*
 * Binds each UserAddressData to a row that shows its label and formatted address. Tapping a row
 * opens AddAddressActivity in edit mode with all of that address's fields plus its area, looked up
 * by area_id in the states table. The adapter opens its own writable database handle for these
 * lookups.
 */
package com.braritor.app.controllers.account;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braritor.app.R;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.database.FoodTimeDatabase;
import com.braritor.app.models.area.UserAddressData;

import java.util.List;

class AddressBookAdapter extends RecyclerView.Adapter<AddressBookAdapter.ViewHolder> {


    private List<UserAddressData> data;
    private Activity activity;
    private SQLiteDatabase mdb;
    private View view;


    AddressBookAdapter(Activity activity, List<UserAddressData> data) {
        this.activity = activity;
        this.data = data;
        // A separate writable handle for area lookups, independent of the activity's own handle.
        mdb = new FoodTimeDatabase(activity).getWritableDatabase();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        view = inflater.inflate(R.layout.content_addresses, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        DatabaseHelper.getAreaById(mdb, "states", "area_id", data.get(position).getAreaId());
        holder.title.setText(data.get(position).getLabel());
        String formattedAddress = data.get(position).getFormattedAddress();
        holder.address.setText(formattedAddress);
        // The click handler reads holder.getAdapterPosition() when tapped, not the position at
        // bind time, so it uses the row's current place in the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AddAddressActivity.startChangeAddressActivity(activity, "edit",
                        data.get(holder.getAdapterPosition()).getLabel(),
                        data.get(holder.getAdapterPosition()).getGoogle_address(),
                        data.get(holder.getAdapterPosition()).getGoogle_place_id(),
                        data.get(holder.getAdapterPosition()).getBuilding_name(),
                        data.get(holder.getAdapterPosition()).getFloor_unit(),
                        data.get(holder.getAdapterPosition()).getIs_default(),
                        data.get(holder.getAdapterPosition()).getAddress_id(),
                        data.get(holder.getAdapterPosition()).getAreaId(),
                        DatabaseHelper.getAreaById(mdb, "states", "area_id", data.get(holder.getAdapterPosition()).getAreaId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor; AddressBookActivity replaces the
        // whole adapter whenever it reloads.
        return data.size();
    }


    /**
     * Holds the row's label and address TextViews so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView title, address;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            address = (TextView) itemView.findViewById(R.id.address);
        }
    }

}
