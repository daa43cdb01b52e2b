package cn.com.nd.mzorkbox.config;

import io.realm.annotations.RealmModule;

/**
 * 静态数据
 */
@RealmModule
public final class StaticDataModule {
}
