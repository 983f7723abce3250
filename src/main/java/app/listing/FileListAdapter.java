/*
 * Shows AudioRecord rows in a RecyclerView: a name, the duration plus a date, and a checkbox shown
 * only in selection mode. The selected flag lives on each AudioRecord. The adapter clears it when
 * it binds a row outside selection mode and when selection mode is switched on. Clicks and long
 * clicks are turned into adapter positions and passed to FileActionListener. setItems and
 * setSelectionMode each redraw the whole list.
 */
package app.listing;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import quarivan.basuri.modul.R;

import sound.recorder.widget.db.AudioRecord;

public final class FileListAdapter extends RecyclerView.Adapter {
   public List<AudioRecord> items;
   public final FileListAdapter.FileActionListener listener;
   public boolean selectionMode;

   public FileListAdapter(FileListAdapter.FileActionListener listener) {
      super();
      // Starts empty, so the list shows no rows until setItems is called.
      items = Collections.emptyList();
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      return items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      FileListAdapter.FileViewHolder viewHolder = (FileListAdapter.FileViewHolder) holder;
      // NO_POSITION binds nothing.
      if (position != RecyclerView.NO_POSITION) {
         AudioRecord record = items.get(position);
         viewHolder.nameView.setText(record.fileName);
         // The timestamp is read as epoch milliseconds and shown as day/month/two-digit year in
         // the device's default time zone.
         String date = new SimpleDateFormat("dd/MM/yy").format(new Date(record.timestamp));
         viewHolder.metaView.setText(record.duration + "  " + date);
         Log.d("ListingTag", String.valueOf(record.selected));
         if (selectionMode) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            boolean selected = record.selected;
            // A selected record returns early with its box checked. Every other path falls through
            // to setChecked(false), which a recycled holder needs so it does not keep an earlier
            // row's check.
            if (selected) {
               viewHolder.checkBox.setChecked(selected);
               return;
            }
         } else {
            viewHolder.checkBox.setVisibility(View.GONE);
            // Binding outside selection mode writes to the model itself: the flag of each record
            // that is bound is cleared, not just hidden.
            record.selected = false;
         }

         viewHolder.checkBox.setChecked(false);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_layout, parent, false);
      return new FileListAdapter.FileViewHolder(view);
   }

   public final void setItems(List<AudioRecord> items) {
      // Keeps the caller's list itself, so later changes to that list show up only after another
      // notify call.
      this.items = items;
      this.notifyDataSetChanged();
   }

   public final void setSelectionMode(boolean selectionMode) {
      this.selectionMode = selectionMode;
      if (selectionMode) {
         // Entering selection mode starts with nothing selected, also on records not bound since
         // the last time.
         for (AudioRecord record : items) {
            record.selected = false;
         }
      }
      this.notifyDataSetChanged();
   }

   public interface FileActionListener {
      void onItemClick(int position);

      void onItemLongClick(int position);
   }

   public final class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
      public TextView nameView;
      public TextView metaView;
      public CheckBox checkBox;

      public FileViewHolder(View itemView) {
         super(itemView);
         View nameViewFound = itemView.findViewById(R.id.filename);
         this.nameView = (TextView) nameViewFound;
         View metaViewFound = itemView.findViewById(R.id.file_meta);
         this.metaView = (TextView) metaViewFound;
         View checkBoxFound = itemView.findViewById(R.id.checkbox);
         this.checkBox = (CheckBox) checkBoxFound;
         // The holder is its own listener, so each click reads the holder's current position
         // rather than a position captured when the holder was created.
         itemView.setOnClickListener(this);
         itemView.setOnLongClickListener(this);
      }

      @Override
      public final void onClick(View view) {
         // Clicks that resolve to NO_POSITION are ignored.
         int position = this.getAdapterPosition();
         if (position != RecyclerView.NO_POSITION) {
            FileListAdapter.this.listener.onItemClick(position);
         }

      }

      @Override
      public final boolean onLongClick(View view) {
         int position = this.getAdapterPosition();
         if (position != RecyclerView.NO_POSITION) {
            FileListAdapter.this.listener.onItemLongClick(position);
         }

         // Returning true consumes the long press, so Android does not also deliver a click for
         // it.
         return true;
      }
   }
}
