// Replacement for NiceSpinner: shows the selected item; a click opens the list to choose another.
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends AppCompatTextView {
    private List<String> items = new ArrayList<>();
    private int selectedIndex;
    private OnSpinnerItemSelectedListener listener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opens a dialog with every item, unlike NiceSpinner, whose drop-down list leaves out the
        // selected item.
        setOnClickListener(v -> new AlertDialog.Builder(getContext())
                .setItems(items.toArray(new String[0]), (d, which) -> select(which)).show());
    }

    public void attachDataSource(List<String> dataset) {
        items = dataset;
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        setText(items.get(index));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }

    public void select(int position) {
        setSelectedIndex(position);
        if (listener != null) listener.onItemSelected(this, this, position, position);
    }
}
