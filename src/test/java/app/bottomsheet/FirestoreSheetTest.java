/*
 * Checks the video sheet end to end under Robolectric. Videos are written to the Firestore store
 * through addVideo, and the sheet is shown in a bare FragmentActivity. The test then inspects its
 * list rows, rebinding of a recycled row, tap selection and the close button. The store is reset
 * after every test, so the documents seeded here reach no other test.
 */
package app.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.PicassoProvider;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quarivan.basuri.modul.R;

@RunWith(RobolectricTestRunner.class)
public class FirestoreSheetTest {

    @After
    public void clearStore() {
        FirebaseFirestore.reset();
    }

    /**
     * Each video gets a description built from its title, e.g. "Basuri lesson 1" gives "About
     * Basuri lesson 1"; the date and thumbnail strings are stored as given.
     */
    private static void addVideo(String title, String date, String thumbnail) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("title", title);
        fields.put("description", "About " + title);
        fields.put("datepublish", date);
        fields.put("thumbnail", thumbnail);
        FirebaseFirestore.putDocument("videos", fields);
    }

    @Test
    public void listsStoredVideos_tapSelects_closeDismisses() {
        // Robolectric creates manifest providers lazily; Picasso.get() needs its provider's context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        addVideo("Basuri lesson 1", "2024-01-05", "file:///nonexistent/thumb.png");
        // The second video has no thumbnail, which the recycled-row check below depends on.
        addVideo("Basuri lesson 2", "2024-02-10", "");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        FirestoreSheet sheet = new FirestoreSheet(FirebaseFirestore.getInstance());
        sheet.show(activity.getSupportFragmentManager(), "");
        // Idling the main looper runs the show transaction, so requireView and the adapter are
        // ready below.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = sheet.requireView().findViewById(R.id.rvVideos);
        assertEquals(2, list.getAdapter().getItemCount());
        // Holders exist only after layout: measuring at exactly 1080 wide and at most 1920 tall,
        // then laying out, makes both rows' holders findable by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Basuri lesson 1", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2024-01-05", ((TextView) first.findViewById(R.id.tv_datepublish)).getText().toString());

        // A recycled row bound to a video with no thumbnail shows no image.
        RecyclerView.ViewHolder recycled = list.findViewHolderForAdapterPosition(0);
        ((ImageView) recycled.itemView.findViewById(R.id.iv_thumbnail)).setImageDrawable(new ColorDrawable(Color.RED));
        // The red drawable is planted first, so a null drawable afterwards proves that binding
        // position 1 cleared the image rather than leaving the old one.
        list.getAdapter().onBindViewHolder(recycled, 1);
        assertNull(((ImageView) recycled.itemView.findViewById(R.id.iv_thumbnail)).getDrawable());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Basuri lesson 2", sheet.selectedVideo.getTitle());

        sheet.requireView().findViewById(R.id.btnClose).performClick();
        // Dismissal is posted, so the looper must run before isAdded turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }
}
