/*
 * Prepares a clean backend for repository tests and lets them wait for asynchronous results on the
 * main looper. start resets the shared server, initialises ApiClient and empties both Realms.
 * await subscribes and then hands off to idleUntil, which pumps the looper until a condition
 * holds. A test calls start before any await, so its requests reach a server at its seed.
 */
package cn.com.nd.mzorkbox.repository;

import android.os.Looper;

import cn.com.nd.mzorkbox.api.ApiClient;
import cn.com.nd.mzorkbox.repository2.RealmManager;

import io.reactivex.Observable;
import io.realm.Realm;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * For repository tests: the stand-in REST server back at its seed, ApiClient pointed at it and initialised as the app
 * does, both Realms (content and static, set up by App through RealmManager.init) empty.
 */
public final class ServerFixture {
    private ServerFixture() {
    }

    public static ApiServer start() {
        // Runs before the server reset, so whatever an earlier app fixture left open is closed
        // first.
        cn.com.nd.mzorkbox.AppFixture.closeLast();
        // One server instance is shared by all tests; reset brings its data back to the seed.
        ApiServer server = ApiServer.shared();
        server.reset();
        ApiClient.instance.init(RuntimeEnvironment.getApplication());
        clear(Realm.getDefaultInstance());
        clear(Realm.getInstance(RealmManager.getStaticConfig()));
        return server;
    }

    /**
     * Deletes everything in one transaction and then closes the instance the caller opened, so no
     * open instance is left behind.
     */
    private static void clear(Realm realm) {
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }

    /** Subscribes and runs the main looper, where ApiClient delivers, until the first value; an error fails the test. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Observable<T> source) throws InterruptedException {
        AtomicReference<Object> box = new AtomicReference<>();
        // Values and errors go into the same box. RxJava allows no null items, so a non-null box
        // means something arrived. A source that completes without a value never fills the box and
        // ends in the 1000-round failure.
        source.subscribe(box::set, box::set);
        idleUntil(() -> box.get() != null);
        // An error becomes the cause of the assertion failure, so its stack trace shows up in the
        // test report.
        if (box.get() instanceof Throwable) throw new AssertionError((Throwable) box.get());
        return (T) box.get();
    }

    /** Runs the main looper until done holds; fails after 1000 rounds of at least 10 ms each. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // done is checked before each idle, so a condition already true returns without running
        // the looper. Otherwise the loop makes up to 1000 idles with a 10 ms sleep after each, at
        // least about ten seconds before it gives up.
        for (int round = 0; !done.getAsBoolean(); round++, Thread.sleep(10)) {
            if (round == 1000) throw new AssertionError("nothing within 1000 rounds");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
