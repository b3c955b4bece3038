/*
 * Shows a list of stored image documents as rows, each displaying the image at the model's file
 * path. The constructor keeps the caller's list and context by reference. The item count is read
 * from that same list, so changes to it appear only after the adapter is notified. Rows are
 * inflated per view holder and rebound as they scroll, and Glide loads each image asynchronously
 * into the holder's image view.
 */
package com.norvonia.clickfree.image_crop.camera.camera2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvonia.clickfree.R;
import com.norvonia.clickfree.model.StoreImageDocumentModel;

import java.util.ArrayList;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {
    /**
     * Shared with the caller, not copied; each position indexes straight into it.
     */
    private ArrayList<StoreImageDocumentModel> recyclerDataArrayList;
    private Context mcontext;

    // Constructor
    public RecyclerViewAdapter(ArrayList<StoreImageDocumentModel> recyclerDataArrayList,
                               Context mcontext) {
        this.recyclerDataArrayList = recyclerDataArrayList;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // to inflate the layout for each item of recycler view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_image_order_row, parent, false);
        return new RecyclerViewHolder(view);
    }

    /**
     * Glide is bound to mcontext rather than to the row view, so the loads follow that context's
     * lifecycle. An exception thrown while starting a load is only logged, which leaves the row
     * without an image.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // load the image of each row from its file path
        String filepath = recyclerDataArrayList.get(position).getFilepath();
        try {
            Glide.with(mcontext).load(filepath).into(holder.courseIV);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // this method is used for showing number
        // of card items in recycler view.
        return recyclerDataArrayList.size();
    }

    // View Holder Class to handle Recycler View.
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView courseIV;
        private TextView courseTV;

        /**
         * Only the image view is looked up, so the row layout must contain idIVcourseIV for images
         * to appear.
         */
        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            courseIV = itemView.findViewById(R.id.idIVcourseIV);
        }
    }
}
