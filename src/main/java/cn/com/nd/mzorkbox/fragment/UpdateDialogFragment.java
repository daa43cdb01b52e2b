/*
 * Update prompt that shows the new version and its description. newInstance stores the
 * VersionResponse in the arguments, and onCreateDialog reads it into version and builds a
 * non-cancelable AlertDialog. onResume then replaces the positive button's handler with
 * DownloadClickListener, which reads version.
 */
package cn.com.nd.mzorkbox.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.base.BaseDialogFragment;
import cn.com.nd.mzorkbox.pojo.VersionResponse;

public class UpdateDialogFragment extends BaseDialogFragment {
    /**
     * Package-private so DownloadClickListener can read the url. It stays null until
     * onCreateDialog runs.
     */
    VersionResponse version;

    public static UpdateDialogFragment newInstance(VersionResponse version) {
        Bundle args = new Bundle();
        // Kept in the arguments so the version survives fragment recreation and is read back in
        // onCreateDialog.
        args.putSerializable("version", version);
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(args);
        fragment.setStyle(1, 0);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.version = (VersionResponse)this.getArguments().getSerializable("version");
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity()).setMessage("有新版本:" + this.version.version + "\n\n详情：\n" + this.version.desciption).setPositiveButton(R.string.update_now, EmptyClickListener.getInstance()).setCancelable(false);
        // Only type 1 gets an update-later button. Any other type, or null, leaves update now as
        // the only way out of the dialog.
        if (Long.valueOf(1L).equals(this.version.type)) {
            builder.setNegativeButton(R.string.update_later, DismissClickListener.getInstance());
        }

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // By onResume the dialog is shown, so getButton(-1), the positive button, exists. The null
        // check covers a fragment that has no dialog.
        AlertDialog dialog = (AlertDialog)this.getDialog();
        if (dialog != null) {
            // The positive button is handled here so a click does not close the dialog by itself
            Button btn = dialog.getButton(-1);
            btn.setOnClickListener(DownloadClickListener.create(this));
        }
    }
}
