/*
 * Binds a list of drive files to RecyclerView rows: each bind fills the name, the formatted length
 * and a placeholder thumbnail, and ticks the box when the hosting activity's selectedList maps the
 * file's absolute path to this same file object. Row taps go to the listener as directory or file
 * selections, and long presses go to the listener with the row's current position. Taps on the box
 * go straight to the activity's setSelectedData. The list is kept by reference rather than copied,
 * so whoever changes it must also notify the adapter.
 */
package com.norvonia.clickfree.memory;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonia.clickfree.R;
import com.norvonia.clickfree.usb.UsbFileAdapterListener;

import java.util.List;

import me.jahnen.libaums.core.fs.UsbFile;

/**
 * One row per drive file: its thumbnail (images), name and size, and a mark that selects it.
 */
public class UsbMemoryFileRecyclerAdapter extends RecyclerView.Adapter<UsbMemoryFileRecyclerAdapter.ViewHolder> {
    private final Context context;
    private final UsbFileAdapterListener listener;
    private final List<UsbFile> files;

    public UsbMemoryFileRecyclerAdapter(Context context, UsbFileAdapterListener listener,
                                        LinearLayoutManager layoutManager, List<UsbFile> files) {
        this.context = context;
        this.listener = listener;
        this.files = files;
    }

    /** Passes on whether the list has stopped scrolling. */
    public void setState(boolean isIdleState) {
        listener.setState(isIdleState);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gallary_view_images_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UsbFile file = files.get(position);
        holder.name.setText(file.getName());
        holder.size.setText(Formatter.formatShortFileSize(context, file.getLength()));
        // Selection is by identity: the box is ticked only when selectedList holds this very
        // UsbFile under its absolute path, so a separately obtained object for the same file shows
        // unticked. With any other kind of host context the box is always unticked.
        holder.selection.setChecked(context instanceof FileListMemoryActivity
                && ((FileListMemoryActivity) context).selectedList.get(file.getAbsolutePath()) == file);
        // The placeholder is set on every bind before any load starts, so a recycled row never
        // keeps the previous file's picture, whether the new file is a non-image or its picture is
        // still loading.
        holder.thumbnail.setImageResource(R.drawable.ic_image);
        // The whole lower-cased name must match, so IMG.JPG matches while photo.jpg.bak does not.
        if (file.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png)")) {
            listener.loadBitmap(file, holder.thumbnail);
        }
        holder.itemView.setOnClickListener(v -> {
            if (file.isDirectory()) listener.onDirectorySelected(file);
            else listener.onFileSelected(file);
        });
        // The position is read when the press happens rather than taken from the bind, because the
        // bound position can be stale once items move.
        holder.itemView.setOnLongClickListener(v -> listener.setLongPress(holder.getAdapterPosition(), file));
        holder.selection.setOnClickListener(v ->
                ((FileListMemoryActivity) context).setSelectedData(holder.getAdapterPosition(), file));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView name;
        final TextView size;
        final CheckBox selection;

        ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.photoIV);
            name = itemView.findViewById(R.id.txtFolderName);
            size = itemView.findViewById(R.id.txtImageCount);
            selection = itemView.findViewById(R.id.cbSelection);
        }
    }
}
