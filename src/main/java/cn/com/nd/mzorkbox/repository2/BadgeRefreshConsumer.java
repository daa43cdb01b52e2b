package cn.com.nd.mzorkbox.repository2;

import com.nd.badgeview.BadgeView;

/**
 * On any event, re-reads whether its id is marked and shows or hides the badge to match.
 */
final class BadgeRefreshConsumer
implements io.a.d.e_2<Object> {
  private BadgeRefreshConsumer(int id, BadgeView badgeView) {
    this.id = id;
    this.badgeView = badgeView;
  }

  public static io.a.d.e_2<Object> create(int id, BadgeView badgeView) {
    return (io.a.d.e_2<Object>)new BadgeRefreshConsumer(id, badgeView);
  }

  @Override
  public void a(Object it) throws Exception {
    if (BadgeStateManager.INSTANCE.isRead(this.id)) {
      this.badgeView.showBadge();
    } else {
      this.badgeView.hideBadge();
    }
  }

  private final int id;
  private final BadgeView badgeView;
}
