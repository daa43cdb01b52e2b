package cn.com.nd.mzorkbox.rx;

import io.realm.Realm;

/**
 * Passes the mapper's realmClass to realm.delete. ResponseMapper only builds this when that class is
 * non-null.
 */
final class ResponseTransaction implements Realm.Transaction {

    private final ResponseMapper mapper;

    private ResponseTransaction(ResponseMapper mapper) {
        this.mapper = mapper;
    }

    public static Realm.Transaction of(ResponseMapper mapper) {
        return new ResponseTransaction(mapper);
    }

    @Override
    public void execute(Realm realm) {
        realm.delete(mapper.realmClass);
    }
}
