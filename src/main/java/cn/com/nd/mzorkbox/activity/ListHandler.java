package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.fragment.AreaPickerDialogFragment;
import io.a.d.e_2;
import java.util.List;

final class ListHandler implements e_2 {
    private static final ListHandler INSTANCE = new ListHandler();

    private ListHandler() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        // This calls a static method on AreaPickerDialogFragment, so no fragment instance is
        // needed here.
        AreaPickerDialogFragment.setServerData((List) o);
    }
}
