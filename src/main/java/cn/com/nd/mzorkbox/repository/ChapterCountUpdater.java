/*
 * Runs on each chapter batch from fetchChapterList and changes the index only while the order is
 * descending, adding the batch size to the current index: index 2 with a batch of 5 chapters
 * becomes 7.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.entity.BookChapter;

import java.util.List;

final class ChapterCountUpdater<T> implements io.reactivex.functions.Consumer<List<? extends BookChapter>> {
    public static final ChapterCountUpdater INSTANCE = new ChapterCountUpdater<>();

    @Override
    public final void accept(List<? extends BookChapter> it) {
        if (!ChapterManager.INSTANCE.isAscending()) {
            ChapterManager manager = ChapterManager.INSTANCE;
            manager.setCurrentChapterIndex(manager.getCurrentChapterIndex() + it.size());
        }

    }
}
