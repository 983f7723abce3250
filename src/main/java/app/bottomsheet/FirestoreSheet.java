/*
 * Fetches the whole videos collection each time the view is created and shows it through
 * VideoListAdapter, which shares the videos list with this sheet. The fetch completes
 * asynchronously in onVideosLoaded, which refills that list in place and notifies the adapter. A
 * tap only records and logs the chosen video.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

import app.listing.VideoListAdapter;
import app.permission.ActionClickListener;
import quarivan.basuri.modul.R;
import videos.VideoItem;

/**
 * Online bottom sheet: lists the videos of the Firestore "videos" collection; the close button
 * dismisses it.
 */
public final class FirestoreSheet extends BottomSheetDialogFragment implements VideoListAdapter.VideoClickListener {

    /**
     * Injected by the second constructor; the no-argument one uses the default instance.
     */
    public final FirebaseFirestore firestore;
    public final ArrayList<VideoItem> videos = new ArrayList<>();
    public VideoListAdapter adapter;
    public VideoItem selectedVideo;

    // Used when the fragment manager recreates the sheet.
    public FirestoreSheet() {
        this(FirebaseFirestore.getInstance());
    }

    public FirestoreSheet(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_firestore, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rvVideos);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VideoListAdapter(videos, this);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.btnClose).setOnClickListener(new ActionClickListener(this, 5));
        // Runs on every onCreateView, so reopening the sheet fetches again rather than reusing
        // videos.
        firestore.collection("videos").get().addOnCompleteListener(this::onVideosLoaded);
        return view;
    }

    public void onVideosLoaded(Task<QuerySnapshot> task) {
        if (!task.isSuccessful()) {
            // On failure the list keeps what it had, which is empty on the first load, and the
            // user sees nothing.
            Log.d("FirestoreSheet", "Loading videos failed", task.getException());
            return;
        }
        // Cleared in place because the adapter holds this same list object.
        videos.clear();
        for (DocumentSnapshot document : task.getResult().getDocuments()) {
            // A missing field gives a null string in VideoItem; documents are added in the order
            // the query returns them.
            videos.add(new VideoItem(document.getString("title"), document.getString("description"),
                    document.getString("datepublish"), document.getString("thumbnail")));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        // position comes from the adapter, which indexes this same list.
        selectedVideo = videos.get(position);
        Log.d("FirestoreSheet", "Video clicked: " + selectedVideo.getTitle());
    }
}
