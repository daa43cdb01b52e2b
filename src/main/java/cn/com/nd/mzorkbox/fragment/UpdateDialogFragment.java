package cn.com.nd.mzorkbox.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.c_2;
import android.widget.Button;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.base.BaseDialogFragment;
import cn.com.nd.mzorkbox.pojo.VersionResponse;

public class UpdateDialogFragment extends BaseDialogFragment {
    VersionResponse version;

    public static UpdateDialogFragment newInstance(VersionResponse version) {
        Bundle args = new Bundle();
        args.putSerializable("version", version);
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(args);
        fragment.a(1, 0);
        return fragment;
    }

    @Override
    public Dialog a(Bundle savedInstanceState) {
        this.version = (VersionResponse)this.getArguments().getSerializable("version");
        c_2.a_2 builder = new c_2.a_2(this.getActivity()).b("有新版本:" + this.version.version + "\n\n详情：\n" + this.version.desciption).a(R.string.update_now, EmptyClickListener.getInstance()).a(false);
        if (Long.valueOf(1L).equals(this.version.type)) {
            builder.b(R.string.update_later, DismissClickListener.getInstance());
        }

        c_2 dialog = builder.b();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        c_2 dialog = (c_2)this.b();
        if (dialog != null) {
            // The positive button is handled here so a click does not close the dialog by itself
            Button btn = dialog.a(-1);
            btn.setOnClickListener(DownloadClickListener.create(this));
        }
    }
}
