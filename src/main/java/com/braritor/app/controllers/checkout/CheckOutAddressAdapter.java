/*
 * Lists saved addresses and marks the chosen one with a tick. The selected id is kept in the
 * adapter, and each row's view is tagged with its address id. Binding shows the tick for the
 * selected id or for a default address. A tap hides every attached tick, shows the tapped one,
 * stores its id and reports it to the listener; a long press only reports the id. Because a tap
 * changes the selection without rebinding, onViewAttachedToWindow checks the tick again against
 * the stored id when a row comes back into view.
 */
package com.braritor.app.controllers.checkout;

import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.app.R;
import com.braritor.app.models.area.UserAddressData;

import java.util.List;

public class CheckOutAddressAdapter extends RecyclerView.Adapter<CheckOutAddressAdapter.ViewHolder> {
    private static final String TAG = "DEB**";
    private AddressChoiceListener listener;
    private View view;
    private List<UserAddressData> data;
    private RecyclerView recyclerView;
    private SQLiteDatabase mdb;

    private int selectedAddressId;
    private int lastSelectedPosition;

    CheckOutAddressAdapter(AddressChoiceListener listener, List<UserAddressData> userAddress,
                           int selectedAddressId, SQLiteDatabase sqLiteDatabase, RecyclerView recyclerView) {
        this.listener = listener;
        this.data = userAddress;
        this.mdb = sqLiteDatabase;
        this.selectedAddressId = selectedAddressId;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_address_list, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull final ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A holder that has never been bound has no tag yet, so there is no id to compare.
        if (holder.itemView.getTag() == null) {
            return;
        }
        if ((int) holder.itemView.getTag() == selectedAddressId) {
            holder.tick.setVisibility(View.VISIBLE);
        } else {
            holder.tick.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        String addressTitle = data.get(position).getLabel();
        holder.addressTitle.setText(addressTitle);
        String details = data.get(position).getFormattedAddress();
        // The tag has to be set before the comparison below, which reads it back as the address
        // id.
        holder.itemView.setTag(data.get(position).getAddress_id());
        holder.addressDetails.setText(details);
        // Reset first, because holders are recycled and may still show a tick from another
        // address.
        holder.tick.setVisibility(View.GONE);
        if ((int) holder.itemView.getTag() == selectedAddressId) {
            holder.tick.setVisibility(View.VISIBLE);
        } else if (data.get(position).getIs_default() == 1) {
            holder.tick.setVisibility(View.VISIBLE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedAddressId = (int) view.getTag();

                //unselect tick for others
                for (int i = 0; i < data.size(); i++) {
                    // Goes through the RecyclerView's attached child views; indexes past the
                    // attached count return null and are skipped, and detached rows are corrected
                    // in onViewAttachedToWindow.
                    View v = recyclerView.getChildAt(i);
                    if (v != null) {
                        ImageView tick = v.findViewById(R.id.tick);
                        tick.setVisibility(View.GONE);
                    }
                }

                //select the chosen one
                holder.tick.setVisibility(View.VISIBLE);

                //apply the changes in checkout activity
                listener.onAddressChosen(data.get(holder.getAdapterPosition()).getAddress_id());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so the ordinary click does not fire as
                // well.
                listener.onAddressLongClick(data.get(holder.getAdapterPosition()).getAddress_id());
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView addressTitle;
        TextView addressDetails;
        ImageView check;
        ImageView tick;


        ViewHolder(View view) {
            super(view);
            addressTitle = view.findViewById(R.id.addressTitle);
            addressDetails = view.findViewById(R.id.addressDetails);
            check = view.findViewById(R.id.check);
            tick = view.findViewById(R.id.tick);


        }
    }
}
