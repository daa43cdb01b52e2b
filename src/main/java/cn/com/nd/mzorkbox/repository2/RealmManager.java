/*
 * Holds the two Realm configurations the app uses, built once by init; getStaticConfig returns
 * null until init has run, so init must come first.
 */
package cn.com.nd.mzorkbox.repository2;

import android.content.Context;

import cn.com.nd.mzorkbox.config.StaticDataModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class RealmManager {
  public static RealmManager INSTANCE = null;

  private static RealmConfiguration defaultConfig;
  private static RealmConfiguration staticConfig;

  static {
    new RealmManager();
  }

  private RealmManager() {
    INSTANCE = this;
  }

  public static final RealmConfiguration getStaticConfig() {
    RealmConfiguration realmConfiguration = staticConfig;
    return realmConfiguration;
  }

  /**
   * Builds two configurations, "content" and "static", the second carrying StaticDataModule; the
   * content one is passed to Realm.setDefaultConfiguration.
   */
  public static final void init(Context context) {
    // Realm.init must run before any RealmConfiguration.Builder is created.
    Realm.init(context);
    // With deleteRealmIfMigrationNeeded, a schema change deletes the stored data instead of
    // migrating it.
    RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("content").build();
    defaultConfig = realmConfiguration;
    RealmConfiguration realmConfiguration2 = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("static").modules(new StaticDataModule()).build();
    staticConfig = realmConfiguration2;
    RealmConfiguration realmConfiguration3 = defaultConfig;
    // After this, Realm.getDefaultInstance opens the content realm, as
    // ContentRepository.updateStrategySections does.
    Realm.setDefaultConfiguration(realmConfiguration3);
  }
}
