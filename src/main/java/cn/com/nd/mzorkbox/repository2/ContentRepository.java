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

import io.a.h_2;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ContentRepository {
  /**
   * Assigned by the constructor that the static block runs, so it is set once the class is loaded.
   */
  public static ContentRepository INSTANCE = null;

  static {
    new ContentRepository();
  }

  private ContentRepository() {
    INSTANCE = this;
  }

  /**
   * Each emitted list is also handed to RealmCollectionCopier bound to the static configuration.
   */
  public final h_2<List<NewsSection>> fetchNewsSections() {
    h_2 observable = ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().newsSections())
        .b((io.a.d.e_2)RealmCollectionCopier.create(RealmManager.getStaticConfig()));
    return observable;
  }

  public final h_2<Status> fetchStatus(Context context) {
    h_2 observable = ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().status())
        .b((io.a.d.e_2)StatusChecker.INSTANCE);
    return observable;
  }

  // Refreshes every section whose version differs from the stored status, then stores the new status.
  static final class StatusChecker<T>
  implements io.a.d.e_2<Status> {
    StatusChecker() {}

    @Override
    public final void a(Status status) {
      Realm realm = Realm.b(RealmManager.getStaticConfig());
      // With no stored status, a fresh Status is compared instead, so each section whose incoming
      // version is non-null is refreshed.
      Status old = (Status)realm.b(Status.class).c();
      if (old == null) {
        old = new Status();
      }
      if (!versionEquals(old.getNewsVersion(), status.getNewsVersion())) {
        ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().newsSections())
            .a((io.a.d.e_2)RealmCollectionCopier.create(RealmManager.getStaticConfig()), (io.a.d.e_2)ErrorHandler.create());
      }
      if (!versionEquals(old.getStrategyTagVersion(), status.getStrategyTagVersion())) {
        // Strategy sections pass through updateStrategySections before being handed to the copier.
        ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().strategySections())
            .b(new FunctionConsumer(new UpdateStrategySectionsFunction(ContentRepository.INSTANCE)))
            .a((io.a.d.e_2)RealmCollectionCopier.create(RealmManager.getStaticConfig()), (io.a.d.e_2)ErrorHandler.create());
      }
      if (!versionEquals(old.getDiscoverVersion(), status.getDiscoverVersion())) {
        ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().discoverySections())
            .a((io.a.d.e_2)RealmCollectionCopier.create(RealmManager.getStaticConfig()), (io.a.d.e_2)ErrorHandler.create());
      }
      if (!versionEquals(old.getItemVersion(), status.getItemVersion())) {
        ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().itemCategories())
            .a((io.a.d.e_2)RealmCollectionCopier.create(RealmManager.getStaticConfig()), (io.a.d.e_2)ErrorHandler.create());
      }
      // The incoming status is stored only after every version comparison has read the old one.
      realm.b();
      realm.c(Status.class);
      realm.c((RealmModel)status);
      realm.c();
      realm.close();
    }

    /**
     * Null-safe comparison: null equals only null, e.g. (null, null) is true and (null, "1") is
     * false.
     */
    private static boolean versionEquals(Object first, Object second) {
      return first == null ? second == null : first.equals(second);
    }

    public static final StatusChecker INSTANCE = new StatusChecker();
  }

  // Calls updateStrategySections on the bound repository.
  static final class UpdateStrategySectionsFunction implements c.d.a.b_2 {
    private final ContentRepository receiver;

    UpdateStrategySectionsFunction(ContentRepository receiver) {
      this.receiver = receiver;
    }

    @Override
    public Object a(Object o) {
      receiver.updateStrategySections((List)o);
      return c.f_2.a;
    }
  }

  /**
   * A section whose id lookup gives zero or less is written whole; otherwise only its missing
   * children are appended to the stored section, and its other fields are not changed; null data
   * throws.
   */
  public final void updateStrategySections(List<? extends StrategySection> data) {
    Realm realm = Realm.o();
    // Ensures the realm is closed exactly once: the catch closes it and the finally then skips.
    boolean closed = false;
    // On failure the realm is closed quietly and the original exception is rethrown.
    try {
      realm.b();
      for (StrategySection strategySection : data) {
        if ((long)realm.b(StrategySection.class).a(StrategySection.Companion.getID(), Long.valueOf(strategySection.getId())).a() <= 0L) {
          realm.c((RealmModel)strategySection);
          continue;
        }
        StrategySection origin = (StrategySection)realm.b(StrategySection.class).a(StrategySection.Companion.getID(), Long.valueOf(strategySection.getId())).c();
        for (StrategySection section : strategySection.getChildren()) {
          StrategySection managedChild = (StrategySection)realm.b((RealmModel)section);
          // Children already in the stored list are skipped, so repeated calls add no duplicates.
          if (origin.getChildren().contains(managedChild)) continue;
          ((RealmList)origin.getChildren()).a((RealmModel)managedChild);
        }
      }
      realm.c();
    } catch (Exception exception) {
      closed = true;
      if (realm != null) {
        try {
          // A failure while closing is swallowed so the original exception is the one rethrown.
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

  /**
   * Order matters: updateStrategySections runs on each list before the copier receives it.
   */
  public final h_2<List<StrategySection>> fetchStrategySections() {
    h_2 observable = ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().strategySections())
        .b(new FunctionConsumer(new UpdateStrategySectionsFunction(this)))
        .b((io.a.d.e_2)RealmCollectionCopier.create(RealmManager.getStaticConfig()));
    return observable;
  }

  public final h_2<List<DiscoverySection>> fetchDiscoverySections() {
    h_2 observable = ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().discoverySections())
        .b((io.a.d.e_2)RealmCollectionCopier.create(RealmManager.getStaticConfig()));
    return observable;
  }

  public final h_2<List<ItemCategory>> fetchItemCategories() {
    h_2 observable = ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().itemCategories())
        .b((io.a.d.e_2)RealmCollectionCopier.create(RealmManager.getStaticConfig()));
    return observable;
  }

  public final h_2<List<ReportCategory>> fetchReportCategories() {
    h_2 observable = ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().reportCategories())
        .b((io.a.d.e_2)RealmCollectionCopier.create(RealmManager.getStaticConfig()));
    return observable;
  }

  public final h_2<List<android.support.v4.i.i<String, List<String>>>> fetchGameServers() {
    h_2 observable = ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().gameServers())
        .b((io.a.d.f_2)GameServerMapper.INSTANCE);
    return observable;
  }

  // Maps each server group to a pair of its name and the names of its servers.
  static final class GameServerMapper<T, R>
  implements io.a.d.f_2 {
    GameServerMapper() {}

    @Override
    public Object a(Object o) {
      return map((List)o);
    }

    /**
     * Keeps group order and each group's server order; an empty input gives an empty list.
     */
    public final ArrayList<android.support.v4.i.i<String, List<String>>> map(List<GameServer> v) {
      ArrayList ret = new ArrayList();
      for (GameServer serverGroup : v) {
        Iterable<GameServer> children = (Iterable)serverGroup.getChildren();
        // Presizes to the child count when known, otherwise to 10.
        Collection serverNames = new ArrayList(children instanceof Collection ? ((Collection)children).size() : 10);
        for (GameServer server : children) {
          serverNames.add(server.getName());
        }
        List serverList = (List)serverNames;
        ret.add(android.support.v4.i.i.a(serverGroup.getName(), serverList));
      }
      return ret;
    }

    public static final GameServerMapper INSTANCE = new GameServerMapper();
  }
}
