/*
 * Lists photo albums from a JSONArray of objects holding "album_name" and an "images" array, whose
 * items hold "image_path". Each row shows the name, a count such as "12 Photos", and the first
 * image as a cover, loaded with Glide. Tapping a row starts ImagesActivity for a result with
 * request code 453, passing the album's images as a JSON string, the name and a "from_gallery"
 * flag. That call is made on the context cast to AlbumActivity.
 */
package com.norvonia.clickfree.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvonia.clickfree.AlbumActivity;
import com.norvonia.clickfree.ImagesActivity;
import com.norvonia.clickfree.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {

    // creating a variable for array list and context.
    private JSONArray recyclerDataArrayList;
    /**
     * Loads images through Glide and starts the next screen. The click handler casts it to
     * AlbumActivity.
     */
    private Context mcontext;

    // creating constructor for our adapter class
    public RecyclerViewAdapter(JSONArray recyclerDataArrayList, Context mcontext) {
        this.recyclerDataArrayList = recyclerDataArrayList;
        this.mcontext = mcontext;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // passing our layout file for displaying our card item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallary_view_adapter, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // setting data to our views from our JSON data.
        JSONObject recyclerData = null;
        // Each field is read in its own try block, so one missing key leaves that view unchanged
        // without stopping the others.
        try {
            recyclerData = recyclerDataArrayList.getJSONObject(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            holder.txtFolderName.setText(recyclerData.getString("album_name"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The count is the array length plus the literal text, e.g. an array of 3 gives "3
            // Photos".
            holder.txtImageCount.setText(recyclerData.getJSONArray("images").length() + " Photos");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cover is the first element of "images". With an empty array getJSONObject(0) throws,
        // the exception is printed, and nothing is loaded into the view.
        try {
            Glide
                    .with(mcontext)
                    .load(recyclerData.getJSONArray("images").getJSONObject(0).getString("image_path"))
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

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            txtFolderName = itemView.findViewById(R.id.txtFolderName);
            txtImageCount = itemView.findViewById(R.id.txtImageCount);
            firstImageIV = itemView.findViewById(R.id.photoIV);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mcontext, ImagesActivity.class);
                    try {
                        // The images array is passed as its JSON text, so the receiving activity
                        // must parse it back.
                        intent.putExtra("images", recyclerDataArrayList.getJSONObject(getAdapterPosition()).getJSONArray("images").toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This flag and the launch below run even if either JSON extra failed, so
                    // ImagesActivity can start without "images" or "album_name". Request code 453
                    // is how the album screen can tell this result apart.
                    intent.putExtra("from_gallery", true);
                    try {
                        intent.putExtra("album_name", recyclerDataArrayList.getJSONObject(getAdapterPosition()).getString("album_name"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ((AlbumActivity) mcontext).startActivityForResult(intent, 453);
                }
            });

        }
    }
}
