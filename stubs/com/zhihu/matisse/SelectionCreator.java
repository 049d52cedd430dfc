// Stand-in for Matisse's SelectionCreator (com.zhihu.android:matisse:0.5.2-beta4), which no registry serves
// here: holds the picker options and starts the picker for a result (a system ACTION_GET_CONTENT
// chooser for the chosen types, several pictures when more than one may be picked).
package com.zhihu.matisse;

import android.content.Intent;

import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public void forResult(int requestCode) {
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.toString();
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        // A boolean with no count, so the chooser takes any number; Matisse holds to
        // maxSelectable.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        matisse.getActivity().startActivityForResult(intent, requestCode);
    }
}
