/*
 * Fetches content lists from the API service and unwraps each response with unpackResponse.
 * Through doOnNext, each list is copied into the realm opened with RealmManager's static
 * configuration before it is passed on. fetchStatus adds a check that compares each section
 * version in the newly fetched Status with the stored one, starts a background refresh for each
 * section that changed, and then replaces the stored Status. Strategy sections are first merged
 * into the default realm and then copied. Game servers are not stored; they are mapped into pairs
 * of group name and server names.
 */
package cn.com.nd.mzorkbox.repository2;

import android.content.Context;

import cn.com.nd.mzorkbox.api.ApiClient;
import cn.com.nd.mzorkbox.entity.DiscoverySection;
import cn.com.nd.mzorkbox.entity.ItemCategory;
import cn.com.nd.mzorkbox.entity.NewsSection;
import cn.com.nd.mzorkbox.entity.ReportCategory;
import cn.com.nd.mzorkbox.entity.Status;
import cn.com.nd.mzorkbox.entity.StrategySection;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.pojo.GameServer;
import cn.com.nd.mzorkbox.rx.ErrorHandler;
import cn.com.nd.mzorkbox.rx.RealmCollectionCopier;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ContentRepository {
  /**
   * Set by the constructor, which the static block runs when the class is initialized, so reading
   * it from outside gives the instance.
   */
  public static ContentRepository INSTANCE = null;

  static {
    new ContentRepository();
  }

  private ContentRepository() {
    INSTANCE = this;
  }

  public final Observable<List<NewsSection>> fetchNewsSections() {
    // Nothing runs until the returned Observable is subscribed; each emitted list is copied before
    // subscribers see it.
    Observable observable = ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().getNewsCategories())
        .doOnNext((io.reactivex.functions.Consumer)RealmCollectionCopier.create(RealmManager.getStaticConfig()));
    return observable;
  }

  public final Observable<Status> fetchStatus(Context context) {
    Observable observable = ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().getStatus())
        .doOnNext((io.reactivex.functions.Consumer)StatusChecker.INSTANCE);
    return observable;
  }

  // Refreshes every section whose version differs from the stored status, then stores the new status.
  static final class StatusChecker<T>
  implements io.reactivex.functions.Consumer<Status> {
    StatusChecker() {}

    @Override
    public final void accept(Status status) {
      // The stored Status lives in the static realm; when none exists yet, a fresh Status is
      // compared instead.
      Realm realm = Realm.getInstance(RealmManager.getStaticConfig());
      Status old = (Status)realm.where(Status.class).findFirst();
      if (old == null) {
        old = new Status();
      }
      if (!versionEquals(old.getNewsVersion(), status.getNewsVersion())) {
        // Each refresh subscribes on its own and is not awaited; its failures go to ErrorHandler.
        ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().getNewsCategories())
            .subscribe((io.reactivex.functions.Consumer)RealmCollectionCopier.create(RealmManager.getStaticConfig()), (io.reactivex.functions.Consumer)ErrorHandler.create());
      }
      if (!versionEquals(old.getStrategyTagVersion(), status.getStrategyTagVersion())) {
        // Strategy sections are merged into the default realm first, then copied into the static
        // realm like the others.
        ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().getStrategyCategories())
            .doOnNext(new FunctionConsumer(new UpdateStrategySectionsFunction(ContentRepository.INSTANCE)))
            .subscribe((io.reactivex.functions.Consumer)RealmCollectionCopier.create(RealmManager.getStaticConfig()), (io.reactivex.functions.Consumer)ErrorHandler.create());
      }
      if (!versionEquals(old.getDiscoverVersion(), status.getDiscoverVersion())) {
        ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().getDiscoveryCategories())
            .subscribe((io.reactivex.functions.Consumer)RealmCollectionCopier.create(RealmManager.getStaticConfig()), (io.reactivex.functions.Consumer)ErrorHandler.create());
      }
      if (!versionEquals(old.getItemVersion(), status.getItemVersion())) {
        ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().getShopCategories())
            .subscribe((io.reactivex.functions.Consumer)RealmCollectionCopier.create(RealmManager.getStaticConfig()), (io.reactivex.functions.Consumer)ErrorHandler.create());
      }
      // The old row is deleted before the new one is inserted, so the table holds one Status and
      // findFirst above reads it next time. This runs right after the refreshes are started, not
      // after they finish.
      realm.beginTransaction();
      realm.delete(Status.class);
      realm.insertOrUpdate((RealmModel)status);
      realm.commitTransaction();
      realm.close();
    }

    private static boolean versionEquals(Object first, Object second) {
      // Null-aware equality: two nulls match, and null against a non-null value differs, so a
      // stored null against a new value triggers a refresh.
      return first == null ? second == null : first.equals(second);
    }

    public static final StatusChecker INSTANCE = new StatusChecker();
  }

  // Calls updateStrategySections on the bound repository.
  static final class UpdateStrategySectionsFunction implements kotlin.jvm.functions.Function1 {
    private final ContentRepository receiver;

    UpdateStrategySectionsFunction(ContentRepository receiver) {
      this.receiver = receiver;
    }

    @Override
    public Object invoke(Object o) {
      receiver.updateStrategySections((List)o);
      return kotlin.Unit.INSTANCE;
    }
  }

  public final void updateStrategySections(List<? extends StrategySection> data) {
    // Uses the default configuration, which RealmManager.init sets to the content realm, not the
    // static realm used by the copiers.
    Realm realm = Realm.getDefaultInstance();
    boolean closed = false;
    // On failure the realm is closed quietly and the original exception is rethrown.
    try {
      realm.beginTransaction();
      for (StrategySection strategySection : data) {
        // A section whose id is not stored yet is inserted whole, together with its children.
        if ((long)realm.where(StrategySection.class).equalTo(StrategySection.Companion.getID(), Long.valueOf(strategySection.getId())).count() <= 0L) {
          realm.insertOrUpdate((RealmModel)strategySection);
          continue;
        }
        // For a stored section only the children are merged: each one is written or updated, then
        // appended if missing. Children that are stored but absent from the new data are kept, and
        // the section's own fields are not updated.
        StrategySection origin = (StrategySection)realm.where(StrategySection.class).equalTo(StrategySection.Companion.getID(), Long.valueOf(strategySection.getId())).findFirst();
        for (StrategySection section : strategySection.getChildren()) {
          StrategySection managedChild = (StrategySection)realm.copyToRealmOrUpdate((RealmModel)section);
          if (origin.getChildren().contains(managedChild)) continue;
          ((RealmList)origin.getChildren()).add((RealmModel)managedChild);
        }
      }
      realm.commitTransaction();
    } catch (Exception exception) {
      // Setting closed keeps the finally block from closing the realm a second time.
      closed = true;
      if (realm != null) {
        try {
          realm.close();
        } catch (Exception ignored) {
        }
      }
      throw exception;
    } finally {
      if (!closed && realm != null) {
        realm.close();
      }
    }
  }

  public final Observable<List<StrategySection>> fetchStrategySections() {
    // For each emitted list, the merge into the default realm runs before the copy into the static
    // realm.
    Observable observable = ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().getStrategyCategories())
        .doOnNext(new FunctionConsumer(new UpdateStrategySectionsFunction(this)))
        .doOnNext((io.reactivex.functions.Consumer)RealmCollectionCopier.create(RealmManager.getStaticConfig()));
    return observable;
  }

  public final Observable<List<DiscoverySection>> fetchDiscoverySections() {
    Observable observable = ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().getDiscoveryCategories())
        .doOnNext((io.reactivex.functions.Consumer)RealmCollectionCopier.create(RealmManager.getStaticConfig()));
    return observable;
  }

  public final Observable<List<ItemCategory>> fetchItemCategories() {
    Observable observable = ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().getShopCategories())
        .doOnNext((io.reactivex.functions.Consumer)RealmCollectionCopier.create(RealmManager.getStaticConfig()));
    return observable;
  }

  public final Observable<List<ReportCategory>> fetchReportCategories() {
    Observable observable = ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().getCommentReportTypes())
        .doOnNext((io.reactivex.functions.Consumer)RealmCollectionCopier.create(RealmManager.getStaticConfig()));
    return observable;
  }

  public final Observable<List<android.support.v4.util.Pair<String, List<String>>>> fetchGameServers() {
    // Unlike the other fetches, nothing is written to a realm.
    Observable observable = ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().getGames())
        .map((io.reactivex.functions.Function)GameServerMapper.INSTANCE);
    return observable;
  }

  // Maps each server group to a pair of its name and the names of its servers.
  static final class GameServerMapper<T, R>
  implements io.reactivex.functions.Function {
    GameServerMapper() {}

    @Override
    public Object apply(Object o) {
      return map((List)o);
    }

    public final ArrayList<android.support.v4.util.Pair<String, List<String>>> map(List<GameServer> v) {
      // Example: a group named A with servers s1 and s2 becomes the pair (A, [s1, s2]); the order
      // of groups and servers is kept.
      ArrayList ret = new ArrayList();
      for (GameServer serverGroup : v) {
        Iterable<GameServer> children = (Iterable)serverGroup.getChildren();
        // Sizes the list to the child count when the children form a Collection, otherwise starts
        // at 10.
        Collection serverNames = new ArrayList(children instanceof Collection ? ((Collection)children).size() : 10);
        for (GameServer server : children) {
          serverNames.add(server.getName());
        }
        List serverList = (List)serverNames;
        ret.add(android.support.v4.util.Pair.create(serverGroup.getName(), serverList));
      }
      return ret;
    }

    public static final GameServerMapper INSTANCE = new GameServerMapper();
  }
}
