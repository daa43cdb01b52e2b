/*
 * Keeps a fixed tree of badge ids and a set of marked ids, and keeps badge views in step with that
 * set. loadReadIds marks each given id with its ancestors below the root and posts a
 * BadgeChangedEvent. Views bound through bindBadge or bindBadgeWithObserver show or hide their
 * badge from isRead and check it again on each such event. A click on a bound view unmarks its id
 * and each ancestor left with no marked child, hides the badge, and for ids of 106 and above sends
 * a request to the server.
 */
package cn.com.nd.mzorkbox.repository2;

import android.util.SparseArray;

import cn.com.nd.mzorkbox.api.ApiClient;
import cn.com.nd.mzorkbox.event.BadgeChangedEvent;
import cn.com.nd.mzorkbox.rx.EventBus;
import cn.com.nd.mzorkbox.rx.ResponseMapper;

import com.nd.badgeview.BadgeView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public enum BadgeStateManager {
  INSTANCE;

  /**
   * Declared before rootNode so the map exists when newNode and newLeafNode register each node
   * during rootNode's static initialization; markRead and unmarkRead fall back to rootNode for ids
   * missing from it.
   */
  private static SparseArray<IdNode> nodesById = new SparseArray<>();
  /**
   * Root id 0 is never marked, and both tree walks stop there; each id is registered once, since a
   * repeated id would replace the earlier map entry.
   */
  private static IdNode rootNode = newNode(0,
                                           newLeafNode(100),
                                           newLeafNode(101),
                                           newLeafNode(102),
                                           newLeafNode(103),
                                           newLeafNode(104),
                                           newLeafNode(105),
                                           newLeafNode(106),

                                           newNode(120,
                                                   newLeafNode(121),
                                                   newLeafNode(122),
                                                   newLeafNode(123),
                                                   newLeafNode(124),
                                                   newLeafNode(125),
                                                   newLeafNode(126),

                                                   newNode(130,
                                                           newLeafNode(131),
                                                           newLeafNode(132),
                                                           newLeafNode(133)),

                                                   newNode(140,
                                                           newLeafNode(141),
                                                           newLeafNode(142))),

                                           newNode(200,
                                                   newLeafNode(201),
                                                   newLeafNode(202),
                                                   newLeafNode(203),
                                                   newLeafNode(204),
                                                   newLeafNode(205),
                                                   newLeafNode(206),
                                                   newLeafNode(207),
                                                   newLeafNode(208),
                                                   newLeafNode(209),
                                                   newLeafNode(210)));

  private Set<Integer> readIds = new HashSet<>();

  private static IdNode newNode(int id, IdNode... children) {
    IdNode node = new IdNode(id, children);
    nodesById.put(id, node);
    return node;
  }

  /**
   * Sets the tag read by onBadgeClick, shows the badge at once while the id is marked, then
   * refreshes it on every BadgeChangedEvent.
   */
  public static io.reactivex.disposables.Disposable bindBadge(final int id, final BadgeView badgeView) {
    // The tag must be set before any click, because onBadgeClick reads the id back from it.
    badgeView.setTag(id);
    if (INSTANCE.isRead(id)) {
      badgeView.showBadge();
    } else {
      badgeView.hideBadge();
    }
    // The caller keeps the returned Disposable; the subscription lives until it is disposed.
    return EventBus.INSTANCE
        .ofType(BadgeChangedEvent.class)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(BadgeApplyConsumer.create(id, badgeView));
  }

  // Marks the node and all of its ancestors, the root excluded.
  private void markRead(int id) {
    // Example: markRead(131) adds 131, 130 and 120, then stops at the root. An unknown id maps to
    // the root and adds nothing.
    IdNode node = nodesById.get(id, rootNode);
    id = node.id;
    while (id != 0 && node.parent != null) {
      readIds.add(id);
      node = node.parent;
      id = node.id;
    }
  }

  // Walks up the tree, removing each node as long as none of its children is still marked.
  private void unmarkRead(int id) {
    // Example: with 131 and 132 marked, unmarkRead(131) removes 131, then stops at 130 because its
    // child 132 is still marked, so 130 and 120 stay. A leaf has null children and is always
    // removed; a node that still has a marked child removes nothing.
    IdNode node = nodesById.get(id, rootNode);
    id = node.id;
    while (id != 0 && node.parent != null) {
      boolean shouldContinue = true;
      if (node.children != null) {
        for (IdNode i : node.children) {
          if (readIds.contains(i.id)) {
            shouldContinue = false;
          }
        }
      }
      if (shouldContinue) {
        readIds.remove(id);
        node = node.parent;
        id = node.id;
      } else {
        break;
      }
    }
  }

  final boolean isRead(int id) {
    return readIds.contains(id);
  }

  private void clearRead(int id) {
    unmarkRead(id);
  }

  private static IdNode newLeafNode(int id) {
    IdNode node = new IdNode(id);
    nodesById.put(id, node);
    return node;
  }

  /**
   * One event is posted after all ids are marked, so each bound badge refreshes once per call, not
   * once per id.
   */
  public void loadReadIds(Set<Integer> ids) {
    for (Integer id: ids) {
      markRead(id);
    }
    EventBus.INSTANCE.post(new BadgeChangedEvent());
  }

  public static void bindBadgeWithObserver(final int id, final BadgeView badgeView, com.trello.rxlifecycle2.LifecycleTransformer<BadgeChangedEvent> action) {
    // The lifecycle transformer ends this subscription, which is why no Disposable is returned.
    EventBus.INSTANCE.ofType(BadgeChangedEvent.class)
        .compose(action)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(BadgeRefreshConsumer.create(id, badgeView));
    badgeView.setTag(id);
    if (INSTANCE.isRead(id)) {
      badgeView.showBadge();
    } else {
      badgeView.hideBadge();
    }
  }

  public static void onBadgeClick(BadgeView badgeView) {
    // The tag must hold an Integer set by bindBadge or bindBadgeWithObserver.
    int id = (Integer)badgeView.getTag();
    INSTANCE.clearRead(id);
    // The badge stays shown when the id is still marked because one of its children is still
    // marked.
    if (!INSTANCE.isRead(id)) {
      badgeView.hideBadge();
      if (id >= 106) {
        // The request's result is dropped, and any error is only printed.
        ApiClient.instance.getService()
            .cancelRed(id, 1)
            .map(ResponseMapper.create())
            .subscribe(IgnoreResultConsumer.getInstance(), ErrorPrintConsumer.getInstance());
      }
    }
  }

  //用来描述树状结构的ID
  private static class IdNode {
    int id;
    /**
     * Leaves keep children null; only the root has a null parent.
     */
    List<IdNode> children;
    IdNode parent;

    IdNode(int id) {
      this.id = id;
    }

    /**
     * Sets the parent of each child, which markRead and unmarkRead climb; children are kept as a
     * fixed-size list backed by the given array.
     */
    IdNode(int id, IdNode... nodes) {
      this.id = id;
      this.children = Arrays.asList(nodes);
      for (IdNode child : nodes) {
        child.parent = this;
      }
    }
  }
}
