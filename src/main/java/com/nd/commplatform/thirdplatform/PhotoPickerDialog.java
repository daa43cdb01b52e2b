/*
 * Builds an AlertDialog whose body is an inflated layout under a 20-pixel blank strip, with four
 * views found by id all sending their clicks to this dialog. onClick passes the tapped view to the
 * listener given through setClickListener, if there is one, and then always cancels the dialog.
 * Callers therefore tell the choices apart by the view's id. The listener is read only when a
 * click happens, so it may be set any time before that.
 */
package com.nd.commplatform.thirdplatform;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.commplatform.r.R;

class PhotoPickerDialog extends AlertDialog implements View.OnClickListener{

    private Context context;
    private LayoutInflater inflater;
    private LinearLayout container;
    private View.OnClickListener clickListener;

    public PhotoPickerDialog(Context context){
        super(context);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout topBlank = new LinearLayout(this.context);
        // -1 is MATCH_PARENT width, and the row is 20 pixels high; it only pads the space above
        // the inflated layout.
        container.addView(topBlank, new LinearLayout.LayoutParams(-1, 20));

        LinearLayout dialogView = (LinearLayout) inflater.inflate(R.layout.nd_more_info_edit_head_dialog, null);
        View localAlbumBtn = dialogView.findViewById(R.id.nd_local_album_btn);
        localAlbumBtn.setOnClickListener(this);
        View cameraBtn = dialogView.findViewById(R.id.nd_pz_btn);
        cameraBtn.setOnClickListener(this);
        View returnBtn = dialogView.findViewById(R.id.nd_return);
        returnBtn.setOnClickListener(this);
        View cancelBtn = dialogView.findViewById(R.id.nd_cancel_btn);
        // Only the cancel view is made visible here; the other three keep whatever visibility the
        // layout gives them.
        cancelBtn.setVisibility(View.VISIBLE);
        cancelBtn.setOnClickListener(this);

        // -1 by -2 means full width and wrap-content height, centred horizontally inside the
        // vertical container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(dialogView, params);
        setView(container);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null){
            clickListener.onClick(v);
        }
        // cancel runs after the listener returns, so anything the listener does happens while this
        // dialog is still showing.
        cancel();
    }
}
