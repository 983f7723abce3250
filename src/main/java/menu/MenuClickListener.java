/*
 * A click listener whose behaviour is fixed at construction by a target and a mode. In mode 2 it
 * starts QuarivanMainActivityPotrait, using the HomeActivity target as the launching context; in
 * every other mode a click does nothing.
 */
package menu;

import android.content.Intent;
import android.view.View;

import quarivan.basuri.modul.modul.QuarivanMainActivityPotrait;
import quarivan.basuri.modul.ui.HomeActivity;

/**
 * Click handler; {@code mode} selects the action run on {@code target}.
 */
public final class MenuClickListener implements View.OnClickListener {
    /**
     * mode picks the branch and the target type: 2 is HomeActivity. A mismatched target fails
     * with ClassCastException on click.
     */
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 2:
                HomeActivity homeActivity = (HomeActivity) this.target;
                homeActivity.startActivity(new Intent(homeActivity, QuarivanMainActivityPotrait.class));
                return;
        }
    }

    /**
     * Arguments come target first, then mode.
     */
    public MenuClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
