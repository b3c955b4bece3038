/*
 * Lists PDF files from a JSONArray whose objects hold a "pdf_path" string. Each row shows only the
 * file name. Tapping a row opens PDFViewActivity with the file's absolute path in the "path"
 * extra. JSON errors are printed, leaving the row text unchanged or skipping the launch.
 */
package com.norvonia.clickfree.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonia.clickfree.PDFViewActivity;
import com.norvonia.clickfree.R;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecyclerPDFViewAdapter extends RecyclerView.Adapter<RecyclerPDFViewAdapter.RecyclerViewHolder> {

    // creating a variable for array list and context.
    private JSONArray recyclerDataArrayList;
    private Context mcontext;

    // creating constructor for our adapter class
    public RecyclerPDFViewAdapter(JSONArray recyclerDataArrayList, Context mcontext) {
        this.recyclerDataArrayList = recyclerDataArrayList;
        this.mcontext = mcontext;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // passing our layout file for displaying our card item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_view_adapter, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // setting data to our text view from our JSON data.
        JSONObject recyclerData = null;
        // If the object can't be read, recyclerData stays null. The next block's
        // NullPointerException is then caught, and the text view keeps whatever it showed before.
        try {
            recyclerData = recyclerDataArrayList.getJSONObject(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            holder.txtName.setText(generateFileName(recyclerData.getString("pdf_path")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text after the last '/', e.g. "/storage/docs/report.pdf" gives "report.pdf".
     * With no slash lastIndexOf is -1, so the whole string is returned.
     */
    private String generateFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public int getItemCount() {
        // An empty array yields zero rows.
        return recyclerDataArrayList.length();
    }

    // view holder class to create a variable for our text view.
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        // creating a variable for our text view.
        private TextView txtName;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File file = null;
                    try {
                        // The path is read again at click time through getAdapterPosition rather
                        // than cached at bind. getAbsolutePath leaves an absolute path as is and
                        // resolves a relative one against the process's working directory.
                        file = new File(recyclerDataArrayList.getJSONObject(getAdapterPosition()).getString("pdf_path"));
                        Intent intent = new Intent(mcontext, PDFViewActivity.class);
                        intent.putExtra("path", file.getAbsolutePath());
                        mcontext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });

        }
    }
}
