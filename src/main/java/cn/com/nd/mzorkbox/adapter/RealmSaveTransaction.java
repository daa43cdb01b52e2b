/*
 * Writes the data carried by a RankDataEvent into Realm inside a transaction, inserting it or
 * replacing the stored object with the same primary key.
 */
package cn.com.nd.mzorkbox.adapter;

import cn.com.nd.mzorkbox.event.RankDataEvent;

import io.realm.Realm;

final class RealmSaveTransaction implements Realm.Transaction {
	private final RankDataEvent data;

	private RealmSaveTransaction(RankDataEvent data) {
		this.data = data;
	}

	public static Realm.Transaction create(RankDataEvent data) {
		return new RealmSaveTransaction(data);
	}

	@Override
	public void execute(Realm realm) {
		// 存储到数据库
		realm.copyToRealmOrUpdate(data.getData());
	}
}
