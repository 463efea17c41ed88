/*
 * Shows three text rows at the bottom of the screen, full width. The rows are built in code with
 * fixed ids, so onClick can tell which row was pressed. Take-photo launches the camera and album
 * launches the image picker, each through the host activity with its own request code. Every press
 * ends by dismissing the sheet. A view binding is made over the rows when the dialog is created
 * and is released when the view is destroyed.
 */
package com.mellevel.bipolite.widget.picker.photo_picker;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellevel.bipolite.R;

/**
 * The avatar sheet: take a photo, choose one from the album, or cancel. The camera or album
 * answers the host activity's onActivityResult with {@link #REQUEST_TAKE_PHOTO} or
 * {@link #REQUEST_CHOOSE_PHOTO}.
 */
public class HnEditHeaderDialog extends DialogFragment {

    /**
     * Both codes reach the activity's onActivityResult, because the intents are started on the
     * activity, not on this fragment.
     */
    public static final int REQUEST_TAKE_PHOTO = 2001;
    public static final int REQUEST_CHOOSE_PHOTO = 2002;

    /**
     * Null until onCreateDialog runs, and null again after onDestroyView.
     */
    private HnEditHeaderDialog_ViewBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item(R.id.tv_take_photo, getString(R.string.coreui_take_photo)));
        root.addView(item(R.id.tv_galley, getString(R.string.coreui_choose_from_album)));
        root.addView(item(R.id.tv_cancel, getString(android.R.string.cancel)));
        // The binding is made after all three rows are added, so it sees every row id.
        binding = new HnEditHeaderDialog_ViewBinding(this, root);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and only as tall as the rows, docked at the bottom by the gravity above.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView item(int id, String text) {
        TextView view = new TextView(getActivity());
        view.setId(id);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 14 dp in pixels: at density 2 this gives 28 px on each side.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /**
     * Only the two photo ids start an activity. Cancel, or any other id, just dismisses.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_take_photo) {
            getActivity().startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        } else if (id == R.id.tv_galley) {
            getActivity().startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CHOOSE_PHOTO);
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // unbind runs once per binding; nulling the field makes any later call a no-op.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        super.onDestroyView();
    }
}
