/*
 * Builds the home screen and seeds the song list other screens read. onCreate looks up four
 * required buttons from the inflated layout and throws if any is missing. When all are found it
 * keeps the screen on, gets the Firestore instance, pairs each title with the raw-resource URI at
 * the same index, sets the "addSong" preference flag, and posts the list as a sticky EventBus
 * event before wiring the button listeners. Pressing back ends the whole process rather than
 * returning to an earlier screen.
 */
package quarivan.basuri.modul.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import button.ButtonClickListener;

import app.click.ActionClickListener;

import com.google.firebase.firestore.FirebaseFirestore;

import org.greenrobot.eventbus.EventBus;

import menu.MenuClickListener;

import model.MediaItem;

import quarivan.basuri.modul.R;

import app.preferences.AppPreferences;

import views.HomeBinding;

import java.util.ArrayList;

public final class HomeActivity extends BaseActivity {

    public HomeBinding binding;

    public ArrayList<MediaItem> songs = new ArrayList<>();

    public final String[] songTitles = {"Basuri Sample 1 ", "Basuri Sample 2", "Basuri Sample 3", "Basuri Sample 4", "Basuri Sample 5", "Basuri Sample 6"};
    public final String[] songRawPaths = {"android.resource://quarivan.basuri.modul/raw/bbb", "android.resource://quarivan.basuri.modul/raw/ccc", "android.resource://quarivan.basuri.modul/raw/aaa_", "android.resource://quarivan.basuri.modul/raw/bbb_", "android.resource://quarivan.basuri.modul/raw/ccc_", "android.resource://quarivan.basuri.modul/raw/xxx"};

    public com.google.firebase.firestore.FirebaseFirestore firestore;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so the layout's root view becomes the content view directly.
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // Id reported when a required view is missing from the layout
        int missingId = R.id.btn1;
        // missingId is advanced just before each lookup, so the exception names the first absent
        // button; e.g. if btn1 and btn2 are found but btn3 is not, it reports btn3.
        AppCompatButton btn1 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn1);
        if (btn1 != null) {
            missingId = R.id.btn2;
            AppCompatButton btn2 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn2);
            if (btn2 != null) {
                missingId = R.id.btn3;
                AppCompatButton btn3 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn3);
                if (btn3 != null) {
                    missingId = R.id.btn4;
                    AppCompatButton btn4 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn4);
                    if (btn4 != null) {
                        // The cast requires the layout's root element to be a RelativeLayout.
                        RelativeLayout root = (RelativeLayout) view;
                        binding = new HomeBinding(root, btn1, btn2, btn3, btn4);
                        setContentView(root);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                        firestore = com.google.firebase.firestore.FirebaseFirestore.getInstance();

                        // The field was assigned just above, so the null check inside makes this
                        // call do nothing here.
                        initFirestore();

                        // Bounded by songTitles.length, so songRawPaths must be at least as long;
                        // both hold six entries, and index i of one pairs with index i of the
                        // other.
                        for (int i = 0; i < songTitles.length; i++) {
                            MediaItem item = new MediaItem();
                            item.setTitle(songTitles[i]);
                            item.setPathRaw(songRawPaths[i]);
                            songs.add(item);
                        }

                        // The constructed object is discarded; only the call runs before
                        // AppPreferences.sharedPref is read on the next line.
                        new AppPreferences(this);
                        SharedPreferences.Editor editor = AppPreferences.sharedPref.edit();
                        editor.putBoolean("addSong", true);
                        // apply writes the flag in the background without waiting, unlike commit.
                        editor.apply();

                        // Post the song list as a sticky event
                        // Stored under the list's runtime class, so a later list of the same class
                        // replaces this one.
                        EventBus.getDefault().postSticky(songs);

                        binding.btn1.setOnClickListener(new ButtonClickListener(this, 3));
                        // Text set here replaces whatever the layout gives btn2.
                        binding.btn2.setText("PLay Quarivan Basuri");
                        binding.btn2.setOnClickListener(new ActionClickListener(this, 4));
                        binding.btn3.setOnClickListener(new MenuClickListener(this, 2));
                        binding.btn4.setOnClickListener(new app.permission.ActionClickListener(this, 2));
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; getResourceName gives the full
        // resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The Firestore instance is the one FirestoreSheet reads; it must be held before a button opens it.
     */
    public void initFirestore() {
        // Only fetches when the field is still null, so repeated calls keep the same instance.
        if (firestore == null) {
            firestore = com.google.firebase.firestore.FirebaseFirestore.getInstance();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

        @Override
        public void onBackPressed() {
            
        // The task is sent to the background and the activity finished, then System.exit(1) ends
        // the process with status 1, so nothing after it runs; super.onBackPressed is not called.
        moveTaskToBack(true);
        finish();
        System.exit(1);

        }

}
