/*
 * Maps inflated layouts to their generated binding classes for the data binding framework. Two
 * static tables drive it: INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local index from 1
 * to 15 that getDataBinder switches on, and InnerLayoutIdLookup turns a root view tag string back
 * into the R.layout id for getLayoutId. Each layout's tag text appears both in the switch and in
 * that map, so adding or renaming a layout means editing both tables and the switch together.
 * Unknown ids yield null or 0, and collectDependencies names three further mappers.
 */
package com.talvetor.wuyezhu;

import app.text.TextHelper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvetor.wuyezhu.databinding.ActivityBaseBindingImpl;
import com.talvetor.wuyezhu.databinding.ActivityLockPermissionDialogBindingImpl;
import com.talvetor.wuyezhu.databinding.ActivityNotepadBindingImpl;
import com.talvetor.wuyezhu.databinding.ActivityNotepadEditBindingImpl;
import com.talvetor.wuyezhu.databinding.ActivityWallpaperGalleryBindingImpl;
import com.talvetor.wuyezhu.databinding.ActivityWallpaperPreviewBindingImpl;
import com.talvetor.wuyezhu.databinding.ActivityWidgetGalleryBindingImpl;
import com.talvetor.wuyezhu.databinding.FragmentBaseBindingImpl;
import com.talvetor.wuyezhu.databinding.FragmentHomeBindingImpl;
import com.talvetor.wuyezhu.databinding.FragmentLockPermissionDialogBindingImpl;
import com.talvetor.wuyezhu.databinding.FragmentMainBindingImpl;
import com.talvetor.wuyezhu.databinding.FragmentProfileBindingImpl;
import com.talvetor.wuyezhu.databinding.FragmentWallpaperGalleryBindingImpl;
import com.talvetor.wuyezhu.databinding.FragmentWallpaperPreviewBindingImpl;
import com.talvetor.wuyezhu.databinding.FragmentWidgetGalleryBindingImpl;
import com.talvetor1.wuyezhu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, only static tables, so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the case numbers of the switch below;
     * SparseIntArray.get returns 0 for an absent key, which is why numbering starts at 1.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

    static {
        // Insertion order does not matter, but each number must match exactly one case label and
        // that layout's tag check.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_permission_dialog, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notepad, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notepad_edit, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_gallery, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_preview, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_gallery, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lock_permission_dialog, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper_gallery, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper_preview, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widget_gallery, 15);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Absent ids read as 0 here, so no separate contains check is needed before the comparison
        // below.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Unknown layouts skip the tag check entirely and fall through to return null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Only known layouts require a tag, since the tag is what confirms which layout the
            // view was inflated from.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its layout's tag ending in _0; a view with a known layout id
            // but a different tag is an error, not a null.
            switch (localizedLayoutId) {
                case 1:
                    // Example: layoutId R.layout.fragment_home maps to 9, the tag must equal
                    // "layout/fragment_home_0", and a FragmentHomeBindingImpl wrapping the view is
                    // returned.
                    if ("layout/activity_base_0".equals(tag)) {
                        return new ActivityBaseBindingImpl(component, view);
                    }
                    // The exception text is built by passing the received tag and this message
                    // prefix to TextHelper.appendObject.
                    throw new IllegalArgumentException(TextHelper.appendObject(tag, "The tag for activity_base is invalid. Received: "));
                case 2:
                    if ("layout/activity_lock_permission_dialog_0".equals(tag)) {
                        return new ActivityLockPermissionDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObject(tag, "The tag for activity_lock_permission_dialog is invalid. Received: "));
                case 3:
                    if ("layout/activity_notepad_0".equals(tag)) {
                        return new ActivityNotepadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObject(tag, "The tag for activity_notepad is invalid. Received: "));
                case 4:
                    if ("layout/activity_notepad_edit_0".equals(tag)) {
                        return new ActivityNotepadEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObject(tag, "The tag for activity_notepad_edit is invalid. Received: "));
                case 5:
                    if ("layout/activity_wallpaper_gallery_0".equals(tag)) {
                        return new ActivityWallpaperGalleryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObject(tag, "The tag for activity_wallpaper_gallery is invalid. Received: "));
                case 6:
                    if ("layout/activity_wallpaper_preview_0".equals(tag)) {
                        return new ActivityWallpaperPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObject(tag, "The tag for activity_wallpaper_preview is invalid. Received: "));
                case 7:
                    if ("layout/activity_widget_gallery_0".equals(tag)) {
                        return new ActivityWidgetGalleryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObject(tag, "The tag for activity_widget_gallery is invalid. Received: "));
                case 8:
                    if ("layout/fragment_base_0".equals(tag)) {
                        return new FragmentBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObject(tag, "The tag for fragment_base is invalid. Received: "));
                case 9:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObject(tag, "The tag for fragment_home is invalid. Received: "));
                case 10:
                    if ("layout/fragment_lock_permission_dialog_0".equals(tag)) {
                        return new FragmentLockPermissionDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObject(tag, "The tag for fragment_lock_permission_dialog is invalid. Received: "));
                case 11:
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new FragmentMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObject(tag, "The tag for fragment_main is invalid. Received: "));
                case 12:
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObject(tag, "The tag for fragment_profile is invalid. Received: "));
                case 13:
                    if ("layout/fragment_wallpaper_gallery_0".equals(tag)) {
                        return new FragmentWallpaperGalleryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObject(tag, "The tag for fragment_wallpaper_gallery is invalid. Received: "));
                case 14:
                    if ("layout/fragment_wallpaper_preview_0".equals(tag)) {
                        return new FragmentWallpaperPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObject(tag, "The tag for fragment_wallpaper_preview is invalid. Received: "));
                case 15:
                    if ("layout/fragment_widget_gallery_0".equals(tag)) {
                        return new FragmentWidgetGalleryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObject(tag, "The tag for fragment_widget_gallery is invalid. Received: "));
            }
        }
        // Reached only for layout ids missing from the table; a switch miss cannot happen while
        // every stored value from 1 to 15 has a case.
        return null;
    }

    /**
     * Multi-root variant that never returns a binding: it returns null when the array is null or
     * empty, the layout is unknown, or the first view has a tag, and throws only when a known
     * layout's first view has no tag.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The checks short-circuit left to right, so views[0] is read only after the array is
        // known to be non-null and non-empty.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse lookup from a root view tag string to its R.layout id, returning 0 when the tag is
     * null or is not one of the fifteen keys in InnerLayoutIdLookup.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // Example: "layout/fragment_main_0" yields R.layout.fragment_main, while
        // "layout/fragment_main_1" is absent and yields 0.
        if (tag == null || (tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    /**
     * Looks up the name of a binding variable id; only id 0 is registered, as "_all", and any
     * other id yields null from SparseArray.get.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localId) {
        return (String) InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Builds a new list on every call holding three further mappers: the library's base adapters
     * mapper and the mappers of the com.special.integration and com.special.synthesize packages.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Initial capacity 3 matches the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.special.integration.DataBinderMapperImpl());
        result.add(new com.special.synthesize.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the only binding variable name this module registers; the class is abstract and used
     * only for its static table.
     */
    public abstract static class InnerBrLookup {
        public static final SparseArray sKeys = new SparseArray(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Tag-to-layout map read by getLayoutId; its fifteen keys must stay identical to the tag
     * strings checked in getDataBinder.
     */
    public abstract static class InnerLayoutIdLookup {
        public static final HashMap sKeys = new HashMap(15);

        static {
            // Every key has the form "layout/<name>_0" and maps to the R.layout id of the same
            // name, mirroring INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout/activity_base_0", Integer.valueOf(R.layout.activity_base));
            sKeys.put("layout/activity_lock_permission_dialog_0", Integer.valueOf(R.layout.activity_lock_permission_dialog));
            sKeys.put("layout/activity_notepad_0", Integer.valueOf(R.layout.activity_notepad));
            sKeys.put("layout/activity_notepad_edit_0", Integer.valueOf(R.layout.activity_notepad_edit));
            sKeys.put("layout/activity_wallpaper_gallery_0", Integer.valueOf(R.layout.activity_wallpaper_gallery));
            sKeys.put("layout/activity_wallpaper_preview_0", Integer.valueOf(R.layout.activity_wallpaper_preview));
            sKeys.put("layout/activity_widget_gallery_0", Integer.valueOf(R.layout.activity_widget_gallery));
            sKeys.put("layout/fragment_base_0", Integer.valueOf(R.layout.fragment_base));
            sKeys.put("layout/fragment_home_0", Integer.valueOf(R.layout.fragment_home));
            sKeys.put("layout/fragment_lock_permission_dialog_0", Integer.valueOf(R.layout.fragment_lock_permission_dialog));
            sKeys.put("layout/fragment_main_0", Integer.valueOf(R.layout.fragment_main));
            sKeys.put("layout/fragment_profile_0", Integer.valueOf(R.layout.fragment_profile));
            sKeys.put("layout/fragment_wallpaper_gallery_0", Integer.valueOf(R.layout.fragment_wallpaper_gallery));
            sKeys.put("layout/fragment_wallpaper_preview_0", Integer.valueOf(R.layout.fragment_wallpaper_preview));
            sKeys.put("layout/fragment_widget_gallery_0", Integer.valueOf(R.layout.fragment_widget_gallery));
        }
    }
}
