/*
 * RxJava consumer that ignores the event it receives and re-reads BadgeStateManager for its id,
 * showing the badge when the id is marked and hiding it otherwise; bindBadge subscribes one for
 * each bound view.
 */
package cn.com.nd.mzorkbox.repository2;

import com.nd.badgeview.BadgeView;

final class BadgeApplyConsumer
implements io.reactivex.functions.Consumer<Object> {
  private BadgeApplyConsumer(int id, BadgeView badgeView) {
    this.id = id;
    this.badgeView = badgeView;
  }

  public static io.reactivex.functions.Consumer<Object> create(int id, BadgeView badgeView) {
    return (io.reactivex.functions.Consumer<Object>)new BadgeApplyConsumer(id, badgeView);
  }

  @Override
  public void accept(Object it) throws Exception {
    if (BadgeStateManager.INSTANCE.isRead(this.id)) {
      this.badgeView.showBadge();
    } else {
      this.badgeView.hideBadge();
    }
  }

  private final int id;
  private final BadgeView badgeView;
}
