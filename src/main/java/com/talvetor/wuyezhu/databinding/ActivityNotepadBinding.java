/*
 * Looks up the notepad screen's list, add button, note count and empty hint once, when the binding
 * is constructed, and keeps them as final public fields. Each lookup searches only inside the
 * given root, so an id absent from that layout leaves its field null.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.ViewDataBinding;

import com.talvetor1.wuyezhu.R;

/**
 * The views of layout activity_notepad.
 */
public abstract class ActivityNotepadBinding extends ViewDataBinding {
    public final RecyclerView recyclerNotes;
    public final FloatingActionButton fabAdd;
    public final TextView noteCount;
    public final TextView emptyHint;

    protected ActivityNotepadBinding(Object component, View root) {
        super(component, root, 0);
        recyclerNotes = root.findViewById(R.id.recycler_notes);
        fabAdd = root.findViewById(R.id.fab_add);
        noteCount = root.findViewById(R.id.note_count);
        emptyHint = root.findViewById(R.id.empty_hint);
    }
}
