/*
 * Shows how many files on an attached USB drive fall into photos, videos, music, contacts and
 * other files, and opens a file list for whichever group is tapped. loadData reads the entries
 * from MemoryMainActivity.getDataLoad() on a background thread and expands directories through
 * getFiles. It sorts the files by extension and then swaps in the five lists and their count
 * labels on the UI thread. A tap stores the chosen list in Util.SELECTED_FILES and starts
 * FileListMemoryActivity with request code 100. When that activity returns, onActivityResult
 * clears the lists and runs loadData again.
 */
package com.norvonia.clickfree.memory.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvonia.clickfree.ContentType;
import com.norvonia.clickfree.R;
import com.norvonia.clickfree.memory.FileListMemoryActivity;
import com.norvonia.clickfree.memory.MemoryMainActivity;
import com.norvonia.clickfree.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jahnen.libaums.core.fs.UsbFile;

public class UsbTabFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Five category lists that a tap hands on by reference. Each load replaces them whole rather
     * than adding to them.
     */
    List<UsbFile> filesImage = new ArrayList<>();
    List<UsbFile> filesVideo = new ArrayList<>();
    List<UsbFile> filesMusic = new ArrayList<>();
    List<UsbFile> filesContact = new ArrayList<>();
    List<UsbFile> filesOther = new ArrayList<>();
    View rootView;
    /**
     * Set in onCreateView, and loadData posts its results through it, so loadData only works once
     * onCreateView has run.
     */
    MemoryMainActivity activity;

    TextView txtExploreCount, txtPhotoCount, txtVideoCount, txtMusicCount, txtContactCount;
    LinearLayout llPhotos, llVideos, llMusic, llContact, llDevice;

    /**
     * Stores both values in the arguments bundle, and onCreate reads them back from there.
     */
    public static UsbTabFragment newInstance(String param1, String param2) {
        UsbTabFragment fragment = new UsbTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is returned to the fragment manager,
        // which attaches it itself.
        rootView = inflater.inflate(R.layout.fragment_third, container, false);
        // The cast needs MemoryMainActivity as the host; any other host throws ClassCastException
        // here.
        activity = (MemoryMainActivity) getActivity();
        initView();
        return rootView;
    }

    public void initView() {
        txtExploreCount = rootView.findViewById(R.id.txtExploreCount);
        txtPhotoCount = rootView.findViewById(R.id.txtPhotoCount);
        txtVideoCount = rootView.findViewById(R.id.txtVideoCount);
        txtMusicCount = rootView.findViewById(R.id.txtMusicCount);
        txtContactCount = rootView.findViewById(R.id.txtContactCount);

        llPhotos = rootView.findViewById(R.id.llPhotos);
        llVideos = rootView.findViewById(R.id.llVideos);
        llMusic = rootView.findViewById(R.id.llMusic);
        llContact = rootView.findViewById(R.id.llContact);
        llDevice = rootView.findViewById(R.id.llDevice);

        // Tapping before the first load finishes hands on the still-empty list.
        llPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.SELECTED_FILES = filesImage;
                Intent intent = new Intent(getActivity(), FileListMemoryActivity.class);
                // Request code 100 is the value onActivityResult checks to trigger a reload.
                startActivityForResult(intent, 100);
            }
        });

        llVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.SELECTED_FILES = filesVideo;
                Intent intent = new Intent(getActivity(), FileListMemoryActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        llMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.SELECTED_FILES = filesMusic;
                Intent intent = new Intent(getActivity(), FileListMemoryActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        llContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.SELECTED_FILES = filesContact;
                Intent intent = new Intent(getActivity(), FileListMemoryActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        llDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.SELECTED_FILES = filesOther;
                Intent intent = new Intent(getActivity(), FileListMemoryActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not checked, so any return with code 100 reloads, including a
        // cancelled one.
        if (requestCode == 100) {

            // Fresh empty lists mean a tap made while the reload is running hands on an empty list
            // until the new results arrive.
            filesImage = new ArrayList<>();
            filesVideo = new ArrayList<>();
            filesMusic = new ArrayList<>();
            filesContact = new ArrayList<>();
            filesOther = new ArrayList<>();

            loadData();
        }
    }

    public void loadData() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<UsbFile> files = new ArrayList<>();
                // Top-level entries: each directory is flattened by getFiles, and each plain file
                // is taken as it is.
                List<UsbFile> dataLoad = MemoryMainActivity.getDataLoad();
                for (int i = 0; i < dataLoad.size(); i++) {
                    UsbFile fileData = dataLoad.get(i);
                    if (fileData.isDirectory()) {
                        List<UsbFile> fileList = getFiles(fileData);
                        files.addAll(fileList);
                    } else {
                        if (fileData.getAbsolutePath().contains(ContentType.CONTACTS.dirName)) {
                            files.add(fileData);
                        } else {
                            files.add(fileData);
                        }
                    }
                }

                // Sort files into categories by their extension, into lists of this load's own that
                // replace the shown ones on the UI thread, so a list handed on is never changing and
                // a second load does not add to the first.
                List<UsbFile> images = new ArrayList<>(), videos = new ArrayList<>(), music = new ArrayList<>(),
                        contacts = new ArrayList<>(), others = new ArrayList<>();
                for (int i = 0; i < files.size(); i++) {
                    UsbFile usbFile = files.get(i);
                    // The extension is the text after the last dot: "IMG.JPG" gives "JPG", which
                    // matches "jpg" ignoring case. With no dot, lastIndexOf returns -1 and the
                    // substring starts at 0, so "README" becomes its own extension and lands in
                    // others.
                    String fileExtension = usbFile.getName().substring(usbFile.getName().lastIndexOf(".") + 1);
                    if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("png")
                            || fileExtension.equalsIgnoreCase("jpeg")) {
                        images.add(usbFile);
                    } else if (fileExtension.equalsIgnoreCase("mp4")) {
                        videos.add(usbFile);
                    } else if (fileExtension.equalsIgnoreCase("mp3")) {
                        music.add(usbFile);
                    } else if (fileExtension.equalsIgnoreCase("vcf")) {
                        contacts.add(usbFile);
                    } else {
                        others.add(usbFile);
                    }
                }

                // The view updates and the list swap run on the UI thread, so the tap handlers
                // never read a list that is half-filled.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        filesImage = images;
                        filesVideo = videos;
                        filesMusic = music;
                        filesContact = contacts;
                        filesOther = others;
                        // The explore label counts the others list, meaning every file whose
                        // extension matched none of the four groups.
                        txtExploreCount.setText(filesOther.size() + " Files");
                        txtPhotoCount.setText(filesImage.size() + " Files");
                        txtVideoCount.setText(filesVideo.size() + " Files");
                        txtMusicCount.setText(filesMusic.size() + " Files");
                        txtContactCount.setText(filesContact.size() + " Files");
                    }
                });
            }
        });

        // The thread is not joined, so loadData returns at once and the counts appear later.
        thread.start();
    }

    // Recursively collects all files below the given directory
    public List<UsbFile> getFiles(UsbFile usbFile) {
        List<UsbFile> files = new ArrayList<>();
        try {
            // When listFiles throws, the catch keeps the files already gathered. A failure inside
            // a subdirectory is caught by that deeper call, so its siblings are still walked.
            UsbFile[] fileList = usbFile.listFiles();
            List<UsbFile> childFiles = Arrays.asList(fileList);
            for (int j = 0; j < childFiles.size(); j++) {
                UsbFile fileData = childFiles.get(j);
                if (fileData.isDirectory()) {
                    List<UsbFile> subFiles = getFiles(fileData);
                    files.addAll(subFiles);
                } else {
                    if (fileData.getAbsolutePath().contains(ContentType.CONTACTS.dirName)) {
                        files.add(fileData);
                    } else {
                        files.add(fileData);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return files;
    }
}
