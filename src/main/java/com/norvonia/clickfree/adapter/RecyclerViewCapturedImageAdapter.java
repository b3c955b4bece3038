/*
 * Shows captured images from a JSONArray of path strings, with optional checkboxes. A checkbox tap
 * adds or removes that path in the hosting CapturedImageListActivity's imageList map, where the
 * path is both key and value. refreshView swaps the array and the selection mode together and
 * rebinds every row. Tapping an image starts ImageEditorActivity for a result with code 124,
 * passing the path, the folder name and an "isFromCaptureImage" flag.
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
import com.norvonia.clickfree.CapturedImageListActivity;
import com.norvonia.clickfree.ImageEditorActivity;
import com.norvonia.clickfree.R;

import org.json.JSONArray;

public class RecyclerViewCapturedImageAdapter extends RecyclerView.Adapter<RecyclerViewCapturedImageAdapter.RecyclerViewHolder> {

    // creating a variable for array list and context.
    private JSONArray recyclerDataArrayList;
    private Context mcontext;
    /**
     * When true, every row shows its checkbox; changed only through refreshView.
     */
    boolean isSelection;
    /**
     * Not used for display; only forwarded to the editor as the "foldername" extra.
     */
    String foldername;
    /**
     * The same object as mcontext, cast once in the constructor. A context of any other type
     * throws ClassCastException here. Its imageList holds the current selection shared with the
     * activity.
     */
    CapturedImageListActivity activity;
    // creating constructor for our adapter class
    public RecyclerViewCapturedImageAdapter(JSONArray recyclerDataArrayList, Context mcontext,boolean isSelection,String foldername) {
        this.recyclerDataArrayList = recyclerDataArrayList;
        this.mcontext = mcontext;
        this.isSelection = isSelection;
        this.foldername = foldername;
        this.activity = (CapturedImageListActivity)mcontext;
    }
    /**
     * Call after the list or selection mode changes; notifyDataSetChanged rebinds all visible
     * rows, so checkbox visibility follows the new mode.
     */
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
        String recyclerData = "";
        try {
            // If the entry can't be read as a string, the path stays empty.
            recyclerData = recyclerDataArrayList.getString(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // GONE rather than INVISIBLE, so the checkbox takes no space outside selection mode.
        holder.cbSelection.setVisibility(isSelection ? View.VISIBLE : View.GONE);
        // Copied into an effectively final local so the anonymous listener can capture it.
        String finalRecyclerData = recyclerData;
        // The listener is replaced on each bind, so a recycled holder toggles the row it now
        // shows. A first tap on "/a.jpg" adds it to imageList and a second tap removes it.
        holder.cbSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.imageList.containsKey(finalRecyclerData)) {
                    activity.imageList.remove(finalRecyclerData);
                } else  {
                    activity.imageList.put(finalRecyclerData, finalRecyclerData);
                }
            }
        });

        try {
            // Glide loads the path string directly into the image view.
            Glide
                    .with(mcontext)
                    .load(recyclerData)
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
                    Intent intent = new Intent(mcontext, ImageEditorActivity.class);
                    try {
                        String images  = "";
                        try {
                            // The path is read at click time through getAdapterPosition, so it
                            // matches the row tapped even after rebinding.
                            images = recyclerDataArrayList.getString(getAdapterPosition());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("images", images);
                        intent.putExtra("isFromCaptureImage", true);
                        intent.putExtra("foldername", foldername);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Started from the hosting activity with request code 124, so its
                    // onActivityResult receives the editor's result.
                    activity.startActivityForResult(intent,124);
                }
            });

        }
    }
}
