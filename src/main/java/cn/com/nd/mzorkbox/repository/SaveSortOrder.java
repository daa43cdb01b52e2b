/*
 * Realm transaction that copies ChapterManager's ascending flag onto the Book row of the current
 * book id, so the next openBook restores that order.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.entity.Book;

import io.realm.Realm;

final class SaveSortOrder implements Realm.Transaction {
    public static final SaveSortOrder INSTANCE = new SaveSortOrder();

    @Override
    public final void execute(Realm it) {
        Book book = (Book) it.where(Book.class).equalTo(Book.Companion.getID(), ChapterManager.INSTANCE.getCurrentBookId()).findFirst();
        book.setAscending(ChapterManager.INSTANCE.isAscending());
    }
}
