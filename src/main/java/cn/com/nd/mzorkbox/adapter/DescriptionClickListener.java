/*
 * On a tap, shows the key's description as a short toast. CdKeyAdapter attaches this listener only
 * when the description is non-empty.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.com.nd.mzorkbox.entity.CDKey;

final class DescriptionClickListener implements View.OnClickListener {

    private final Context context;

    private final CDKey key;

    private DescriptionClickListener(Context context, CDKey key) {
        this.context = context;
        this.key = key;
    }

    public static View.OnClickListener create(Context context, CDKey key) {
        return new DescriptionClickListener(context, key);
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(this.context, (CharSequence) this.key.getDescription(), 0).show();
    }
}
