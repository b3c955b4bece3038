/*
 * Both entry buttons show the same login fragment in main_container; it reports through the
 * presenter, which hands the fetched Instagram or Facebook media back here as name-to-address maps
 * for the gallery. Done sends the chosen items to the presenter for download onto the drive, and
 * progress, alerts and busy state return through the listener methods. onDestroy clears the
 * presenter's listeners, so results that arrive later are dropped.
 */
package com.norvonia.clickfree;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.norvonia.clickfree.databinding.ActivityPhotosVideosListBinding;
import com.norvonia.clickfree.model.FacebookMediaData;
import com.norvonia.clickfree.model.InstagramMediaItem;
import com.norvonia.clickfree.model.UserData;
import com.norvonia.clickfree.repository.FacebookDataListener;
import com.norvonia.clickfree.util.Util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Photos from Instagram and Facebook: each entry shows the login in main_container, the fetched
 * media fill the gallery, and Done copies the chosen ones into the drive's photos folder.
 */
public class PhotosVideosActivity extends BaseActivity implements InstagramDataListener, FacebookDataListener,
        FacebookProgressListener, ProgressListener {
    private ActivityPhotosVideosListBinding binding;
    /**
     * Created before super.onCreate, because the fragment factory may need it while saved
     * fragments are restored.
     */
    private PhotosVideosPresenter presenter;
    private final MediaAdapter adapter = new MediaAdapter();
    /**
     * The last alert shown, kept so offAlert can dismiss it.
     */
    private AlertDialog alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = new PhotosVideosPresenter(this, this, this, this);
        // The login takes the presenter in its constructor, so a re-created screen builds it too.
        getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                return className.equals(InstagramAuthFragment.class.getName()) ? login()
                        : super.instantiate(classLoader, className);
            }
        });
        // super.onCreate comes after the factory is set, because saved fragments are re-created
        // during it.
        super.onCreate(savedInstanceState);
        binding = ActivityPhotosVideosListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backarrow.setOnClickListener(v -> finish());
        binding.btnHome.setOnClickListener(v -> {
            Util.isHome = true;
            finish();
        });
        binding.backupInstagramPhotos.setOnClickListener(v -> showLogin());
        binding.backupFacebookPhotos.setOnClickListener(v -> showLogin());
        // Three photos per row.
        binding.imageGalleryRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        binding.imageGalleryRecyclerview.setAdapter(adapter);
        binding.galleryToolbar.binding.doneText.setOnClickListener(v -> saveChosen());
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After Home, this screen closes as soon as it returns to the front.
        if (Util.isHome) finish();
    }

    @Override
    protected void onDestroy() {
        // Results the presenter posts after this are dropped, because its post checks the cleared
        // listener.
        presenter.clearListeners();
        super.onDestroy();
    }

    /** Shows the login, which fetches the photos of an existing session or logs in afresh. */
    private void showLogin() {
        // replace keeps at most one login in the container, however often the buttons are tapped.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, login()).commit();
    }

    private InstagramAuthFragment login() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        // The last argument is true only when a current Facebook token exists and has not expired.
        return new InstagramAuthFragment(presenter, this, token != null && !token.isExpired());
    }

    private void saveChosen() {
        // The drive is checked before any download starts.
        if (!MainActivityPresenter.verifyConnection()) {
            Toast.makeText(this, R.string.no_drive_connected, Toast.LENGTH_LONG).show();
            return;
        }
        // The presenter gets a copy of the choice, so taps during the download do not change it.
        presenter.downloadToDrive(adapter.chosen(), this);
    }

    @Override
    public void onTokenExpired(boolean tokenExpired) {
        if (tokenExpired) {
            // The session is dropped on the true case only.
            LoginManager.getInstance().logOut();
            Toast.makeText(this, R.string.session_expired, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInstagramUserLoggedAs(UserData userData) {
        binding.galleryToolbar.binding.appNameText.setText(userData.getUsername());
    }

    @Override
    public void onInstagramMediaData(List<InstagramMediaItem> arrayList, ClearListener clearListener) {
        Map<String, String> media = new LinkedHashMap<>();
        for (InstagramMediaItem item : arrayList) {
            // Each item is keyed by its id plus ".jpg", which becomes its file name on the drive;
            // the linked map keeps fetch order, and a repeated id keeps only its last address.
            media.put(item.getId() + ".jpg", item.getMediaUrl());
        }
        adapter.show(media);
    }

    @Override
    public void onFacebookMediaData(FacebookMediaData facebookMediaData) {
        Map<String, String> media = new LinkedHashMap<>();
        if (facebookMediaData == null) {
            // the login was cancelled
            Fragment login = getSupportFragmentManager().findFragmentById(R.id.main_container);
            if (login != null) getSupportFragmentManager().beginTransaction().remove(login).commit();
        } else {
            for (FacebookMediaData.Photo photo : facebookMediaData.getData()) {
                media.put(photo.getId() + ".jpg", photo.getSource());
            }
        }
        // The cancelled case shows an empty map, which clears the gallery.
        adapter.show(media);
    }

    @Override
    public void onProgress(int progress, int total) {
        // Example: the second of five saved items shows saved_to_drive filled with 2 and 5.
        binding.galleryToolbar.binding.appNameText.setText(getString(R.string.saved_to_drive, progress, total));
    }

    @Override
    public void onProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void offProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAlert(String errorMsg) {
        // A new alert replaces the reference to the previous one.
        alert = new AlertDialog.Builder(this).setMessage(errorMsg).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void offAlert() {
        if (alert != null) alert.dismiss();
    }

    /** The fetched media (file name to address); a tap chooses or unchooses an item. */
    static class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {
        private final Map<String, String> media = new LinkedHashMap<>();
        private final List<String> names = new ArrayList<>();
        private final Map<String, String> chosen = new LinkedHashMap<>();

        void show(Map<String, String> items) {
            media.clear();
            media.putAll(items);
            names.clear();
            names.addAll(items.keySet());
            // The choice is cleared with each new listing, so it never names an item of an earlier
            // one.
            chosen.clear();
            notifyDataSetChanged();
        }

        Map<String, String> chosen() {
            // A copy, so later taps do not change what a running download reads.
            return new LinkedHashMap<>(chosen);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallary_view_images_adapter, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String name = names.get(position);
            // Set on every bind because holders are reused for other items.
            holder.selection.setChecked(chosen.containsKey(name));
            Glide.with(holder.photo).load(media.get(name)).into(holder.photo);
            View.OnClickListener toggle = v -> {
                // remove returns null when the name was not chosen, so the tap adds it; otherwise
                // the tap has already removed it.
                if (chosen.remove(name) == null) chosen.put(name, media.get(name));
                holder.selection.setChecked(chosen.containsKey(name));
            };
            holder.itemView.setOnClickListener(toggle);
            // The row and the checkbox run the same toggle, and setChecked then overrides the
            // box's own change.
            holder.selection.setOnClickListener(toggle);
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ImageView photo;
            final CheckBox selection;

            Holder(View itemView) {
                super(itemView);
                photo = itemView.findViewById(R.id.photoIV);
                selection = itemView.findViewById(R.id.cbSelection);
            }
        }
    }
}
