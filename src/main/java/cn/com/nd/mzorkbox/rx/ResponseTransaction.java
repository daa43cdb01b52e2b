package cn.com.nd.mzorkbox.rx;

import io.realm.Realm;

/**
 * Passes the mapper's realmClass to realm.c. ResponseMapper only builds this when that class is
 * non-null.
 */
final class ResponseTransaction implements Realm.a_2 {

    private final ResponseMapper mapper;

    private ResponseTransaction(ResponseMapper mapper) {
        this.mapper = mapper;
    }

    public static Realm.a_2 of(ResponseMapper mapper) {
        return new ResponseTransaction(mapper);
    }

    @Override
    public void a(Realm realm) {
        realm.c(mapper.realmClass);
    }
}
