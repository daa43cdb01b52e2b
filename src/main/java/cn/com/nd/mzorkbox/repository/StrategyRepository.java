/*
 * Fetches guides for a character and category pair and keeps a local record of the version range
 * seen for that pair. Each fetch method reads the stored highest or lowest version and sends it to
 * getGuides. On each emitted list it calls saveStrategies, which widens the StrategyVersion range
 * and stores each strategy with its sections linked. queryStrategies reads stored guides back with
 * optional filters. One instance is created at class load into instance.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.entity.Strategy;
import cn.com.nd.mzorkbox.entity.StrategySection;
import cn.com.nd.mzorkbox.entity.StrategyVersion;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public final class StrategyRepository {
    public static StrategyRepository instance;

    static {
        new StrategyRepository();
    }

    private StrategyRepository() {
        instance = this;
    }

    /**
     * Each strategy is written in its own Realm instance and transaction, so strategies committed
     * earlier stay stored if a later one fails. character and category are recorded exactly as
     * given, null included.
     */
    private final void saveStrategies(final List<? extends Strategy> list, final Long character, final Long category) {
        Observable.fromIterable((Iterable) list).subscribe((Consumer) new Consumer<Strategy>() {
            @Override
            public final void accept(final Strategy strategy) {
                try (Realm defaultRealm = Realm.getDefaultInstance()) {
                    defaultRealm.executeTransaction((Realm.Transaction) new Realm.Transaction() {
                        @Override
                        public final void execute(Realm realm) {
                            StrategyVersion findStrategyVersion = StrategyRepository.instance.findStrategyVersion(realm, character, category);
                            long version = strategy.getVersion();
                            // Keep the known version range for this character/category pair up to date
                            if (version > 0) {
                                // For example, a stored range of 5 to 12 becomes 5 to 15 for
                                // version 15, or 3 to 12 for version 3. A version of 0 or less
                                // leaves the range untouched and creates no record.
                                if (findStrategyVersion == null) {
                                    // The first positive version seen for a pair becomes both its
                                    // minimum and its maximum.
                                    findStrategyVersion = realm.createObject(StrategyVersion.class);
                                    findStrategyVersion.setMaxVersion(version);
                                    findStrategyVersion.setMinVersion(version);
                                    findStrategyVersion.setCharacter(character);
                                    findStrategyVersion.setCategory(category);
                                } else {
                                    if (version > findStrategyVersion.getMaxVersion()) {
                                        findStrategyVersion.setMaxVersion(version);
                                    }
                                    if (version < findStrategyVersion.getMinVersion()) {
                                        findStrategyVersion.setMinVersion(version);
                                    }
                                }
                            }
                            // Section ids from getCategoryList are resolved to stored
                            // StrategySection objects. Ids with no stored section are skipped, so
                            // the strategy links only sections that are already present.
                            final RealmList realmList = new RealmList();
                            Observable.fromIterable((Iterable) strategy.getCategoryList()).subscribe((Consumer) new Consumer<Integer>() {
                                @Override
                                public final void accept(Integer sectionId) {
                                    StrategySection strategySection = (StrategySection) realm.where(StrategySection.class).equalTo(StrategySection.Companion.getID(), sectionId).findFirst();
                                    if (strategySection != null) {
                                        realmList.add((RealmModel) strategySection);
                                    }
                                }
                            });
                            // Sections must be set before insertOrUpdate, or the stored strategy
                            // would not carry these links.
                            strategy.setSections(realmList);
                            defaultRealm.insertOrUpdate((RealmModel) strategy);
                        }
                    });
                }
            }
        });
    }

    /**
     * Both fields must match, so each character and category pair keeps its own range. findFirst
     * returns null when the pair has no record.
     */
    private final StrategyVersion findStrategyVersion(Realm realm, Long character, Long category) {
        return (StrategyVersion) realm.where(StrategyVersion.class).equalTo(StrategyVersion.Companion.getCATEGORY(), category)
                .equalTo(StrategyVersion.Companion.getCHARACTER(), character).findFirst();
    }

    /**
     * Returns 0 when no range has been recorded for the pair, and that 0 is the value sent on a
     * first fetch.
     */
    private final long loadMaxVersion(Long character, Long category) {
        try (Realm realm = Realm.getDefaultInstance()) {
            long maxVersion = 0;
            StrategyRepository strategyRepository = instance;
            StrategyVersion findStrategyVersion = strategyRepository.findStrategyVersion(realm, character, category);
            if (findStrategyVersion != null) {
                maxVersion = findStrategyVersion.getMaxVersion();
            }
            return maxVersion;
        }
    }

    /**
     * Mirrors loadMaxVersion but returns the lowest recorded version, again 0 when the pair has no
     * record.
     */
    private final long loadMinVersion(Long character, Long category) {
        try (Realm realm = Realm.getDefaultInstance()) {
            long minVersion = 0;
            StrategyRepository strategyRepository = instance;
            StrategyVersion findStrategyVersion = strategyRepository.findStrategyVersion(realm, character, category);
            if (findStrategyVersion != null) {
                minVersion = findStrategyVersion.getMinVersion();
            }
            return minVersion;
        }
    }

    public final Observable<List<Strategy>> fetchLatestStrategies(final Long character, final Long category) {
        // A null character or category is sent to the service as 0. The version lookup and
        // saveStrategies keep the original values, null included. doOnNext stores each list before
        // it reaches subscribers.
        Observable<List<Strategy>> observable = ObservableExtensionsKt.unpackResponse(ApiHolder.service.getGuides(0, loadMaxVersion(character, category), character != null ? character.longValue() : 0L, category != null ? category.longValue() : 0L, 30)).doOnNext((Consumer) new Consumer<List<? extends Strategy>>() {
            @Override
            public final void accept(List<? extends Strategy> list) {
                StrategyRepository.instance.saveStrategies(list, character, category);
            }
        });
        return observable;
    }

    public final RealmResults<Strategy> queryStrategies(Realm realm, Long character, Long category) {
        RealmQuery<Strategy> query = realm.where(Strategy.class).notEqualTo(Strategy.Companion.getREMOVED(), (Boolean) true);
        if (character != null) {
            // A null character adds no filter. A value of 0 matches any strategy whose character
            // is not 0, and any other value needs an exact match.
            if (character.longValue() != 0) {
                query.equalTo(Strategy.Companion.getCHARACTER(), character);
            } else {
                query.notEqualTo(Strategy.Companion.getCHARACTER(), (Integer) 0);
            }
        }
        if (category != null) {
            if (category.longValue() != 0) {
                // Matches strategies linked to at least one section with this id. A category of 0
                // instead requires a non-empty section list, and null adds no section filter.
                query.equalTo("sections.id", category);
            } else {
                query.isNotEmpty(Strategy.Companion.getSECTIONS());
            }
        }
        RealmResults<Strategy> results = query.findAllSorted(Strategy.Companion.getTIME(), Sort.DESCENDING);
        return results;
    }

    public final Observable<List<Strategy>> fetchUpdatedStrategies(final Long character, final Long category) {
        // Same flow as fetchLatestStrategies, but it sends 1 and the lowest recorded version
        // instead of 0 and the highest.
        Observable<List<Strategy>> observable = ObservableExtensionsKt.unpackResponse(ApiHolder.service.getGuides(1, loadMinVersion(character, category), character != null ? character.longValue() : 0L, category != null ? category.longValue() : 0L, 30)).doOnNext((Consumer) new Consumer<List<? extends Strategy>>() {
            @Override
            public final void accept(List<? extends Strategy> list) {
                StrategyRepository.instance.saveStrategies(list, character, category);
            }
        });
        return observable;
    }
}
