/*
 * Writes the chosen position into the static MainActivity.selectedIndex, which
 * V2RayController.start reads; clearing the selection leaves the old index in place.
 */
package ui;

import android.view.View;
import android.widget.AdapterView;

import dev.renrino.elx.MainActivity;

/**
 * The spinner's choice becomes the server that connects.
 */
public final class ServerSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        MainActivity.selectedIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
