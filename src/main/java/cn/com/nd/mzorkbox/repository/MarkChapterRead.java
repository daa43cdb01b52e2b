/*
 * Realm transaction that sets read to true on the chapter at ChapterManager's current index; it
 * writes only inside executeTransaction, as loadCurrentContent uses it.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.entity.BookChapter;

import io.realm.Realm;

final class MarkChapterRead implements Realm.Transaction {
    public static final MarkChapterRead INSTANCE = new MarkChapterRead();

    @Override
    public final void execute(Realm realm) {
        BookChapter chapter = (BookChapter) ChapterManager.INSTANCE.getChapters().get(ChapterManager.INSTANCE.getCurrentChapterIndex());
        boolean read = true;
        chapter.setRead(read);
    }
}
