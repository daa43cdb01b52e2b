package cn.com.nd.mzorkbox.fragment;

// Adapts a Kotlin function to an Rx consumer.
final class InvokeConsumer implements io.a.d.e_2 {

    private final c.d.a.b_2 callback;

    InvokeConsumer(c.d.a.b_2 callback){
        this.callback = callback;
    }

    @Override
    public final void a(Object it) {
        this.callback.a(it);
    }
}
