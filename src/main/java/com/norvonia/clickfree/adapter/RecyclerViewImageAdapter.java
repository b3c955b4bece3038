/*
 * Shows one album's images from a JSONArray of objects with "image_path" and an optional "lable".
 * It runs inside an ImagesActivity whose imageList map tracks the selection. In selection mode
 * each row shows a checkbox, checked when its path is a key in imageList. Tapping the checkbox
 * removes that key or stores the row's whole JSON object under it. Tapping the image starts
 * ImagesNotesActivity for a result with code 124, passing the path, the folder name and any label.
 * refreshView replaces the array and mode together and rebinds all rows.
 */
package com.norvonia.clickfree.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvonia.clickfree.ImagesActivity;
import com.norvonia.clickfree.R;
import com.norvonia.clickfree.draw.ImagesNotesActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecyclerViewImageAdapter extends RecyclerView.Adapter<RecyclerViewImageAdapter.RecyclerViewHolder> {

    // creating a variable for array list and context.
    private JSONArray recyclerDataArrayList;
    private Context mcontext;
    /**
     * Controls checkbox visibility for every row; changed only through refreshView.
     */
    boolean isSelection;
    /**
     * Forwarded unchanged to ImagesNotesActivity as "foldername".
     */
    String foldername;
    /**
     * The context cast once; the constructor throws ClassCastException unless the context is an
     * ImagesActivity. Its imageList is the selection state read at bind and written on checkbox
     * taps.
     */
    ImagesActivity activity;
    // creating constructor for our adapter class
    public RecyclerViewImageAdapter(JSONArray recyclerDataArrayList, Context mcontext,boolean isSelection,String foldername) {
        this.recyclerDataArrayList = recyclerDataArrayList;
        this.mcontext = mcontext;
        this.isSelection = isSelection;
        this.foldername = foldername;
        this.activity = (ImagesActivity)mcontext;
    }
    public void refreshView(JSONArray recyclerDataArrayList, boolean isSelection){
        this.recyclerDataArrayList = recyclerDataArrayList;
        this.isSelection = isSelection;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // passing our layout file for displaying our card item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallary_view_images_adapter, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // setting data to our views from our JSON data.
        JSONObject recyclerData = null;
        try {
            recyclerData = recyclerDataArrayList.getJSONObject(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The checked state is set on every bind from imageList, even while the checkbox is
        // hidden. Recycled holders therefore show the current row's selection, and a selection
        // survives switching the mode off and on through refreshView.
        try {
            if (activity.imageList.containsKey(recyclerData.getString("image_path"))) {
                holder.cbSelection.setChecked(true);
            } else {
                holder.cbSelection.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isSelection) {
            holder.cbSelection.setVisibility(View.VISIBLE);
        } else {
            holder.cbSelection.setVisibility(View.GONE);
        }
        // Copied into an effectively final local for capture by the listener below.
        JSONObject finalRecyclerData = recyclerData;
        holder.cbSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Membership toggles on each tap. The value stored is the row's whole JSONObject,
                // keyed by its "image_path", so the activity has every field of each selected
                // image.
                try {
                    if (activity.imageList.containsKey(finalRecyclerData.getString("image_path"))) {
                        activity.imageList.remove(finalRecyclerData.getString("image_path"));
                    } else  {
                        activity.imageList.put(finalRecyclerData.getString("image_path"), finalRecyclerData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Glide loads the image path string into the row's image view.
        try {
            Glide
                    .with(mcontext)
                    .load(recyclerData.getString("image_path"))
                    .into(holder.firstImageIV);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return recyclerDataArrayList.length();
    }

    // view holder class to create a variable for our text view and image view.
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        // creating a variable for our text view and image view.
        private TextView txtFolderName, txtImageCount;
        private ImageView firstImageIV;
        CheckBox cbSelection;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            txtFolderName = itemView.findViewById(R.id.txtFolderName);
            txtImageCount = itemView.findViewById(R.id.txtImageCount);
            firstImageIV = itemView.findViewById(R.id.photoIV);
            cbSelection = itemView.findViewById(R.id.cbSelection);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mcontext, ImagesNotesActivity.class);
                    // The inner try already catches read errors, leaving the path empty. The outer
                    // catch handles failures while filling the intent; it then starts the screen
                    // anyway and returns without adding a label.
                    try {
                        String images  = "";
                        try {
                            images = recyclerDataArrayList.getJSONObject(getAdapterPosition()).getString("image_path");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("images", images);
                        intent.putExtra("foldername", foldername);
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.startActivityForResult(intent,124);
                        return;
                    }
                    try {
                        // The extra key "lable" matches the JSON key. When a row has no label,
                        // getString throws, the exception is ignored, and the intent goes without
                        // that extra.
                        intent.putExtra("lable",recyclerDataArrayList.getJSONObject(getAdapterPosition()).getString("lable"));
                    } catch (Exception e) {
                    }
                    // Request code 124 lets ImagesActivity recognise the result from the notes
                    // screen.
                    activity.startActivityForResult(intent,124);
                }
            });

        }
    }
}
