/*
 * Lists LanguageModel entries and lets the user switch the app language. Each bind compares the
 * row's language id with "selectedLanguageID" in the "MySharedPref" preferences to show a check
 * mark. Tapping a row asks for confirmation, then saves the new name and id and applies the locale
 * through MainActivity.setLocale. It then finishes the hosting LanguageActivity with RESULT_OK.
 * The next bind after a change picks up the saved id.
 */
package com.norvonia.clickfree.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonia.clickfree.LanguageActivity;
import com.norvonia.clickfree.MainActivity;
import com.norvonia.clickfree.R;
import com.norvonia.clickfree.language.LanguageModel;

import java.util.ArrayList;

public class LanguageRecyclerViewAdapter extends RecyclerView.Adapter<LanguageRecyclerViewAdapter.RecyclerViewHolder> {

    // creating a variable for array list and context.
    private ArrayList<LanguageModel> recyclerDataArrayList;
    /**
     * Used for preferences, resources and the dialog, and cast to LanguageActivity on confirm, so
     * it must be that activity itself.
     */
    private Context mcontext;

    // creating constructor for our adapter class
    public LanguageRecyclerViewAdapter(ArrayList<LanguageModel> recyclerDataArrayList, Context mcontext) {
        this.recyclerDataArrayList = recyclerDataArrayList;
        this.mcontext = mcontext;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // passing our layout file for displaying our card item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_adapter, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // setting data to our text views from our modal class.
        try {
            holder.txtFolderName.setText(recyclerDataArrayList.get(position).getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The match ignores case and defaults to "en", so with nothing saved the row whose id is
        // "en" shows the check. Both branches are needed because holders are recycled and would
        // otherwise keep a stale check mark; INVISIBLE keeps the icon's space so row layout does
        // not shift.
        if (mcontext.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getString("selectedLanguageID", "en").equalsIgnoreCase(recyclerDataArrayList.get(position).getIdLng()))
            holder.imgSelected.setVisibility(View.VISIBLE);
        else
            holder.imgSelected.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return recyclerDataArrayList.size();
    }

    // view holder class to create a variable for our text view and image view.
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        // creating a variable for our text view and image view.
        private TextView txtFolderName;
        ImageView imgSelected;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            txtFolderName = itemView.findViewById(R.id.txtFolderName);
            imgSelected = itemView.findViewById(R.id.imgSelected);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(mcontext);
                    builder.setTitle("Language");
                    // The current name is used only in the message text, defaulting to "English";
                    // for example it reads "… English … to" followed by the tapped row's name.
                    String lang = mcontext.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getString("selectedLanguage", "English");
                    builder.setMessage(mcontext.getResources().getString(R.string.update_lang) + " " + lang + " " + mcontext.getResources().getString(R.string.to) + " " + recyclerDataArrayList.get(getAdapterPosition()).getName());
                    builder.setPositiveButton(mcontext.getString(R.string.button_yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            SharedPreferences.Editor editor = mcontext.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit();
                            // Each commit writes synchronously; both values are stored before the
                            // locale changes and the activity finishes. getAdapterPosition is read
                            // at confirm time, so the row tapped is the one saved.
                            editor.putString("selectedLanguage", recyclerDataArrayList.get(getAdapterPosition()).getName()).commit();
                            editor.putString("selectedLanguageID", recyclerDataArrayList.get(getAdapterPosition()).getIdLng()).commit();
                            try {
                                // A failure here is only printed: the new choice stays saved and
                                // the activity still finishes.
                                MainActivity.setLocale(mcontext, recyclerDataArrayList.get(getAdapterPosition()).getIdLng());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                            // The cast throws ClassCastException if the adapter was built with any
                            // other context. RESULT_OK goes to whichever activity started
                            // LanguageActivity for a result.
                            LanguageActivity activity = (LanguageActivity) mcontext;
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    });

                    // Setting Negative "Cancel" Button
                    builder.setNegativeButton(mcontext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Cancel only closes the dialog; preferences and locale are left
                            // unchanged.
                            dialog.dismiss();
                        }
                    });

                    // Showing Alert Message
                    builder.create();
                    builder.show();

                }
            });

        }
    }
}
