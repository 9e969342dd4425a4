/*
 * Shows a list of reviews, one review_row per item with its star rank, title and readable date,
 * plus a comment and a reply when they are present. setReviews replaces the whole list and redraws
 * every row. getItemCount sizes the list from it, and onBindViewHolder fills each holder that
 * onCreateViewHolder inflated.
 */
package com.braritor.app.controllers.restaurant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braritor.app.R;
import com.braritor.app.helpers.DateUtils;
import com.braritor.app.models.Review;

import java.util.ArrayList;
import java.util.List;

class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.viewholder>
{
    /**
     * Starts empty so getItemCount returns 0 before setReviews is called.
     */
    private List<Review> reviews = new ArrayList<Review>();

    ReviewAdapter(Context context)
    {
    }


    void setReviews(List<Review> reviews)
    {
        // The caller's list is kept by reference, so later changes to it show up only after the
        // next notify.
        this.reviews = reviews;
        // Rebinds every row, since no finer change information is passed.
        notifyDataSetChanged();
    }


    @Override
    public viewholder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_row, parent, false);
        return new viewholder(v);
    }

    @Override
    public void onBindViewHolder(viewholder holder, int position)
    {
        if (reviews != null && reviews.size() > 0)
        {
            Review review = reviews.get(position);

            holder.ratingBar.setRating(review.getRank());

            // A comment is shown only when it is non-null, non-empty and not the fixed placeholder
            // sentence. Otherwise the view is removed from layout, so no blank gap is left.
            if (review.getComment() != null && !review.getComment().equals("") && !review.getComment().equals("Sorry, there is no comment for this review"))
            {
                // Both branches set visibility because holders are recycled, and a row must undo
                // the state left by the previous review.
                holder.txt.setVisibility(View.VISIBLE);
                holder.txt.setText(review.getComment());
            }
            else
                holder.txt.setVisibility(View.GONE);

            // Only null hides the reply, so an empty reply still leaves a visible, empty view.
            if (review.getReply() != null )
            {
                holder.reply.setVisibility(View.VISIBLE);
                holder.reply.setText(review.getReply());
            }
            else
                 holder.reply.setVisibility(View.GONE);

            holder.title.setText(review.getTitle());
            // The raw creation value is turned into display text by DateUtils.getReadableData.
            holder.date.setText(DateUtils.getReadableData(review.getCreatedAt()));
        }
    }

    @Override
    public int getItemCount()
    {
        return reviews.size();
    }

    class viewholder extends RecyclerView.ViewHolder
    {
        RatingBar ratingBar;
        public TextView txt;
        public TextView reply;
        public TextView title;
        public TextView date;

        viewholder(View itemView)
        {
            super(itemView);
            ratingBar = (RatingBar)itemView.findViewById(R.id.rating);
            txt = (TextView)itemView.findViewById(R.id.txt);
            reply = (TextView)itemView.findViewById(R.id.reply);
            title =  (TextView)itemView.findViewById(R.id.title);
            date =  (TextView)itemView.findViewById(R.id.date);
        }
    }
}
