/*
 * Passes each incoming List to AreaPickerDialogFragment's static setServerData without checking
 * element types; the handler keeps no state and is shared as one instance.
 */
package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.fragment.AreaPickerDialogFragment;
import io.reactivex.functions.Consumer;
import java.util.List;

final class ListHandler implements Consumer {
    private static final ListHandler INSTANCE = new ListHandler();

    private ListHandler() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        AreaPickerDialogFragment.setServerData((List) o);
    }
}
