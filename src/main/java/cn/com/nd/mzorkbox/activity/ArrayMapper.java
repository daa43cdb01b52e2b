package cn.com.nd.mzorkbox.activity;

import io.reactivex.functions.Function;

final class ArrayMapper implements Function {
    private static final ArrayMapper INSTANCE = new ArrayMapper();

    private ArrayMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The startup zip's combiner (MainActivity.checkNetworkAndLoad): every source has emitted;
        // the value itself is unused.
        return 0;
    }
}
