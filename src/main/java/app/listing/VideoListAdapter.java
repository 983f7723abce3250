/*
 * Shows VideoItem rows in a RecyclerView with a title, a description, a publish date and a
 * thumbnail loaded by Picasso. The list passed to the constructor is kept and read directly by
 * getItemCount and onBindViewHolder. A row click is turned into its adapter position and passed to
 * VideoClickListener.
 */
package app.listing;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

import quarivan.basuri.modul.R;

import videos.VideoItem;

public final class VideoListAdapter extends RecyclerView.Adapter {
   public final VideoListAdapter.VideoClickListener clickListener;
   public List<VideoItem> videos;

   /**
    * The raw List is assigned unchecked to List<VideoItem>, so an element of another type fails
    * with ClassCastException only when its row is bound.
    */
   public VideoListAdapter(List videoList, VideoListAdapter.VideoClickListener clickListener) {
      super();
      this.videos = videoList;
      this.clickListener = clickListener;
   }

   @Override
   public final int getItemCount() {
      return videos.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      VideoListAdapter.VideoViewHolder viewHolder = (VideoListAdapter.VideoViewHolder) holder;
      if (position != RecyclerView.NO_POSITION) {
         VideoItem video = videos.get(position);
         viewHolder.titleView.setText(video.getTitle());
         viewHolder.descriptionView.setText(video.getDescription());
         viewHolder.dateView.setText(video.getDatepublish());
         // An empty thumbnail cancels any pending load and clears the row's image.
         if (!Objects.equals(video.getThumbnail(), "")) {
            Log.d("mmmm", String.valueOf(video.getThumbnail()));
            // Lazily creates the shared image loader
            Picasso loader = Picasso.get();
            // A null thumbnail also reaches this branch, since Objects.equals(null, "") is false,
            // and String.valueOf turns it into the text "null".
            String path = String.valueOf(video.getThumbnail());
            // A whitespace-only value such as "  " passes the empty check above but throws here,
            // so that bind fails with IllegalArgumentException.
            if (path.trim().length() == 0) {
               throw new IllegalArgumentException("Path must not be empty.");
            }

            Uri uri = Uri.parse(path);
            // Picasso fetches asynchronously and ties the request to this ImageView, so a newer
            // request for a recycled row replaces the older one.
            loader.load(uri).into(viewHolder.thumbnailView);
         } else {
            // Cancelling matters for recycled holders: a load started for an earlier row could
            // otherwise finish later and set its image here.
            Picasso.get().cancelRequest(viewHolder.thumbnailView);
            viewHolder.thumbnailView.setImageDrawable(null);
         }

      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView adds the row view to the parent itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_video, parent, false);
      return new VideoListAdapter.VideoViewHolder(view);
   }

   public interface VideoClickListener {
      void onItemClick(int position);
   }

   public final class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public TextView titleView;
      public TextView descriptionView;
      public TextView dateView;
      public ImageView thumbnailView;

      public VideoViewHolder(View itemView) {
         super(itemView);
         View titleViewFound = itemView.findViewById(R.id.tv_title);
         this.titleView = (TextView) titleViewFound;
         View descriptionViewFound = itemView.findViewById(R.id.tv_description);
         this.descriptionView = (TextView) descriptionViewFound;
         View dateViewFound = itemView.findViewById(R.id.tv_datepublish);
         this.dateView = (TextView) dateViewFound;
         View thumbnailViewFound = itemView.findViewById(R.id.iv_thumbnail);
         this.thumbnailView = (ImageView) thumbnailViewFound;
         // Only clicks on the whole row are handled; no long-click listener is set.
         itemView.setOnClickListener(this);
      }

      @Override
      public final void onClick(View view) {
         // Clicks that resolve to NO_POSITION are ignored.
         int position = this.getAdapterPosition();
         if (position != RecyclerView.NO_POSITION) {
            VideoListAdapter.this.clickListener.onItemClick(position);
         }

      }
   }
}
