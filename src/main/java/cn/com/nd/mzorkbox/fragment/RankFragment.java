/*
 * Top-level rank screen: a pager holds one RankSubFragment per top-level RankSection, and a header
 * shows a total score. The score is summed from every RankItem and its matching RankData each time
 * the view is created. After that, ScoreEventConsumer adjusts it by each ProgressEvent, adding to
 * totalScore and calling updateScoreText. realm3 uses the static config, is opened in onCreate and
 * closed in onDestroy; RankData comes from the base class's getRealm().
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.base.RealmFragment;
import cn.com.nd.mzorkbox.data.RankCalculator;
import cn.com.nd.mzorkbox.data.ViewHelper;
import cn.com.nd.mzorkbox.entity.RankData;
import cn.com.nd.mzorkbox.entity.RankItem;
import cn.com.nd.mzorkbox.entity.RankSection;
import cn.com.nd.mzorkbox.event.ProgressEvent;
import cn.com.nd.mzorkbox.repository2.RealmManager;
import cn.com.nd.mzorkbox.rx.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class RankFragment extends RealmFragment {
	private TextView scoreText;
	private TabLayout tabs;
	private ViewPager pager;

	private Realm realm3;
	private List<RankSection> sections;

	/**
	 * Package-visible so ScoreEventConsumer can add event progress to it directly. It is not
	 * saved, so it is rebuilt from the data each time the view is created.
	 */
	int totalScore;
	private View backButton;
	private TextView titleText;

	public static RankFragment newInstance() {
		Bundle args = new Bundle();
		RankFragment fragment = new RankFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Resets the total, then adds RankCalculator.totalScore for each item. rankData is the first
	 * RankData whose id equals the item's id, or null when no such row exists.
	 */
	private void calculateScore() {
		totalScore = 0;
		RealmResults<RankItem> items = realm3.where(RankItem.class).findAll();
		RealmResults<RankData> data = getRealm().where(RankData.class).findAll();
		for (RankItem item : items) {
			RankData rankData = data.where().equalTo("id", item.getId()).findFirst();
			totalScore += RankCalculator.INSTANCE.totalScore(item, rankData);
		}
	}

	final void updateScoreText() {
		scoreText.setText(getContext().getString(R.string.rank, totalScore));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		realm3 = Realm.getInstance(RealmManager.getStaticConfig());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_rank, container, false);
		scoreText = (TextView) root.findViewById(R.id.tv_rank);
		pager = (ViewPager) root.findViewById(R.id.vp_rank);
		tabs = (TabLayout) root.findViewById(R.id.tl_rank);
		backButton = root.findViewById(R.id.tv_back);
		titleText = (TextView) root.findViewById(R.id.tv_title);
		return root;
	}

	@Override
	public void onDestroy() {
		realm3.close();
		super.onDestroy();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		backButton.setOnClickListener(RankBackClickListener.create(RankFragment.this));
		titleText.setText("战斗力模拟器");
		// Top-level tabs are the sections with parentId 0, sorted by orderId. The pager adapter
		// below reads these results lazily, so realm3 must stay open while the pager is alive.
		sections = realm3.where(RankSection.class).equalTo("parentId", 0).findAllSorted("orderId");
		ViewHelper.TabLayoutHelper.INSTANCE.setDividers(tabs, -1, R.dimen.const_4dp);
		tabs.setupWithViewPager(pager, true);
		pager.setAdapter(new android.support.v4.app.FragmentPagerAdapter(getChildFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return RankSubFragment.newInstance(sections.get(position).getId().longValue());
			}

			@Override
			public int getCount() {
				return sections.size();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return sections.get(position).getText();
			}
		});
		calculateScore();
		updateScoreText();
		// The score starts from the full sum, and each later ProgressEvent is added on top of it.
		// The subscription ends with the fragment lifecycle.
		EventBus.INSTANCE.ofType(ProgressEvent.class).compose(bindToLifecycle()).subscribe(ScoreEventConsumer.create(RankFragment.this));
	}
}
